/*
 * Wraps an array of RemarkDataModel rows with an int status and a message, extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class RemarkModel extends ErrorClass {
    public int status;
    public RemarkDataModel[] data;
    public String message;
}
