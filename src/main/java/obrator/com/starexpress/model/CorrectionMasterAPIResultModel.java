/*
 * Wraps a status, a message and an array of CorrectionMasterStatusDataModel rows.
 */
package obrator.com.starexpress.model;

public class CorrectionMasterAPIResultModel extends ErrorClass {

    public int status;
    public String message;
    public CorrectionMasterStatusDataModel[] data;

}
