/*
 * One row keyed by m_sys_cd with an f_sys_cd_state link; its fields start as 0 or empty strings.
 */
package obrator.com.starexpress.model;

public class DistricRequestData {
    public int m_sys_cd=0;
    public String f_sys_cd_state="";
    public String m_name="";
    public String m_desc="";
    public String m_rstat="";
    public String m_actv="";
    public String m_stamp_add="";
    public String m_stamp_upd="";
    public String f_usr_add="";
    public String f_usr_upd="";
}
