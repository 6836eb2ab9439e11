/*
 * Wraps an array of StoreDataModel rows with an int status and a message, extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class StoreModel extends ErrorClass {
    public int status;
    public StoreDataModel[] data;
    public String message;
}
