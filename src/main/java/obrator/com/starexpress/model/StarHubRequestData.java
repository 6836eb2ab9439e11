/*
 * Holds one hub row: name and description, address lines, city and locality ids, pin code, contact
 * fields, an is_star_hub value and add and update stamps.
 */
package obrator.com.starexpress.model;

public class StarHubRequestData {
    /**
     * m_sys_cd defaults to 0 and every String, including f_city_id, f_locality_id and is_star_hub,
     * defaults to "", so code reading an unset field sees empty text rather than null and must
     * parse ids before numeric use.
     */
    public int m_sys_cd=0;
    public String m_name="";
    public String m_desc="";
    public String m_address1="";
    public String m_address2="";
    public String f_city_id="";
    public String f_locality_id="";
    public String m_pin_code="";
    public String m_spoc_nm="";
    public String m_spoc_email="";
    public String m_spoc_mob_no="";
    public String m_spoc_tel_no="";
    public String is_star_hub="";
    public String m_actv="";
    public String m_rstat="";
    public String m_stamp_add="";
    public String m_stamp_upd="";
    public String f_usr_add="";
    public String f_usr_upd="";
}
