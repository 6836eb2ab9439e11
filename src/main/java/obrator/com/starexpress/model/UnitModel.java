/*
 * Wraps an array of UnitRequestData rows with an int status and a message, extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class UnitModel extends ErrorClass {
    public int status;
    public UnitRequestData[] data;
    public String message;
}
