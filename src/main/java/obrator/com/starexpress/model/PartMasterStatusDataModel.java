/*
 * Holds one part row: int codes hul_part_cd, f_hul_element_cd and f_correction_cd, String
 * hul_part_name, element_name and m_sr_no, stamp strings and int user ids.
 */
package obrator.com.starexpress.model;

public class PartMasterStatusDataModel {
    public int hul_part_cd;
    public String m_sr_no;
    public String hul_part_name;
    public int f_hul_element_cd;
    public String element_name;
    public int f_correction_cd;
    public int m_actv;
    public String m_stamp_add;
    public String m_stamp_upd;
    public int f_usr_add;
    public int f_usr_upd;
}
