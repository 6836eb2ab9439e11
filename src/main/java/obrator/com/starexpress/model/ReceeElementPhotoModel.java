/*
 * Holds one photo entry with int ids, a photo URL string, element dimensions, a remark and a
 * title.
 */
package obrator.com.starexpress.model;

public class ReceeElementPhotoModel {
    public int f_photo_id;
    public String m_photo_url;
    public int f_inst_sch_id;
    public int f_inst_dets_id;
    public int f_element_cd;
    /**
     * Height, length and breadth are Strings while the ids are ints, so the sizes need parsing
     * before arithmetic.
     */
    public String m_height;
    public String m_length;
    public String m_breadth;
    public String m_remark;
    public String m_element_title;
    public int m_sys_cd;

}
