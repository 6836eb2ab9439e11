/*
 * Like the checklist request but without the sync fields; the remark defaults to an empty string,
 * not null.
 */
package obrator.com.starexpress.model;

public class hulComplaintRequestData
{
    public int f_correction_cd;
    public int f_ref_cd;
    public int f_hul_part_cd;
    public int f_hul_element_cd;
    public int f_status;

    public String m_remark = "";
    public int    f_role_cd;
    public int    f_complaint_cd;
    public int    f_usr_cd;
    public int    f_ele_replacement_required;
}
