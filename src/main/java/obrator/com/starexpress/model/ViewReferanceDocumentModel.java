/*
 * Response wrapper with an array of document records, a message and a status code.
 */
package obrator.com.starexpress.model;

public class ViewReferanceDocumentModel extends ErrorClass
{
    public ViewReferanceDocumentData[] data;
    public String                      message;
    public int                         status;
}
