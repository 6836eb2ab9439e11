package obrator.com.starexpress.model;

public class HULSgcNoModel  extends ErrorClass {
    public String message;
    public int status;
    /**
     * Null until assigned. Check it before iterating.
     */
    public HULSgcDataModel[] data;
}
