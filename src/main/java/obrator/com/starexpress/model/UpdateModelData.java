/*
 * Holds two int ids, schd_id and instalaltion_id, each defaulting to 0.
 */
package obrator.com.starexpress.model;

public class UpdateModelData {
    public int schd_id;
    public int instalaltion_id;
}
