/*
 * Wraps an array of VersionList entries with an int status and a message, extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class MasterAPIData extends ErrorClass {
    public int status;
    public VersionList[] data;
    public String message;
}
