/*
 * Holds the constants the app's network layer works from: integer task ids, endpoint URLs and
 * fixed error texts. A caller starts a request with one of the URLs and a task id. HttpAsyncTask
 * and HttpAsyncPostTask hand that id back unchanged with the result, so one callback can sort out
 * the responses to several requests. Every endpoint is built by appending a path to ServerAddress,
 * so moving to another server means changing only that one value.
 */
package obrator.com.starexpress.api;

public class StarExpressApi {


    /**
     * Each task id is passed back as-is to IHttpAsyncTask.APIResult and APIResultWithObject, so it
     * must differ from every other id that the same callback may receive. The values in this class
     * are all distinct: 1 to 40 are each used once (5 and 29 are declared away from their numeric
     * neighbours), plus 122 and 500 to 503. A new task needs a value that is not already taken.
     */
    public static final int TASK_GET_MASTER = 1;
    public static final int TASK_GET_Controll_MASTER = 2;
    public static final int TASK_GET_Logout_MASTER = 3;
    public static final int TASK_INSTALLATION_PHOTOS_MASTER = 4;

    public static final int TASK_INSTALLATION_JOBTICKET = 6;
    public static final int Task_TICKET_DETAILS_INSTALLATION = 7;
    public static final int TASK_TICKET_DETAILS_STATUS = 8;
    public static final int TASK_ADD_INSTALLATION_DETAILS = 9;
    public static final int TASK_DEPLOYMENT_DETAILS_STORE = 10;
    public static final int TASK_ADD_INSTALLATION_FILE = 11;

    public static final int TASK_TICKET_WISE_RECEE_ELEMENT = 29;
    public static final int TASK_INSTALLATION_DETAILS_USER = 12;
    public static final int TASK_GET_VERSION = 13;
    public static final int TASK_PICKUP_OPEN_TICKET_LIST = 14;

    public static final int TASK_TICKET_DETAILS = 15;
    public static final int TASK_STAR_HUBS_REQUEST_USER =16 ;
    public static final int TASK_STATES_REQUEST_USER =17 ;
    public static final int TASK_DISTRICTS_REQUEST_USER = 18;
    public static final int TASK_CITIES_REQUEST_USER = 19;
    public static final int TASK_NETWORKS_REQUEST_USER = 20;
    public static final int TASK_UNITS_REQUEST_USER =21 ;
    public static final int TASK_ADD_PICKUP_DETAILS= 22;
    public static final int TASK_ADD_DISPATCH_DETAILS= 23;
    public static final int TASK_PICKUP_OPEN_TICKET_LOCATION= 24;
    public static final int TASK_ADD_USR_PHONE_DETAILS= 25;
    public static final int TASK_VIEW_REFERANCE_DOCUMENT = 26;
    public static final int TASK_TICKET_DETAILS_REMARK = 27;

    public static final int TASK_RECEE_STATUS_LIST = 28;

    public static final int TASK_SAVE_ATTENDANCE= 30;

    public static final int TASK_GET_ATTENDANCE= 31;

    public static final int TASK_GET_NOTIFICATION_TIME= 32;

    public static final int TASK_GET_FELOGINREQUESTOTP_USER= 33;

    public static final int TASK_GET_FELOGINREQUESTWITHOTP_USER= 34;
    public static final int TASK_CHECK_FE_CODE= 35;
    public static final int TASK_ELEMENT_MASTER_LIST= 36;
    public static final int TASK_PART_MASTER_LIST= 37;
    public static final int TASK_CORRECTION_MASTER_LIST= 38;
    public static final int TASK_GET_HUL_COMPALIT_DEATAIL= 39;
    public static final int TASK_INSERT_HUL_CHECK_LIST= 40;



    public static final int TASK_GET_LOGINREQUESTOTP_USER=5;


    /**
     * 122 sits well above the 1 to 40 block, so new ids added in sequence will not clash with it
     * until that block reaches 122.
     */
    public static final int TASK_INSTALLATION_APPROVAL= 122;


    /**
     * The approval page ids are declared out of order but run in sequence from 500. Page n has the
     * value 499 + n, so page 2 is 501 and page 4 is 503.
     */
    public static final int INST_APPROVAL_PAGE_2=501;
    public static final int INST_APPROVAL_PAGE_3=502;
    public static final int INST_APPROVAL_PAGE_1=500;

    public static final int INST_APPROVAL_PAGE_4=503;


    /**
     * This is a static final boolean constant, so any branch that tests it is fixed when the class
     * reading it is compiled.
     */
    public static final boolean DisplaySystemErrorMsg= true;
    public static final String AppInternalError= "Internal App Error. Try Again";
    public static final String NullInputStream= "Error getting response. Try Again";
    /**
     * It is an int, unlike the two messages above it. 1000 is not taken by any task id in this
     * class.
     */
    public static final int NullInputStreamCode= 1000;


    public static final String BasicAuthUser = "";
    public static final String BasicAuthPass = "";


    //Url For API
    public static final String ServerAddress = "https://app.delivery-portal.example/api/";

    /**
     * Each URL here is a compile-time constant made by joining string literals, so javac copies
     * the full text into every class that reads it. After changing ServerAddress or a path,
     * recompile those classes as well, not only this one. ServerAddress already ends in a slash,
     * so the paths must not start with one.
     */
    public static final String APP_Version =  ServerAddress+"V1/getAppversion";


