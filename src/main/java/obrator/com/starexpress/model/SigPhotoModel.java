/*
 * Holds one photo link: int f_photo_id, f_inst_sch_id, f_inst_dets_id and m_sys_cd and a String
 * m_photo_url.
 */
package obrator.com.starexpress.model;

public class SigPhotoModel {

    public int f_photo_id;
    public String m_photo_url;
    public int f_inst_sch_id;
    public int f_inst_dets_id;
    public int m_sys_cd;
}
