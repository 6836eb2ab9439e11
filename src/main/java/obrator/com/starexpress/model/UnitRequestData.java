/*
 * Holds one unit row and itself extends ErrorClass; m_sys_cd defaults to 0 and every String,
 * including m_short_nm, defaults to "".
 */
package obrator.com.starexpress.model;

public class UnitRequestData extends ErrorClass {

    public int m_sys_cd=0;
    public String m_name="";
    public String m_desc="";
    public String m_short_nm="";
    public String m_actv="";
    public String m_rstat="";
    public String m_stamp_add="";
    public String m_stamp_upd="";
}