    /**
     * This login URL is the only endpoint not placed under V1/; every other path in this class
     * starts with V1/.
     */
    public static  final String LoginRequest_USER = ServerAddress+"login";
    public static  final String LOGOUT_REQUEST_USER = ServerAddress+"V1/logout";
    public static  final String MODULE_REQUEST_USER = ServerAddress+"V1/getModules";
    public static  final String TICKET_DETAILS = ServerAddress+"V1/getTicketDeatails";
    public static  final String STAR_HUBS_REQUEST_USER = ServerAddress+"V1/getstarhubs";
    public static  final String STATES_REQUEST_USER = ServerAddress+"V1/getstates";
    public static  final String DISTRICTS_REQUEST_USER = ServerAddress+"V1/getdistricts";
    public static  final String CITIES_REQUEST_USER = ServerAddress+"V1/getcities";
    public static  final String NETWORKS_REQUEST_USER = ServerAddress+"V1/getnetworks";
    public static  final String UNITS_REQUEST_USER = ServerAddress+"V1/getunits";
    public static  final String TICKET_DETAILS_INSTALLATION = ServerAddress+"V1/getInstallationTicketDetails";
    public static  final String TICKET_DETAILS_REMARK = ServerAddress+"V1/GetInstallationRemark";
    public static  final String TICKET_DETAILS_STATUS = ServerAddress+"V1/getTktStatus";
    public static  final String INSTALLATION_DETAILS_USER = ServerAddress+"V1/InstallationDetails";
    public static  final String INSTALLATION_PHOTOS_REQUEST_USER = ServerAddress+"V1/getInstallationPhotos";
    public static  final String DEPLOYMENT_DETAILS_STORE = ServerAddress+"V1/DeploymentDetailStorewise";
    public static  final String INSTALLATION_JOBTICKET_REQUEST_USER = ServerAddress+"V1/getInstallationTickets";
    public static  final String CLIENT_REQUEST_USER = ServerAddress+"V1/getClients";
    public static  final String ADD_INSTALLATION_DETAILS = ServerAddress+"V1/AddinstallationDetails";
    public static  final String ADD_INSTALLATION_FILE = ServerAddress+"V1/AddinstallationPhotos";
    public static  final String PICKUP_OPEN_TICKET_LIST = ServerAddress+"V1/getOpenTicketList_pickdetails";
    public static  final String DISPATCH_OPEN_TICKET_LIST = ServerAddress+"V1/getOpenTicketList_dispatchdetails";
    public static  final String PICKUP_OPEN_TICKET_LOCATION = ServerAddress+"V1/getTicketWisePickupLocation";
    public static  final String ADD_PICKUP_DETAILS =  ServerAddress+"V1/AddPickupdetails";
    public static  final String ADD_DISPATCH_DETAILS =  ServerAddress+"V1/AddDispatchdetails";
    public static  final String ADD_USR_PHONE_DETAILS =  ServerAddress+"V1/saveUserPhoneDetails";
    public static  final String GET_TICKET_DOCUMENT =  ServerAddress+"V1/GetTicketDocuments";
    public static  final String GET_RECEE_STATUS_LIST =  ServerAddress+"V1/getStatuslistForRecee";
    public static  final String GET_TICKET_WISE_RECEE_ELEMENT =  ServerAddress+"V1/getTicketwiseReceeElement";

    public static  final String SAVE_ATTENDANCE =  ServerAddress+"V1/AddAttendance";
    public static  final String GET_ATTENDANCE =  ServerAddress+"V1/getAttendance";
    public static  final String GET_NOTIFICATION_TIME =  ServerAddress+"V1/getNotifications";
    public static  final String CHECK_FE_CODE =  ServerAddress+"V1/checkfecode";
    public static  final String FELoginRequest_USER =  ServerAddress+"V1/FELogin";
    public static  final String GET_ELEMENT_MASTER_LIST =  ServerAddress+"V1/get_element_master";
    public static  final String GET_PART_MASTER_LIST =  ServerAddress+"V1/get_parts_master";
    public static  final String GET_CORRECTION_MASTER_LIST =  ServerAddress+"V1/get_correction_master";
    public static  final String GET_HUL_COMPALIT_DEATAIL =  ServerAddress+"V1/get_complaint_details";
    public static  final String HUL_INSERT_CHECK_LIST =  ServerAddress+"V1/insert_checklist_data";
    public static  final String GET_DP_INSTALLATION_APPROVAL_DATA_MOBILE =  ServerAddress+"V1/GetDPinstallationapprovaldataMobile";
    public static  final String INSTALLATION_APPROVAL_MOBILE =  ServerAddress+"V1/InstallationApprovalMobile";
    public static  final String GET_APPROVAL_DATA_DASHBOARD =  ServerAddress+"V1/GetApprovalDataDashboard";
    public static  final String GET_TICKET_LIST_APPROVAL_MOBILE =  ServerAddress+"V1/GetticketListApprovalMobile";
    public static  final String GET_INSTALLATION_DETAILS_FOR_EDIT_MOBILE =  ServerAddress+"V1/getInstDetailsForEditMobile";

}
