/*
 * Holds one row keyed by int m_sys_cd, with name, description, colour code and value strings and
 * int is_recee_tag and m_actv fields.
 */
package obrator.com.starexpress.model;

public class NotificationDataModel extends ErrorClass {
     public int m_sys_cd;
     public String m_name;
     public String m_desc;
     public String m_color_cd;
     public int is_recee_tag;
     public int m_actv;
      public String m_value;
}
