/*
 * Pairs an array of ticket details with an array of store details.
 */
package obrator.com.starexpress.model;

public class DeploymentDetailsData {
    public TicketDetailsModel[] ticketDtls;
    public StoreDetailsModel[] store;
}
