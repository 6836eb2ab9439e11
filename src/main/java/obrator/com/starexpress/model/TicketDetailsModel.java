/*
 * Holds one ticket's detail row with the same fields as PickupTicketDetailsData, but with no
 * defaults and without extending ErrorClass.
 */
package obrator.com.starexpress.model;

/**
 * Declared without public, so only classes in obrator.com.starexpress.model can refer to it.
 */
class TicketDetailsModel {
    /**
     * m_sys_cd is the only int and defaults to 0; every String starts as null rather than "",
     * unlike PickupTicketDetailsData, so readers must handle null.
     */
    public int m_sys_cd;
    public String m_tckt_no;
    public String job_name;
    public String m_tot_qty;
    public String client;
    public String vendor;
    public String element;
    public String grade;
    public String m_ele_height;
    public String m_ele_length;
    public String m_ele_breadth;
    public String f_vendor_id;
    public String m_isvendor;
    public String m_ele_cft;
    public String m_pckg_height;
    public String m_pckg_length;
    public String m_pckg_breadth;
    public String m_pckg_cft;
    public String element_cd;
    public String cre_m_name;
    public String cre_email_id;
    public String cre_m_ofc_no;
    public String cre_m_mob_no;
    public String m_client_job_owner_nm;
    public String m_client_job_owner_email;
    public String m_client_job_owner_mobile;
    public String m_client_job_owner_add;
    public String f_element_id;
    /**
     * cre_m_lname, cre_m_mname, pkg_cft_nm and ele_cft_nm come after the contact fields here,
     * apart from their counterparts.
     */
    public String cre_m_lname;
    public String cre_m_mname;
    public String pkg_cft_nm;
    public String ele_cft_nm;

}
