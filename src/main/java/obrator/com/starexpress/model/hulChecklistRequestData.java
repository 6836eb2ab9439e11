/*
 * Plain holder for one checklist row with reference, part, element, status, remark, role, user and
 * sync fields; unset ints stay 0.
 */
package obrator.com.starexpress.model;

public class hulChecklistRequestData
{
    public int    f_correction_cd;
    public int    f_ref_cd;
    public int    f_hul_part_cd;
    public int    f_hul_element_cd;
    public int    f_status;
    public String m_remark;
    public int    f_role_cd;
    public int    f_usr_cd;
    public int    f_ele_replacement_required;
    public int f_complaint_cd;
    public int m_sys_cd;
    public int server_sync;
}
