/*
 * Photo definition with int is_compulsary and m_actv, where InstallationApprovalPhotoData.MPhoto
 * uses Strings.
 */
package obrator.com.starexpress.model;

public class InstallationPhoto {
    public int m_sys_cd;
    public String m_name;
    public String m_desc;
    public int is_compulsary;
    public int m_actv;
}
