/*
 * Holds a sender id constant and a mutable, shared registration id string.
 */
package obrator.com.starexpress;

public class GCMConstants {
    public static final String GOOGLE_SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static String REGID =  "";
}
