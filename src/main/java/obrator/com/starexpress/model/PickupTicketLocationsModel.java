/*
 * Wraps an array of PickupTicketLocationsData rows with an int status and a message, extending
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class PickupTicketLocationsModel extends ErrorClass
{
    public int status;
    public PickupTicketLocationsData data[];
    public String message;
}
