/*
 * Wraps an array of PartMasterStatusDataModel rows with an int status and a message, extending
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class PartMasterAPIResultModel extends ErrorClass{
    public int status;
    public PartMasterStatusDataModel[] data;
    public String message;
}
