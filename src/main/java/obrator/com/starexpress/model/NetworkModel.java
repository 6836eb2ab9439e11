/*
 * Wraps an array of NetworkRequestData rows with an int status and a message, extending
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class NetworkModel extends ErrorClass {
    public int status;
    public NetworkRequestData[] data;
    public String message;
}
