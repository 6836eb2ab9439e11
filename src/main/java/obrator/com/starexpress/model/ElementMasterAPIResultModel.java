/*
 * Wraps a status, a message and an array of ElementMasterStatusDataModel rows.
 */
package obrator.com.starexpress.model;

public class ElementMasterAPIResultModel extends ErrorClass{
    public int status;
    public String message;
    public ElementMasterStatusDataModel[] data;
}
