/*
 * Holds one remark row with int m_sys_cd, f_status_id, m_actv, m_rstat and user ids, plus String
 * m_remark, m_desc and add and update stamps.
 */
package obrator.com.starexpress.model;

public class RemarkDataModel {
    public int m_sys_cd;
    public String m_remark;
    public int f_status_id;
    public String m_desc;
    public int m_actv;
    public int m_rstat;
    public String m_stamp_add;
    public String m_stamp_upd;
    public int f_usr_add;
    public int f_usr_upd;
}
