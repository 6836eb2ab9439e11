/*
 * Holds shared string keys for a complaint's id and status.
 */
package obrator.com.starexpress.view.utils;

public class Notif_Extra_Constants {
     public static String Complaint_id = "COMPLAINT_ID";
     public static String Complaint_Staus = "COMPLAINT_STATUS";
}
