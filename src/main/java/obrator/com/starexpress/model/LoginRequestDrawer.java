/*
 * Pairs an int m_sys_cd with a module name string, with no logic.
 */
package obrator.com.starexpress.model;

public class LoginRequestDrawer {
    public int m_sys_cd;
    public  String m_Module_name ;

}
