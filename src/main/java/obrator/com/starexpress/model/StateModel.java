/*
 * Wraps an array of StateRequestData rows with an int status and a message, extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class StateModel extends ErrorClass {
    public int status;
    public StateRequestData[] data;
    public String message;
}
