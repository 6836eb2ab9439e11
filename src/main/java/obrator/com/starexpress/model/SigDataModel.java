/*
 * Holds one deployment record: ticket and store names, element and quantity, several deployment
 * date strings, contact details, package sizes and weights, placement and address, job owner
 * details and location, client and vendor ids and names. It has no behaviour and does not extend
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class SigDataModel {
    /**
     * cd_inst defaults to 0 and inst_sched_sys_cd is set to 0 explicitly; every other field is a
     * String left null until assigned.
     */
    public int cd_inst;
    public int inst_sched_sys_cd=0;
    public String m_tckt_no;
    public String m_store_name;
    public String m_element;
    public String m_qty;
    /**
     * Four deployment date fields exist side by side as Strings; nothing in this class converts
     * them or keeps them consistent.
     */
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
     * status_id is a String here but an int in SignDataModel, so moving a value between the two
     * needs Integer.parseInt or String.valueOf.
     */
    public String status_id;
    /**
     * m_sig is a plain String; this class fixes no format for its content.
     */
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
    public String m_client_job_owner_nm;
    public String m_client_job_owner_email;
    public String m_client_job_owner_mobile;
    public String m_client_job_owner_add;
    public String f_cre_id;

    /**
     * This trailing block repeats the id and name fields found under the same names in
     * StoreDataModel and TicketDeploymentDetails.
     */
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
    public String client_id;
    public String client_name;
    public String vendor_id;
    public String vendor_name;
    public String cre_fname;
    public String cre_lname;
}
