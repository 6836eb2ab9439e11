/*
 * Unlike the status, data and message wrappers, carries status_code, usr_msg and a result array of
 * ServiceInstallationImages.
 */
package obrator.com.starexpress.model;

public class ServiceInStaImagesGetAllEntity extends ErrorClass {
    public int status_code;
    public String usr_msg;
    public ServiceInstallationImages[] result;

    /**
     * A non-static inner class, so instances need an enclosing ServiceInStaImagesGetAllEntity.
     */
    public class ServiceInstallationImages {
        public int m_sys_cd;
        public String m_photo_url;
        public int m_photo_version;
        public int f_service_type;

    }
}
