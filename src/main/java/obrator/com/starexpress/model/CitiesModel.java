/*
 * Wraps a status, a message and an array of CitiesRequestData rows.
 */
package obrator.com.starexpress.model;

public class CitiesModel  extends ErrorClass {
    public String message;
    public int status;
    public CitiesRequestData[] data;
}
