/*
 * Holds one deployment record that repeats the SigDataModel fields and adds sgc_no, remark ids,
 * start and end coordinates and times, contact name fields, user codes, a sync int and actual
 * deployment date and quantity. It has no behaviour and does not extend ErrorClass.
 */
package obrator.com.starexpress.model;

public class SignDataModel {

    /**
     * cd_inst, status_id, f_remark_id and sync default to 0 and inst_sched_sys_cd and sgc_no are
     * preset to 0; every String stays null until set.
     */
    public int cd_inst;
    public int inst_sched_sys_cd=0;
    public int sgc_no=0;
    public String m_tckt_no;
    public String m_store_name;
    public String m_element;
    public String m_qty;
    public String m_deployment_date;
    public String m_deployment_date_full_date;
    public String m_deployment_date1;
    public String t_deployment_date_full_date;
    public String m_store_incharge_nm;
    public String m_store_incharge_contact;
    public String m_md_name;
    public String m_md_email;
    public String m_md_phone_no;
    public String m_so_name;
    public String m_so_email;
    public String m_so_phone_no;
    /**
     * status_id is an int here but a String in SigDataModel, StoreDataModel and
     * TicketDeploymentDetails, so copying needs conversion, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    public int status_id;
    /**
     * remark, m_remark and m_permission_remark are three separate fields; setting one leaves the
     * others unchanged.
     */
    public String remark;
    public String m_sig;
    public String status_name;
    public String color;
    public String m_remark;
    public String m_deployment_done_by;
    public String m_deployment_mobile_no;
    public String m_ele_act_wt;
    public String m_ele_volumetric_wt;
    public String f_pckg_unit;
    public String m_pckg_height;
    public String m_pckg_length;
    public String m_pckg_breadth;
    public String m_pckg_cft;
    public String m_pckg_act_wt;
    public String m_pckg_volumetric_wt;
    public String m_placement_location;
    public String m_pin_code;
    public String store_m_address;
    public int f_remark_id;
    public String m_permission_remark;
    /**
     * Start and end coordinates are Strings, so they need Double.parseDouble before any distance
     * math, and parsing throws on null because these fields have no default.
     */
    public String m_start_latitude;
    public String m_start_longitude;
    public String m_end_latitude;
    public String m_end_longitude;
    public String m_start_time;
    public String m_end_time;
    public String m_client_job_owner_nm;
    public String m_client_job_owner_email;
    public String m_client_job_owner_mobile;
    public String m_client_job_owner_add;
    public String f_cre_id;
        public String re_name;
        public String re_m_lname;
        public String so_name;
        public String so_phone;

    public String ticket_id;
    public String ticket_name;
    public String store_id;
    public String loc_name;
    public String city_id;
    public String city_name;
    public String state_id;
    public String district_id;
    public String locality_id;
    public String chain_id;
    public String user_cd;
    public String emp_code;
    /**
     * sync is an int defaulting to 0; nothing in this class changes it.
     */
    public int sync;
    public String m_scheduled_id;
    public String client_id;
    public String client_name;
    public String vendor_id;
    public String vendor_name;
    public String m_actual_deployment_date;
    public String  m_deployed_qnt;
    public String cre_fname;
    public String cre_lname;
}
