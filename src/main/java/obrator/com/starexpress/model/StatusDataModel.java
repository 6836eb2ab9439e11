/*
 * Holds one status row of ints m_sys_cd, m_actv and is_module and Strings name, description and
 * colour code.
 */
package obrator.com.starexpress.model;

public class StatusDataModel {
    public int m_sys_cd;
    public String m_name;
    public String m_desc;
    public String m_color_cd;
    public int m_actv;
    public int is_module;
}
