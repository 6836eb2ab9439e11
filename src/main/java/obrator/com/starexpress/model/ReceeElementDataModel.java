/*
 * Holds one element row of ints m_sys_cd, m_actv, m_tag and m_rstat and a String m_name.
 */
package obrator.com.starexpress.model;

public class ReceeElementDataModel {

    public int m_sys_cd;
    public String m_name;
    public int m_actv;
    public int m_tag;
    public int m_rstat;
}
