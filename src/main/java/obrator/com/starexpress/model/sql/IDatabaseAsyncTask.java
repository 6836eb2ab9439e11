/*
 * Single-method callback that receives a result plus an int and an object.
 */
package obrator.com.starexpress.model.sql;

public interface IDatabaseAsyncTask {
    void DatabaseResult(Object result, int fromActivity, Object RecMethodObj);
}
