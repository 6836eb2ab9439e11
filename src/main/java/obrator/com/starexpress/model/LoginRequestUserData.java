/*
 * Holds a login reply: an int status, a message and one nested LoginRequestData record of user and
 * session strings, on top of what ErrorClass carries. Unlike most reply classes here, data is a
 * single object rather than an array.
 */
package obrator.com.starexpress.model;

public class LoginRequestUserData extends ErrorClass{
    public int status;
    public LoginRequestData data;
    public String message;

    /**
     * A non-static inner class, so an instance can only be created through an enclosing
     * LoginRequestUserData, as in outer.new LoginRequestData().
     */
    public class LoginRequestData {
        public String m_Contact_No;
        public String m_display_name;
        public String m_firstname;
        public String m_lastname;
        public String m_LastLogin;
        public String m_middlename;
        public String m_otp;
        public String m_rstat;
        public String m_stamp_add;
        public String m_stamp_upd;
        public String m_sys_cd;
        public String m_usr_id;
        public String  f_designation_cd;
        public String  f_ref_cd;
        public String  f_role_cd;
        public String  f_sys_cd_masterbase;
        public String  f_usr_add;
        public String  f_usr_upd;
        public String m_actv;
        public String is_password_rst;
        public String api_token;
        public String f_module_right_str;
        public String f_report_right_str;
    }
}
