/*
 * Carries login input; mob_no and OTP start as empty strings, while password and email_id start as
 * null.
 */
package obrator.com.starexpress.model;

public class LoginUserRequestEntity {

    public String password;
    public String mob_no="";
    public String OTP="";
    public String email_id;
}
