/*
 * A wide flat record of store, counter, location, client and complaint fields, nearly all of them
 * strings, with no logic.
 */
package obrator.com.starexpress.model;

public class HULSgcDataModel {
    public int status;
    public String msg;
    public String m_store_name;
    /**
     * The id is kept as a String here, unlike the int m_sys_cd in most other models, and
     * store_m_sys_cd below is a separate id.
     */
    public String m_sys_cd;
    public String m_stamp_add;
    public String m_stamp_upd;
    public String m_rstat;
    public String m_actv;
    public String f_usr_add;
    public String f_usr_upd;
    public String is_star_tag;

    public String f_store_cd;
    public String f_status_cd;
    public String f_re_cd;
    public String f_sys_cd_fe;
    public String m_remark;
    public String m_status;

    public String m_CounterCode;
    public String m_CounterName;
    public String m_store_code;
    public String m_hul_code;
    public String m_vendor_date;
    public String m_store_address;
    public String m_store_type;
    public String m_year;
    public String m_Region;
    public String m_State;
    public String m_City;
    /**
     * Int copy of the pincode, starting at 0. m_pincode below is a separate String field, because
     * Java names are case-sensitive, so setting one does not change the other.
     */
    public int m_Pincode = 0;
    public String m_pincode;
    public String m_RaisedDate;
    public String m_MOC;
    public String m_DefectPart;

    public String m_tentative_visit_date;
    public String m_SnapURL;
    public String m_RE_area;
    public String m_tier;
    public String m_client;
    public String m_chain_name;
    public String m_client_contact_no;
    public String m_client_email;
    public String m_complaint_id;
    public String m_UserID;

    public String m_client_owner_name;
    public String region_name;
    public String state_name;
    public String city_name;
    public String store_m_sys_cd;


}
