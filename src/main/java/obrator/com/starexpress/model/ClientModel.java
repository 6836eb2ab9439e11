/*
 * Wraps a status, a message and an array of ClientRequestData rows.
 */
package obrator.com.starexpress.model;

public class ClientModel  extends ErrorClass {
    public String message;
    public int status;
    public ClientRequestData[] data;
}
