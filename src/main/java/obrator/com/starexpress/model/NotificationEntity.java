/*
 * Holds one notification's text, display settings and delivery bookkeeping as plain public fields,
 * with no behaviour of its own.
 */
package obrator.com.starexpress.model;

public class NotificationEntity {
    public int notifyID;
    public String title;
    public String ref_code = "";
    public String message;
    public String collapseKey;
    public String bigText;

    public int priority;
    /**
     * onGoing and autoCancel are Strings rather than booleans, so callers compare text instead of
     * testing a flag.
     */
    public String onGoing;
    public String autoCancel;
    public String soundName;

    public int userid;
    public String regID;
    /**
     * sendToServer, notifyshow and show_notification start at 0 and ref_code and notifyDate at "";
     * the other Strings stay null until set.
     */
    public int sendToServer = 0;
    public String notifyDate = "";

    public int notifyshow = 0;
    public String schedulingTime;
    public int show_notification = 0;
}
