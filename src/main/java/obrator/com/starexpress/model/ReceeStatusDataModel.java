/*
 * Holds one status row with int m_sys_cd, m_actv, is_recee_tag and is_module and String name,
 * description and colour code, extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class ReceeStatusDataModel extends ErrorClass {

    public int m_sys_cd;
    public String m_name;
    public String m_desc;
    public String m_color_cd;
    public int m_actv;
    public int is_recee_tag;
    public int is_module;
}
