/*
 * Holds a status, a message that defaults to empty, and a nested resultdata with f_complaint_cd,
 * msg and status.
 */
package obrator.com.starexpress.model;

public class HULCheckListApiResponse extends ErrorClass {

    public int status;

    public String message = "";

    public resultdata data;

    public class resultdata{

        public int f_complaint_cd;
        public String msg;
        public int status;

    }
}
