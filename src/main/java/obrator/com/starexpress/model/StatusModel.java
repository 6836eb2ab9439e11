/*
 * Wraps an array of StatusDataModel rows with an int status and a message, extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class StatusModel extends ErrorClass {
    public int status;
    public StatusDataModel[] data;
    public String message;
}
