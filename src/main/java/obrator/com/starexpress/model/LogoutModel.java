/*
 * Holds a logout reply as an int status and a message, extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class LogoutModel extends ErrorClass{
    public int status;
    public String message;
}
