/*
 * Holds version fields, with the force-upgrade flag as both boolean and int.
 */
package obrator.com.starexpress.model;

public class VersionList
{
    public boolean force_upgrade = false;
    public String  m_current_version;
    public String  m_allowed_version;
    public int     m_force_upgrade   = 0;
}
