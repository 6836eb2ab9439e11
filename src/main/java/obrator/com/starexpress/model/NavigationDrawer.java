/*
 * Wraps an array of LoginRequestDrawer entries with an int status and a message, extending
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class NavigationDrawer extends ErrorClass{
    public int status;
    public LoginRequestDrawer[] data;
    public String message;
}
