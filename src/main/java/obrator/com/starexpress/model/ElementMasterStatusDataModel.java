/*
 * Same field layout as CorrectionMasterStatusDataModel: id, name, description, int m_rstat and
 * m_actv, and add and update stamps and users.
 */
package obrator.com.starexpress.model;

public class ElementMasterStatusDataModel extends  ErrorClass{
    public int m_sys_cd ;
    public String m_name ;
    public String m_desc ;
    public int m_rstat ;
    public int m_actv ;
    public String m_stamp_add ;
    public String m_stamp_upd ;
    public int f_usr_add ;
    public int f_usr_upd ;
}
