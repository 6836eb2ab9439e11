/*
 * Extends Application to hold app-wide state as public mutable fields with no methods: controller
 * and screen references, the logged-in user's codes and login request data, image and measurement
 * values, scan and sync flags, and location and time strings. Code elsewhere reads and writes
 * these fields directly, so any screen that reaches this object sees whatever values another
 * screen left there. Object fields start null unless set here, int fields start at 0, and the
 * static image fields belong to the class rather than to any one instance.
 */
package obrator.com.starexpress.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.controller.Client_Controller;
import obrator.com.starexpress.controller.Image_Controller;
import obrator.com.starexpress.controller.InstallationApprovalController;
import obrator.com.starexpress.controller.InstallationPhotos_Controller;
import obrator.com.starexpress.controller.JobTicketsDetails_Controller;
import obrator.com.starexpress.controller.JobTickets_Controller;
import obrator.com.starexpress.controller.LoginRequest_Controller;
import obrator.com.starexpress.controller.Logout_Controller;
import obrator.com.starexpress.controller.Masters_Controller;
import obrator.com.starexpress.controller.NavigationDrawer_Controller;
import obrator.com.starexpress.controller.PickupTicketLocations_Controller;
import obrator.com.starexpress.controller.PickupTicketsList_Controller;
import obrator.com.starexpress.controller.Remark_Controller;
import obrator.com.starexpress.controller.SignNo_Controller;
import obrator.com.starexpress.controller.Status_Controller;
import obrator.com.starexpress.controller.Store_Controller;
import obrator.com.starexpress.controller.Update_Controller;
import obrator.com.starexpress.controller.Version_Controller;
import obrator.com.starexpress.model.AttendanceReportResultEntity;
import obrator.com.starexpress.model.LoginUserRequestEntity;
import obrator.com.starexpress.model.NavigationDrawer;
import obrator.com.starexpress.model.SignDataModel;
import obrator.com.starexpress.model.VersionEntity;
import obrator.com.starexpress.view.ShowImageToDeleteActivity1;

public class gApps extends Application
{

	/**
	 * None of the controller fields is created here, so each stays null until other code assigns
	 * it, and callers must not use one before that.
	 */
	public Client_Controller client_Controller;
	public NavigationDrawer_Controller navigationDrawer_Controller;
	public Status_Controller status_Controller;
	public Store_Controller store_Controller;
	public LoginRequest_Controller loginRequest_Controller;
	public SignNo_Controller signno_Controller;
	public Image_Controller image_Controller;
	public Update_Controller update_Controller;
	public JobTickets_Controller jobTickets_Controller;
	public JobTicketsDetails_Controller jobTicketsDetails_Controller;
	public InstallationPhotos_Controller installation_photos_Controller;
	public PickupTicketsList_Controller pickupTicketsList_controller;
	public PickupTicketLocations_Controller pickupTicketLocations_controller;
	public Version_Controller version_Controller;
	public Logout_Controller logout_Controller;
	public Masters_Controller masters_controller;



	/**
	 * These hold references to screen objects set elsewhere; they stay null until assigned and
	 * point at whatever instance was stored last.
	 */
	public LoginScreenActivity loginScreenActivity;
	public NavigationDrawerActivity navigationDrawerActivity;
	public InstallationApprovalController installationApprovalController;
	public Remark_Controller remark_Controller;

	public VersionEntity mVersionEntity;

	/**
	 * Created eagerly, unlike the other object fields, so it is never null unless code elsewhere
	 * replaces it with null.
	 */
	public LoginUserRequestEntity loginRequestEntity = new LoginUserRequestEntity();

	public String loggedInUserNmae,planDate;
	public int loggedInUserCd,loggedInLevelCd, userCd;
	/**
	 * Stays null until a report result is stored, so readers must handle the null case.
	 */
	public AttendanceReportResultEntity.AttendanceReportEntity[] attendanceReportResultEntity  = null;
	public Context mContext;
	public int receeImageHeight,receeImageBreadth, receeImagelength;
	public String receeRemark = "";
	public boolean reeceeValueFlag = false;
	/**
	 * Static, so the bitmap and path are held once for the whole class and keep their values for
	 * as long as the class stays loaded, independent of any gApps instance.
	 */
	public static Bitmap galleryBitmap = null;
	public int flagforimageview = 0, flagforimagedelete = 0;
	public static String ImagePath="";
	public String scancode,element_nm,apik,ApiResult,StatusCheck,complaintcount,visitscount;
	public int fid = 0;

	/**
	 * imgidn starts as "9", while each of the other image name strings starts empty rather than
	 * null.
	 */
	public String imgidn = "9", LHSimg = "", RHSimg = "", MEimg = "", SEimg = "", FVimg = "", BVimg = "", ISimg = "",IPimg = "";

	public int scanFrom = 0;
	public String videoLink = "";

	public NavigationDrawer navDrawerElements = null;

	public static String ImageViewName = "";


	public int imagepositiontodelete = 0;
	public ShowImageToDeleteActivity1 showImageToDeleteActivity1;
	public int toExit = 0;
	public String sgc_no = "";
	public int cmp_cd_sync = 0;
	public int flagForOfflineSync = 0;
	public SignDataModel offlineComplaintData = null;
	public boolean CheckImage = false;
	public String SynImageCheck = "";
	public int fromRecee = 0;
	public int REsize = 0;
	/**
	 * Start and end coordinates, attendance coordinates and times are strings that start null, so
	 * a reader must check for null before parsing or comparing them.
	 */
	public String startLat = null, startLong = null, endLat = null, endLong = null;
	public String attendanceLong = null,attendanceLat = null, startTime = null, endTime = null;
	public int fromOTP = 0;
	public int selectedLocationsId = 0;

}
