/*
 * Wraps a status, a message and an array of DistricRequestData rows.
 */
package obrator.com.starexpress.model;

public class DistrictModel  extends ErrorClass  {
    public String message;
    public int status;
    public DistricRequestData[] data;
}
