/*
 * Wraps an array of StarHubRequestData rows with an int status and a message, extending
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class StarHubModel extends ErrorClass {
    public int status;
    public StarHubRequestData[] data;
    public String message;
}
