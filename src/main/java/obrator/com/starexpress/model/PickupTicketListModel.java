/*
 * Wraps an array of PickupTicketListData rows with an int status and a message, extending
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class PickupTicketListModel extends ErrorClass{
    public int  status;
    public PickupTicketListData[] data;
    public String message;
}
