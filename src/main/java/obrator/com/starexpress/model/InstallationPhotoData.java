/*
 * Wraps a status, a message and an array of InstallationPhoto rows.
 */
package obrator.com.starexpress.model;

public class InstallationPhotoData extends ErrorClass{
    public int status;
    public String message;
    public InstallationPhoto[] data;
}
