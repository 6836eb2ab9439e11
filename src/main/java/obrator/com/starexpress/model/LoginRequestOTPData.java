/*
 * Holds a status and a message plus a nested LoginReqstOTPData with m_sys_cd, m_otp and msg, all
 * of them strings.
 */
package obrator.com.starexpress.model;

public class LoginRequestOTPData   extends ErrorClass {
    public int status;
    public String message;
    public LoginReqstOTPData data;



    public class LoginReqstOTPData
    {
        public String m_sys_cd;
        public String m_otp;
        public String msg;

    }

}
