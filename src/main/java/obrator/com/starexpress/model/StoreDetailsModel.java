/*
 * Holds one store entry with int m_sys_cd and Strings m_name and m_tckt_no.
 */
package obrator.com.starexpress.model;

public class StoreDetailsModel {
    public int m_sys_cd;
    public String m_name;
    public String m_tckt_no;
}
