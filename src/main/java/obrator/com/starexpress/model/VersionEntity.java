/*
 * Holds version fields, two version strings and two upgrade fields, one boolean and one int. The
 * constructor only sets starting values and performs no comparison.
 */
package obrator.com.starexpress.model;

public class VersionEntity {
    public String current_version;
    public String allowed_version;
    public boolean force_upgrade;
    public int m_forced_upgrade;
    /**
     * Sets both version strings to null and the upgrade fields to false and 0. Versions are plain
     * Strings, so String.compareTo orders "1.10" before "1.9"; numeric comparison needs the parts
     * split and parsed.
     */
    public VersionEntity(){
        current_version = null;
        allowed_version = null;
        force_upgrade = false;
        m_forced_upgrade = 0;
    }
}
