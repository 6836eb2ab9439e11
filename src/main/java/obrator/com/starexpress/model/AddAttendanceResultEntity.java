/*
 * Holds a top-level status and message plus a nested Result with its own code and messages.
 */
package obrator.com.starexpress.model;

public class AddAttendanceResultEntity extends ErrorClass{

    public int status;
    public String message;
    public Result data;

    public class Result
    {
        public int status_code;
        public String msg;
        public String sys_msg;
    }
}
