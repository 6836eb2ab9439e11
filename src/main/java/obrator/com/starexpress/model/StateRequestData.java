/*
 * Holds one state row; m_sys_cd is an int defaulting to 0, while f_sys_cd_cnty, f_sys_cd_rgn and
 * all other fields are Strings defaulting to "".
 */
package obrator.com.starexpress.model;

public class StateRequestData{
    public int m_sys_cd=0;
    public String f_sys_cd_cnty="";
    public String f_sys_cd_rgn="";
    public String m_name="";
    public String m_desc="";
    public String m_actv="";
    public String m_rstat="";
    public String m_stamp_add="";
    public String m_stamp_upd="";
    public String f_usr_add="";
    public String f_usr_upd="";

}
