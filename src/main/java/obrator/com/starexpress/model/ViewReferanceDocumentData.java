/*
 * Holds reference-document, training-video and file fields, each defaulting to an empty string.
 */
package obrator.com.starexpress.model;

public class ViewReferanceDocumentData extends ErrorClass
{
    public String  m_ref_documents    = "";
    public String  m_ref_documents2    = "";
    public String  m_training_video = "";
    public String  m_po_file = "";
}
