/*
 * Wraps a single UpdateModelData, not an array, with an int status and a message, extending
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class UpdateModels extends ErrorClass{

    public int status;
    public UpdateModelData data;
    public String message;
}
