/*
 * Base type for the response types; ErrorCode starts at 200 and both message fields start null.
 */
package obrator.com.starexpress.model;

public class ErrorClass {

    public int ErrorCode = 200;
    public  String SystemErrorMessage ;
    public String DisplayErrorMessage ;
}
