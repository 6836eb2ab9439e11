package obrator.com.starexpress.util;

/**
 * Failure codes are plain ints, so callers compare against these values directly.
 */
interface ErrorConstant {
	//Error code for failure
	int NETWORK_FAILURE_ERROR = 0;
	int SERVICE_FAILURE_ERROR = 1;
	int DATA_NOT_PRESENT = 2;
	int UNKNOWN_FAILURE = 3;
}
