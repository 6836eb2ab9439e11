/*
 * Wraps an array of NotificationDataModel rows with an int status and a message, extending
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class NotificationModel extends ErrorClass {
    public int status;
    public NotificationDataModel[] data;
    public String message;
}
