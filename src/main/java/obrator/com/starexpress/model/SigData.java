/*
 * Wraps only an array of SigDataModel, with no status or message and without extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class SigData {
    public SigDataModel data[];
}
