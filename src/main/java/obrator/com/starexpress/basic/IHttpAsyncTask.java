/*
 * Callbacks receiving a response with its task id and optional caller object.
 */
package obrator.com.starexpress.basic;

public interface IHttpAsyncTask {

	void APIResult(Object response, int pTAskId);

	void APIResultWithObject(Object response, int pTAskId,Object object);

}
