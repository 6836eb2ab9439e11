/*
 * A flat record with an id, a name, two city ids and two sets of address fields: one for the
 * record itself and one prefixed m_contact_.
 */
package obrator.com.starexpress.model;

public class ClientRequestData {
  public   int m_sys_cd ;

    public  String m_name ;
    public  String m_desc ;
    public   int f_city_id ;
    public String city_name ;
    /**
     * Both of these int fields are 0 until something assigns them.
     */
    public   int f_contact_city_id , m_actv ;
    public  String m_short_nm ;
    public  String m_mobile_no ;
    public  String m_email ;
    public  String m_telephone_no ;
    public  String m_address1 ;
    public  String m_address2 ;
    public  String m_contact_nm ;
    public  String m_contact_mobile_no ;
    public  String m_contact_email ;
    public  String m_contact_telephone_no ;
    public  String m_contact_address1 ;
    public  String m_contact_address2 ;
    public  String m_contact_pin_code ;
    public  String m_pincode ;
}
