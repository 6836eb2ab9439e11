/*
 * Holds one pickup location row: ticket and schedule ids, element name, package size and box
 * counts, depot address parts, a person's name parts and pickup dates. It extends ErrorClass.
 */
package obrator.com.starexpress.model;

public class PickupTicketLocationsData extends ErrorClass {
    public String totalqty="";
    /**
     * f_sys_cd_tckt_id, re_pickUp_cd, m_no_qty_per_boxes, m_no_boxes and f_pick_sched_id are the
     * only ints and start at 0; every String starts as "", so totalqty and m_total_quantity are
     * text even though the box counts are numbers.
     */
    public int f_sys_cd_tckt_id=0;
    public String m_element_nm="";
    public int re_pickUp_cd=0;
    public String m_pckg_height="";
    public String m_pckg_length="";
    public String m_pckg_breadth="";
    public String f_pckg_unit="";
    public int m_no_qty_per_boxes=0;
    public String m_pckg_volumetric_wt="";
    public String m_pckg_act_wt="";
    public int m_no_boxes=0;
    public String m_total_quantity="";
    public String m_address1="";
    public String ven_depot_name="";
    public String m_ven_depot_m_address1="";
    public String m_ven_depot_m_address2="";
    public String m_ven_depot_pincode="";
    public String re_fname="";
    public String re_lname="";
    public String re_m_name="";
    public String m_unit_name="";
    public String assinged="";
    public int f_pick_sched_id=0;
    /**
     * org_pick_up_date and f_pick_up_date are both plain Strings; nothing here parses or compares
     * them.
     */
    public String org_pick_up_date="";
    public String re_full_name="";
    public String fulladdress="";
    public String f_pick_up_date="";
    public String pickuplocation="";

}
