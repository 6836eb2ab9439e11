/*
 * Wraps an array of ReceeStatusDataModel rows with an int status and a message, extending
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class ReceeStatusModel extends ErrorClass {

    public int status;
    public ReceeStatusDataModel[] data;
    public String message;
}
