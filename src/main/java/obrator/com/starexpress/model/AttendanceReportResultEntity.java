/*
 * Holds a status, a usr_msg and an array of per-user rows. Each row carries time-in and time-out
 * values with their latitude and longitude as strings, plus its own status code and messages.
 */
package obrator.com.starexpress.model;

public class AttendanceReportResultEntity extends ErrorClass{

    public int status;
    public String usr_msg;
    public AttendanceReportEntity[] data;

    public class AttendanceReportEntity
    {
        public String user_id;
        public String user_name;
        public String user_code;
        public String user_role;
        public String m_time_in;
        public String m_time_in_lat;
        public String m_time_in_long;
        public String m_time_out;
        public String m_time_out_lat;
        public String m_time_out_long;
        public String atten_cd;
        public String m_time_in_date;
        public int status_code;
        public String usr_msg;
        public String sys_msg;
    }
}
