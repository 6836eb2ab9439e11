/*
 * Holds one ticket deployment row with the same store, contact, status and location fields as
 * StoreDataModel, but with cd_inst as its only int. It has no behaviour and does not extend
 * ErrorClass.
 */
package obrator.com.starexpress.model;

public class TicketDeploymentDetails {

    /**
     * cd_inst is the only int and defaults to 0; every other field is a String left null until
     * assigned.
     */
    public int cd_inst;
    public String m_tckt_no;
    /**
     * inst_sched_sys_cd is a String here, unlike the int of the same name in StoreDataModel,
     * SigDataModel and SignDataModel, so assigning between them needs Integer.parseInt or
     * String.valueOf.
     */
    public String inst_sched_sys_cd;
    public String m_store_name;
    public String m_element;
    public String m_qty;
    public String m_deployment_date;
    public String m_deployment_date1;
    public String m_deployment_date_full_date;
    public String m_md_name;
    public String m_md_email;
    public String m_md_phone_no;
    public String m_so_name;
    public String m_so_email;
    public String m_so_phone_no;
    public String status_id;
    public String status_name;
    public String color;
    public String m_pin_code;
    public String m_placement_location;
    public String store_m_address;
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
    /**
     * t_deployment_date_full_date sits at the end here, apart from the other date fields; field
     * order does not affect access by name.
     */
    public String t_deployment_date_full_date;

}
