package obrator.com.starexpress.model;

/**
 * Wraps an array of PickupTicketDetailsData rows with an int status and a message, extending
 * ErrorClass.
 */
public class PickupTicketDetailsModel extends ErrorClass {

    public int status;
    public PickupTicketDetailsData data[];
    public String message;
}
