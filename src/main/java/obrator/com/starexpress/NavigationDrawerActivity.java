/*
 * Runs the app's main screen after login and its offline sync. onCreate reads the stored session
 * from preferences, publishes this activity on the shared gApps object and, when online, starts a
 * batch of controller requests whose replies come back through APIResult, routed by task id to a
 * controller's parser. The drawer list is first filled from a local table; a tap on a row maps its
 * position to selectItem, which swaps fragments in content_frame or starts another screen, while
 * onBackPressed walks the shared toExit state. onCreateOptionsMenu colours the sync icon from the
 * count of pending offline rows. Tapping that icon, or regaining a connection in dialog, queues
 * installation updates and one AsyncTask upload per pending image. Each finished upload marks its
 * row synced and calls invalidateOptionsMenu, which rebuilds the menu and recolours the icon.
 */
package obrator.com.starexpress;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.Client_Controller;
import obrator.com.starexpress.controller.DatabaseHelper;
import obrator.com.starexpress.controller.DbAdapter;
import obrator.com.starexpress.controller.InstallationPhotos_Controller;
import obrator.com.starexpress.controller.Logout_Controller;
import obrator.com.starexpress.controller.Masters_Controller;
import obrator.com.starexpress.controller.NavDrawerDBMethods;
import obrator.com.starexpress.controller.NavigationDrawer_Controller;
import obrator.com.starexpress.controller.Remark_Controller;
import obrator.com.starexpress.controller.SignNo_Controller;
import obrator.com.starexpress.controller.Status_Controller;
import obrator.com.starexpress.controller.Update_Controller;
import obrator.com.starexpress.controller.Version_Controller;
import obrator.com.starexpress.fragment.DashboardFragment;
import obrator.com.starexpress.fragment.GPSTracker;
import obrator.com.starexpress.fragment.HULComplaintFragment;
import obrator.com.starexpress.fragment.InstallationFragment;
import obrator.com.starexpress.fragment.MaterialDispatchFragment;
import obrator.com.starexpress.fragment.MaterialPickupFragment;
import obrator.com.starexpress.fragment.ReceeInstallationFragment;
import obrator.com.starexpress.fragment.ViewReferenceDocumentsFragment;
import obrator.com.starexpress.model.ApplicationConstant;
import obrator.com.starexpress.model.ClientRequestData;
import obrator.com.starexpress.model.InstallationPhoto;
import obrator.com.starexpress.model.LoginRequestDrawer;
import obrator.com.starexpress.model.NotificationDataModel;
import obrator.com.starexpress.model.NotificationEntity;
import obrator.com.starexpress.model.ReceeElementDataModel;
import obrator.com.starexpress.model.SignDataModel;
import obrator.com.starexpress.model.StatusDataModel;
import obrator.com.starexpress.model.adapter.NavigationAdapter;
import obrator.com.starexpress.model.hulCheckApiSendlistData;
import obrator.com.starexpress.model.hulComplaintRequestData;
import obrator.com.starexpress.model.sql.NotificationDBMethods;
import obrator.com.starexpress.model.sql.OfflineDataDBMethods;
import obrator.com.starexpress.model.sql.ReceeElementMaster_DBMethods;
import obrator.com.starexpress.model.sql.SE_ImageDBMethods;
import obrator.com.starexpress.model.sql.StatusMaster_DBMethods;
import obrator.com.starexpress.model.sql.TimeInDBMethode;
import obrator.com.starexpress.util.AndroidMultiPartEntity;
import obrator.com.starexpress.util.FragmentUtil;
import obrator.com.starexpress.util.NetworkChangeReceiver;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;
import obrator.com.starexpress.view.AlarmReceiver;
import obrator.com.starexpress.view.AttendanceFragment;
import obrator.com.starexpress.view.Send_LogDB;
import obrator.com.starexpress.view.utils.Notif_Extra_Constants;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Implementing IHttpAsyncTask lets this instance, stored in iHttpAsyncTask, be handed to every
 * controller built here, so each HTTP reply returns to APIResult on this activity.
 */
public class NavigationDrawerActivity extends AppCompatActivity implements IHttpAsyncTask {
    private static final String TAG = "";
    /**
     * Filled in onCreateOptionsMenu and refilled in SyncHULListData from the same query; its size
     * is one of the five counts that decide whether the sync icon turns red.
     */
    ArrayList<hulComplaintRequestData> SelectComplaintData;
    /**
     * Reassigned once per complaint inside SyncHULListData, so at any time it holds only the
     * checklist rows of the complaint most recently sent.
     */
    ArrayList<hulCheckApiSendlistData> SelectChecklistData;
    private TextView navigationEmail;
    public Context context;
    private TextView tv_version;
    private Menu m_menu;
    private SignDataModel signDataModel;
    private String f_ref_cd;
    private String f_role_cd;
    /**
     * All of these come from the "my_preference" file in onCreate; m_sys_cd, f_role_cd and
     * f_ref_cd are also sent as form fields by the HUL image upload task.
     */
    private String m_sys_cd, first_name, lastname;
    private String apikey;
    /**
     * Created in onCreate and used for the HUL complaint and checklist queries, so every method
     * that reads it assumes onCreate has already run.
     */
    StatusMaster_DBMethods dbMethods;
    NotificationDBMethods dbMethod;
    /**
     * Application object shared with every controller; this activity writes mContext,
     * navigationDrawerActivity, userCd and apik there, and reads flags such as toExit, fromRecee
     * and SynImageCheck that other screens also set.
     */
    gApps g_apps;
    /**
     * Set to this in onCreate; it is the callback argument passed to every controller constructor,
     * which is how replies reach APIResult.
     */
    public IHttpAsyncTask iHttpAsyncTask;
    IHttpAsyncTask mAsyncTask;
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    @BindView(R.id.navigationItem)
    RecyclerView navigationItem;
    /**
     * Names of the drawer rows. Its order defines the positions that the click listener passes to
     * selectItem, and setDrawerRequestData refills this same list before asking the adapter to
     * redraw.
     */
    private ArrayList<String> moduleList = new ArrayList<String>();
    private ArrayList<String> clientList = new ArrayList<>();
    private ArrayList<Integer> clientIdList = new ArrayList<>();
    private ArrayList<String> installationphotoList = new ArrayList<>();
    /**
     * Kept in step with installationphotoList: index i of both lists describes the same photo from
     * setPhotoRequestData.
     */
    private ArrayList<Integer> installationphotoListid = new ArrayList<>();
    /**
     * Built at field initialisation with this activity as context; it is opened in onCreate for
     * the drawer read and again in setDrawerRequestData before the table is rebuilt.
     */
    DbAdapter db = new DbAdapter(this);
    /**
     * Registered in onCreate through registerNetworkBroadcastForNougat and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver mNetworkReceiver;
    AttendanceFragment attendanceFragment;
    DashboardFragment dashboardFragment;
    MaterialDispatchFragment materialDispatchFragment;
    MaterialPickupFragment materialPickupFragment;
    InstallationFragment installationFragment;
    ReceeInstallationFragment receeInstallationFragment;
    HULComplaintFragment hulComplaintFragment;
    ViewReferenceDocumentsFragment viewReferenceDocumentsFragment;
    /**
     * Starts true; CheckVersion sets it false only on a forced upgrade, and ShowVersionMessage
     * shows its blocking dialog only while it is false.
     */
    boolean isAllowedAccess = true;
    MenuItem rec;
    int update_image = 0;
    private String email;

    /**
     * Static scratch list reassigned by each image sync and upload method, so its content is only
     * meaningful right after the method that filled it.
     */
    static ArrayList<VisitImagesDBEntity> image_entity;
    static ArrayList<VisitImagesDBEntity> Image_entity;
    /**
     * Element code worked out per image in the recee upload loops; the HUL upload paths pass
     * whatever value it holds at that moment.
     */
    public int elment_cd;
    boolean flagforsynchimage = false;
    /**
     * element_cnt is the header text left after removing the matched element name, sent to the
     * server as m_element_count.
     */
    public String element_cnt, element_name;
    public String tim_in_date;
    /**
     * Loaded from the time-in table in onCreate; the value 1 together with tim_in_date decides
     * whether the daily alarm is scheduled.
     */
    public int time = 0;
    public int cmp_status = 0;
    /**
     * Read from the launching intent with a default of 0, so a normal launch never matches the
     * redirect pair checked in notificationRedirect.
     */
    public int cmp_cd = 0;
    /**
     * Static copy of m_sys_cd made in onCreate; the plain and recee upload tasks send it as
     * usr_cd.
     */
    private static String m_sys_cd1;
    /**
     * Base address that the image loaders prepend to each relative photo path before downloading.
     */
    public String photoUrl = "https://app.service.example/storage/DeploymentImages/";

    /**
     * Filled by createAlarm from the notification master table; only the first entry's m_value is
     * read.
     */
    ArrayList<NotificationDataModel> notificationDataModels = new ArrayList<NotificationDataModel>();
    /**
     * elementListId and elementList are cleared and refilled together from the recee element
     * master in both recee upload paths.
     */
    private ArrayList<Integer> elementListId = new ArrayList<>();
    private ArrayList<String> elementList = new ArrayList<>();
    /**
     * Overwritten by each upload task with its multipart body length; all tasks share this one
     * field.
     */
    long totalSize = 0;
    /**
     * Static reference to the connectivity banner, found in onCreate and updated by dialog.
     */
    static TextView tv_check_connection;

    /**
     * Reports a connection only when an active network exists and its type is Wi-Fi or mobile; no
     * active network, or any other type, gives false.
     */
    public static class InternetConnection {

        public static boolean checkConnection(Context context) {
            final ConnectivityManager ConnectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = ConnectionManager.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * The view binding, receiver registration and preference reads come before the try block
     * because the later steps use the bound views and the session fields; a failure inside the try
     * skips all remaining setup and is only logged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer_activity);
        ButterKnife.bind(this);
        // The banner must be found here because onStart, which runs right after onCreate, calls
        // dialog, and dialog writes to this view.
        tv_check_connection = (TextView) findViewById(R.id.tv_check_connection);
        mNetworkReceiver = new NetworkChangeReceiver();
        // Starts delivery of connectivity broadcasts to NetworkChangeReceiver; onDestroy undoes
        // this through unregisterNetworkChanges.
        registerNetworkBroadcastForNougat();
        iHttpAsyncTask = this;
        g_apps = (gApps) getApplication();
        // Controllers and upload tasks reach back to this screen through g_apps.mContext and
        // g_apps.navigationDrawerActivity, so both must be set before any request starts below.
        g_apps.mContext = this;
        g_apps.navigationDrawerActivity = this;
        dbMethods = new StatusMaster_DBMethods(this);
        SharedPreferences prefs = getSharedPreferences("my_preference", MODE_PRIVATE);
        email = prefs.getString("email", null);
        m_sys_cd = prefs.getString("m_sys_cd", null);
        apikey = prefs.getString("apikey", null);
        f_role_cd = prefs.getString("f_role_cd", null);
        f_ref_cd = prefs.getString("f_ref_cd", null);
        first_name = prefs.getString("first6name", null);
        lastname = prefs.getString("lastname", null);
        // Logs only whether an API key exists, never its value.
        Log.d("api", "" + (apikey != null));
        m_sys_cd1 = m_sys_cd;
        // m_sys_cd must be stored as a decimal number: this parse runs outside the try block, so a
        // missing or non-numeric value throws and onCreate does not finish.
        g_apps.userCd = Integer.parseInt(m_sys_cd);
        g_apps.apik = apikey;
        try {
            // Starts fetching the push token before any API call. Failures are logged inside startservice
            // and do not stop the rest of onCreate.
            startservice();
            // Each call below only hands a request to a controller kept on g_apps. The replies
            // come later through APIResult; six of these calls each store a new Status_Controller
            // in g_apps.status_Controller, and APIResult parses every status-family reply with
            // whichever instance is stored when that reply arrives.
            if (staticUtilsMethods.IsNetworkConnected(getApplicationContext())) {
                drawerApiCall(m_sys_cd, apikey, f_role_cd);
                getInstallationPhotos(apikey);
                getStatus(apikey);
                getRemark(apikey);
                GetVersionMasters();
                GetMasters();
                saveUserMobiledata();
                getReceeStatus(apikey);
                getNotificationTime(apikey);
                get_element_master(apikey);
                get_parts_master(apikey);
                get_correction_master(apikey);
            }


            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            // syncState makes the toolbar icon match the drawer's current open or closed state
            // after the listener is attached.
            toggle.syncState();

            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationEmail = navigationView.findViewById(R.id.navigationEmail);
            tv_version = navigationView.findViewById(R.id.tv_version);


            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            // The dashboard is committed without a back stack entry, so the back press from it
            // goes through the toExit logic in onBackPressed.
            fragmentTransaction.replace(R.id.content_frame, new DashboardFragment());
            fragmentTransaction.commit();


            // The drawer is first built from module names cached in the local table (column 1) so
            // it shows at once; setDrawerRequestData later replaces both the table and the list
            // when the drawer reply arrives.
            db.open();
            Cursor c = db.fetchAllData();
            while (c.moveToNext()) {


                String drawerList = c.getString(1);
                Log.i("Navigation Drawer => ", drawerList);
                moduleList.add(drawerList);
            }
            c.close();

            // The tapped row position goes straight to selectItem, so the cached module order must
            // match the position cases in that switch.
            NavigationAdapter.RecyclerViewClickListener listener = (v, position) -> selectItem(position);
            navigationItem.setHasFixedSize(true);
            Log.i("ActcreateAivityDrawer", String.valueOf(moduleList));
            // setDrawerRequestData refreshes this adapter by changing moduleList and calling
            // notifyDataSetChanged on it.
            NavigationAdapter adapter = new NavigationAdapter(this, moduleList, listener, email, first_name, lastname);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            navigationItem.setLayoutManager(mLayoutManager);
            navigationItem.setItemAnimator(new DefaultItemAnimator());
            navigationItem.setAdapter(adapter);


            Intent intent = getIntent();
            // A launch from a notification carries these two extras; any other launch yields 0 for
            // both.
            cmp_status = intent.getIntExtra(Notif_Extra_Constants.Complaint_Staus, 0);
            cmp_cd = intent.getIntExtra(Notif_Extra_Constants.Complaint_id, 0);
            // Creates the time-in table if needed before reading the flag and date, so the reads
            // below do not depend on a previous sign-in.
            TimeInDBMethode objDbmethod = new TimeInDBMethode(g_apps.mContext);
            objDbmethod.CheckAndCreateTables();
            this.time = objDbmethod.GetIsTimeIn();
            this.tim_in_date = objDbmethod.GetTimeInDate();

            // If the stored local notification date is not today, the alarm is set whenever time
            // is 1; if it is today, the alarm is set only when time is 1 and the time-in date is
            // also today. Example: notifyDate equal to today with tim_in_date from an earlier day
            // sets no alarm. Any exception here, such as a null date, is caught and only logged.
            try {
                NotificationEntity notificationEntity = new NotificationEntity();
                dbMethod = new NotificationDBMethods(g_apps.mContext);
                dbMethod.CheckAndCreateTablesLocalNotification();
                notificationEntity = dbMethod.SelectLocalNotification();
                if (notificationEntity.notifyDate.compareTo(staticUtilsMethods.getCurrentDateFormated("dd-MMM-yyyy")) != 0) {
                    if (time == 1) {
                        createAlarm();
                    }
                } else {
                    if (time == 1 && tim_in_date.compareTo(staticUtilsMethods.getCurrentDateFormated("dd-MMM-yyyy")) == 0) {
                        createAlarm();
                    }
                }
            } catch (Exception ex) {
                staticUtilsMethods.LogIt("creating alaram");
            }
            // Runs after the dashboard commit, so a matching notification replaces the dashboard
            // with its own target.
            notificationRedirect(cmp_status, cmp_cd);
        } catch (Exception e) {
            // Reached when any step of the setup throws; the remaining steps are skipped and the
            // activity stays on screen in whatever state it had reached.
            Log.d(TAG, "onCreate: Navigation Drawer Activity" + e);
        }


    }

    /**
     * Like the other master fetchers, this repeats the connection check using
     * LoginScreenActivity's helper and shows a toast instead of sending when it fails.
     */
    private void get_parts_master(String apikey) {
        if (LoginScreenActivity.InternetConnection.checkConnection(this)) {
            g_apps.status_Controller = new Status_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.GetPartsMaster();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void get_correction_master(String apikey) {
        if (LoginScreenActivity.InternetConnection.checkConnection(this)) {
            g_apps.status_Controller = new Status_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.GetCorrectionMaster();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void get_element_master(String apikey) {
        if (LoginScreenActivity.InternetConnection.checkConnection(this)) {
            g_apps.status_Controller = new Status_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.GetElementMaster();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the exact pair of status 99 with id 29 acts, selecting drawer position 7; every other
     * pair, including the defaults of 0, does nothing.
     */
    private void notificationRedirect(int cmp_status, int cmp_cd) {
        if ((cmp_status == 99) && (cmp_cd == 29)) {
            try {
                selectItem(7);
            } catch (Exception ex) {
                staticUtilsMethods.LogIt("After click notification -- " + ex.toString());
                System.out.println("After click notification -- " + ex);
            }
        }
    }

    private void getNotificationTime(String apikey) {
        if (LoginScreenActivity.InternetConnection.checkConnection(this)) {
            g_apps.status_Controller = new Status_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.SetNotiTime();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Schedules a single exact wake-up broadcast to AlarmReceiver at the time stored in the first
     * notification master row. A missing row or a malformed value throws inside the try and is
     * only logged, leaving any earlier alarm in place.
     */
    public void createAlarm() {

        try {
            Log.i("creating Alarm", "it's here");
            int DATA_FETCHER_RC = 123;
            AlarmManager mAlarmManager;
            mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            StatusMaster_DBMethods db = new StatusMaster_DBMethods(g_apps.mContext);
            db.CheckAndCreateTablesNotification();
            notificationDataModels = db.SelectNotificationMaster();
            // m_value is split on ':' and read as hour, minute and second; for example "18:30:00"
            // gives 18, 30 and 0.
            String[] arrSplit = notificationDataModels.get(0).m_value.split(":");
            for (int i = 0; i < arrSplit.length; i++) {
                System.out.println(arrSplit[i]);
            }
            // Calendar.getInstance keeps today's date, so only the time of day changes; a time
            // already past today gives a trigger in the past, and AlarmManager delivers such
            // alarms right away.
            Calendar chosen = Calendar.getInstance();
            chosen.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arrSplit[0]));
            chosen.set(Calendar.MINUTE, Integer.parseInt(arrSplit[1]));
            chosen.set(Calendar.SECOND, Integer.parseInt(arrSplit[2]));
            Intent broadcastIntent = new Intent(this, AlarmReceiver.class);
            // The fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on
            // every call, so setExact replaces the earlier alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, DATA_FETCHER_RC, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, chosen.getTimeInMillis(), pendingIntent);
        } catch (Exception ex) {
            staticUtilsMethods.LogIt(" MainActivity Create Alaram ---> " + staticUtilsMethods.getStackTrace(ex));
        }
    }

    private void getReceeStatus(String apikey) {
        if (LoginScreenActivity.InternetConnection.checkConnection(this)) {
            g_apps.status_Controller = new Status_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
            g_apps.status_Controller.SetReceeTicketRequest();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the constructor that also takes the user id and role; GetMasters later replaces
     * g_apps.masters_controller, so later master replies are parsed by that newer instance.
     */
    private void saveUserMobiledata() {

        g_apps.masters_controller = new Masters_Controller(this, g_apps, iHttpAsyncTask, this, apikey, m_sys_cd, f_role_cd);
        g_apps.masters_controller.SetUserDetails();
    }

    private void GetMasters() {

        // One controller instance sends all six master requests; their replies arrive in APIResult
        // under separate task ids and go to the matching parse method.
        g_apps.masters_controller = new Masters_Controller(this, g_apps, iHttpAsyncTask, this, apikey);
        g_apps.masters_controller.SetStarHubRequest();
        g_apps.masters_controller.SetStateRequest();
        g_apps.masters_controller.SetDistrictsRequest();
        g_apps.masters_controller.SetCitiesRequest();
        g_apps.masters_controller.SetNetworksRequest();
        g_apps.masters_controller.SetUnitsRequest();
    }

    private void drawerApiCall(String m_sys_cd, String apikey, String f_role_cd) {


        // The activity is passed both as callback holder and as context; APIResult hands this
        // activity to parseDrawerRequestUser when the drawer reply arrives.
        g_apps.navigationDrawer_Controller = new NavigationDrawer_Controller(this, g_apps, iHttpAsyncTask, this, m_sys_cd, apikey, f_role_cd);
        g_apps.navigationDrawer_Controller.setDrawerRequest();
    }

    private void getClient(String apikey) {

        g_apps.client_Controller = new Client_Controller(this, g_apps, iHttpAsyncTask, this, apikey);
        g_apps.client_Controller.SetClientRequest();
    }

    /**
     * Any exception while building or starting the request is caught and logged, so a failure here
     * does not stop the other onCreate requests.
     */
    private void getStatus(String apikey) {
        try {
            if (LoginScreenActivity.InternetConnection.checkConnection(this)) {
                g_apps.status_Controller = new Status_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
                g_apps.status_Controller.SetJobTicketRequest();
            } else {
                Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.d(TAG, "getStatus: Navigation Drawer Activity" + e);
        }
    }

    private void getRemark(String apikey) {
        try {
            if (LoginScreenActivity.InternetConnection.checkConnection(this)) {
                g_apps.remark_Controller = new Remark_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey);
                g_apps.remark_Controller.SetJobRemarkRequest();
            } else {
                Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.d(TAG, "getRemark: Navigation Drawer Activity" + e);
        }
    }

    private void getInstallationPhotos(String apikey) {
        if (LoginScreenActivity.InternetConnection.checkConnection(this)) {
            g_apps.installation_photos_Controller = new InstallationPhotos_Controller(this, g_apps, iHttpAsyncTask, this, apikey);
            g_apps.installation_photos_Controller.SetPhotosRequest();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * No connection check is made here; it relies on onCreate's check before calling it.
     */
    private void GetVersionMasters() {
        g_apps.version_Controller = new Version_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, f_ref_cd);
        g_apps.version_Controller.GetVersionMasters();
    }


    /**
     * REGID is static, so the token is requested only while it is still empty. The token is stored
     * once the token task succeeds. If the task fails, REGID stays empty, and the next onCreate
     * tries again.
     */
    private void startservice() {
        try {
            String REGID = GCMConstants.REGID;
            System.out.println("debug SE -->" + REGID);
            if (GCMConstants.REGID.equals("")) {
                // Firebase must be initialised before FirebaseMessaging.getInstance is used. The
                // token arrives later through the listener, so REGID is still empty while the rest
                // of onCreate runs.
                FirebaseApp.initializeApp(this);
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                    GCMConstants.REGID = token;
                    System.out.println("debug SE -->" + token);
                }).addOnFailureListener(e -> Log.d(TAG, "startservice: FCMcode" + e));

            }
        } catch (Exception e) {
            Log.d(TAG, "startservice: FCMcode" + e);
        }
    }

    /**
     * Runs every time the screen becomes visible, including the first start; with any active
     * network it calls dialog(true), which can start an automatic sync each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Boolean checkInternet = isNetworkConnected();
        Log.i("Onstartcheck", "OnStart" + checkInternet);

        if (checkInternet) {

            dialog(true);

        } else {

            dialog(false);

        }
    }


    /**
     * Looser than InternetConnection.checkConnection: any active network counts, whatever its
     * type.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Unregistering comes first, so no connectivity broadcast reaches the receiver while the
     * database export and cache deletion run.
     */
    @Override
    protected void onDestroy() {
        Log.i("destroy ", "App destroyed");
        unregisterNetworkChanges();
        staticUtilsMethods.ExportDB("obrator.com.starexpress", "STAREXPRESS");
        try {
            trimCache(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        Log.i("stop ", "App stoped");
        super.onStop();
    }

    /**
     * Deletes the cache directory itself together with all of its contents; any exception is
     * printed and ignored.
     */
    public void trimCache(Context context) {
        try {
            File dir = this.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth first: each child is removed before its parent, and the first failure returns
     * false, leaving the remaining entries. Example: for cache/a/b.jpg it deletes b.jpg, then a,
     * then cache. A plain file skips the loop and is deleted directly; a null dir, or a listing
     * that returns null, throws inside the try and yields false.
     */
    public static boolean deleteDir(File dir) {
        try {
            if (dir != null && dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }

            // The directory is now empty so delete it
            return dir.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {

    }

    /**
     * Routes each reply by task id to the parser of the controller instance stored on g_apps at
     * that moment; ids not listed here are ignored. Tasks 8, 28, 32, 36, 37 and 38 all use
     * g_apps.status_Controller, so they are parsed by the last Status_Controller created.
     */
    @Override
    public void APIResult(Object APIResult, int taskID) {
        if (taskID == 3) {
            g_apps.logout_Controller.parseClientRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 13) {
            g_apps.version_Controller.parseVersionMasters(APIResult, taskID);
        } else if (taskID == 2) {
            g_apps.navigationDrawer_Controller.parseDrawerRequestUser(APIResult, taskID, NavigationDrawerActivity.this);
        } else if (taskID == 1) {

            g_apps.client_Controller.parseClientRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 4) {
            g_apps.installation_photos_Controller.parsePhotosRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 8) {
            g_apps.status_Controller.parseStatusRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 27) {
            g_apps.remark_Controller.parseRemarkRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 16) {
            g_apps.masters_controller.parseStarHubRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 17) {
            g_apps.masters_controller.parseStateRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 18) {
            g_apps.masters_controller.parseDistrictsRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 19) {
            g_apps.masters_controller.parseCitiesRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 20) {
            g_apps.masters_controller.parseNetworksRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 21) {
            g_apps.masters_controller.parseUnitsRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 25) {
            g_apps.masters_controller.parseUserDeatails(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 9) {
            g_apps.update_Controller.parseUpdateRequestUser(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 28) {
            g_apps.status_Controller.parseStatusRecee(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 32) {
            g_apps.status_Controller.parseSetNotiTime(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 37) {
            g_apps.status_Controller.parsePartsMaster(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 38) {
            g_apps.status_Controller.parseCorrectionMaster(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 36) {
            g_apps.status_Controller.parseGetElementMaster(APIResult, taskID, g_apps.mContext);
        } else if (taskID == 40) {
            g_apps.signno_Controller.parseHulChecklistRequestUser(APIResult, taskID, g_apps.mContext);
        }
    }

    /**
     * Checks in order: an open drawer is closed; with more than one back stack entry the top one
     * is popped; otherwise the shared toExit value decides. Example: from an installation screen
     * (toExit 0) one back press shows the dashboard and sets toExit to 1; the next press opens the
     * exit dialog.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            Log.e("getBackStackEntryCount", "" + getSupportFragmentManager().getBackStackEntryCount());
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();

            } else if (g_apps.toExit == 0) {
                // selectItem(0) leaves toExit alone, so it stays 1 and the next back press reaches
                // appExit.
                g_apps.toExit = 1;
                selectItem(0);

            } else if (g_apps.toExit == 8) {
                // With toExit at 8, fromRecee 1 selects position 9, which opens the exit dialog;
                // any other fromRecee value shows the HUL complaint screen.
                if (g_apps.fromRecee == 1) {
                    selectItem(9);
                } else {
                    selectItem(8);
                }

            } else {
                // Any toExit value other than 0 or 8 ends here with the exit confirmation.
                appExit();
            }

        }
    }


    /**
     * Runs on first menu creation and again after each invalidateOptionsMenu, which every upload
     * task calls when it finishes. The icon turns red when any of the five queries (installation
     * sync rows, plain, recee or HUL images, HUL complaint data) returns a row, and white when all
     * are empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        m_menu = menu;
        rec = menu.findItem(R.id.action_synch);
        OfflineDataDBMethods db_comp = new OfflineDataDBMethods(g_apps.mContext);
        db_comp.CheckAndCreateTables_InstallationData();
        ArrayList<SignDataModel> exp_rec_entity = db_comp.SelectRecords_InstallationSync1();

        SE_ImageDBMethods complaintDBMethods = new SE_ImageDBMethods(g_apps.mContext, g_apps);
        // Also refreshes the field used by SyncHULListData, so the HUL sync sees the same
        // complaint list that coloured the icon.
        SelectComplaintData = dbMethods.SelectHulComplaintData();
        ArrayList<VisitImagesDBEntity> offlineCmplEntity = complaintDBMethods.SelectOfflineImagesForSync();
        ArrayList<VisitImagesDBEntity> receeOflineImg = complaintDBMethods.SelectOfflineReceeImagesForSync();
        ArrayList<VisitImagesDBEntity> hulOflineImg = complaintDBMethods.SelectOfflineHULImagesForSync();

        if (exp_rec_entity.size() == 0 && offlineCmplEntity.size() == 0 && receeOflineImg.size() == 0 && hulOflineImg.size() == 0 && SelectComplaintData.size() == 0) {
            flagforsynchimage = false;
        } else {
            flagforsynchimage = true;
        }

        NavDrawerDBMethods dbm = new NavDrawerDBMethods(g_apps.mContext);
        dbm.CheckAndCreateTables();
        // SynImageCheck mirrors the icon colour on g_apps; dialog only starts SynAuto(true) while
        // it reads "red".
        if (flagforsynchimage) {
            rec.setIcon(R.drawable.synch_image_color);
            g_apps.SynImageCheck = "red";
        } else {
            rec.setIcon(R.drawable.synch_image);
            g_apps.SynImageCheck = "white";
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.search) {

        } else if (id == R.id.logout) {
            // Logout needs a connection because it goes through a server request; offline, only a
            // toast is shown and the session stays.
            if (LoginScreenActivity.InternetConnection.checkConnection(this)) {

                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("Logout").setMessage("Are you sure you want to Log out?");
                builder1.setCancelable(true);
                builder1.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The cast relies on g_apps.mContext being this activity, which
                                // onCreate sets.
                                g_apps.logout_Controller = new Logout_Controller((NavigationDrawerActivity) g_apps.mContext, g_apps, iHttpAsyncTask, NavigationDrawerActivity.this, m_sys_cd, apikey);
                                g_apps.logout_Controller.SetLogoutRequest();
                            }
                        });

                builder1.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

            } else {
                Toast.makeText(g_apps.mContext, "No Internet Connection!", Toast.LENGTH_SHORT).show();
            }
        }else if (id == R.id.action_synch) {
            // Uses the flag computed by the last onCreateOptionsMenu, so with a white icon the tap
            // does nothing.
            if (flagforsynchimage) {
                if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                    // Installation records are queued before the image uploads. The photos of an
                    // installation not yet on the server wait for its answer, which links them to
                    // its id (Update_Controller then has them sent); the image syncs send the rest.
                    SynchInstallationdataData(g_apps.mContext, g_apps);
                    SynchImageData(g_apps.mContext, g_apps);
                    SynchReceeImageData(g_apps.mContext, g_apps);
                    SyncHULListData(g_apps.mContext, g_apps);

                } else {
                    staticUtilsMethods.showMsg(
                            g_apps.navigationDrawerActivity,
                            "FIELDAPP",
                            "",
                            "Please connect to internet.");
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends one checklist request per stored HUL complaint, each with a new SignNo_Controller.
     * g_apps.signno_Controller ends up holding the last one, which APIResult uses to parse every
     * task 40 reply.
     */
    private void SyncHULListData(Context mContext, gApps g_apps) {

        SelectComplaintData.clear();
        SelectComplaintData = dbMethods.SelectHulComplaintData();
        Log.i("SelectList123", String.valueOf(SelectComplaintData.size()));

        for (int i = 0; i < SelectComplaintData.size(); i++) {

            // Loads only the checklist rows of this complaint, keyed by its f_complaint_cd.
            SelectChecklistData = dbMethods.SelectChecklistData(SelectComplaintData.get(i).f_complaint_cd);

            // The role, user and reference values inside the request come from the stored
            // complaint row, not from this session's fields.
            g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, "navigation", f_ref_cd, f_role_cd);
            g_apps.signno_Controller.SetHulChecklistRequest(SelectComplaintData.get(i).f_role_cd,SelectComplaintData.get(i).f_usr_cd,
                    SelectComplaintData.get(i).f_ref_cd,SelectComplaintData.get(i).f_complaint_cd,SelectComplaintData.get(i).f_ele_replacement_required,
                    SelectComplaintData.get(i).f_status,SelectComplaintData.get(i).m_remark,
                    SelectChecklistData);
        }
    }

    /**
     * Uploads every pending HUL image, each in its own AsyncTask; the element code passed is the
     * current value of elment_cd.
     */
    public void SynchHULImageData(gApps g_apps) {

        SE_ImageDBMethods complaintDBMethods = new SE_ImageDBMethods(g_apps.mContext);
        complaintDBMethods.CheckAndCreateReceeTables();
        String api_key = apikey;
        // Creating the recee tables first means the HUL image query below finds its table even on
        // a fresh install.
        image_entity = complaintDBMethods.selectHULImageforSync();

            if (image_entity.size() != 0) {

                for (int i = 0; i < image_entity.size(); i++) {

                    VisitImagesDBEntity img_entity = new VisitImagesDBEntity();
                    img_entity.m_photo_url = image_entity.get(i).m_photo_url;
                    img_entity.imageid = image_entity.get(i).imageid;
                    img_entity.sig = image_entity.get(i).sig;
                    img_entity.header = image_entity.get(i).header;
                    img_entity.f_inst_dets_id = image_entity.get(i).f_inst_dets_id;

                    // The row's f_inst_dets_id is sent as the installation id and its header as
                    // the image name.
                    UploadHULFileToServer asyncT = new UploadHULFileToServer(img_entity.imageid, img_entity.m_photo_url, img_entity.sig, api_key, img_entity.f_inst_dets_id,elment_cd,img_entity.header);
                    asyncT.execute();

                }
            }

    }

    /**
     * Uploads every pending recee image linked to an installation id. It also works out each
     * image's element code and count from its header.
     */
    private void SynchReceeImageData(Context mContext, gApps g_apps) {

        elementListId.clear();
        elementList.clear();
        SE_ImageDBMethods complaintDBMethods = new SE_ImageDBMethods(g_apps.mContext);
        complaintDBMethods.CheckAndCreateReceeTables();
        String api_key = apikey;
        // Every pending recee image is read here; rows still carrying installation id 0 are
        // skipped in the loop below.
        image_entity = complaintDBMethods.selectReceeImageforSync();
        ReceeElementMaster_DBMethods objReceeElementDB = new ReceeElementMaster_DBMethods(g_apps.mContext);
        // The element master rows are the names searched for inside each image header.
        ArrayList<ReceeElementDataModel> receeElementData = objReceeElementDB.SelectReceeElementMasterForInstallation();
        for (ReceeElementDataModel status : receeElementData) {
            elementListId.add(status.m_sys_cd);
            elementList.add(status.m_name);
        }
        if (image_entity.size() != 0) {

            for (int i = 0; i < image_entity.size(); i++) {

                VisitImagesDBEntity img_entity = new VisitImagesDBEntity();
                img_entity.m_photo_url = image_entity.get(i).m_photo_url;
                img_entity.imageid = image_entity.get(i).imageid;
                img_entity.sig = image_entity.get(i).sig;
                img_entity.height = image_entity.get(i).height;
                img_entity.breadth = image_entity.get(i).breadth;
                img_entity.length = image_entity.get(i).length;
                img_entity.remark = image_entity.get(i).remark;
                img_entity.header = image_entity.get(i).header;
                img_entity.gallerybitmap = image_entity.get(i).gallerybitmap;
                img_entity.f_inst_dets_id = image_entity.get(i).f_inst_dets_id;
                // Not yet linked to an installation id: sent once the installation's answer links it.
                if (img_entity.f_inst_dets_id == 0) {
                    continue;
                }

                // Reset for each image so that a header matching no element sends code 0 and an
                // empty count instead of the previous image's values.
                elment_cd = 0;
                element_cnt = "";
                for (int k = 0; k < receeElementData.size(); k++) {
                    // The first master row whose name occurs in the header wins, so master order
                    // decides when two names both occur. Example: name "Board" and header "Board3"
                    // give that row's code and count "3".
                    if (img_entity.header.contains(receeElementData.get(k).m_name)) {
                        // The two fixed headers, compared case-insensitively, still get the
                        // element code but send an empty count.
                        if (!img_entity.header.equalsIgnoreCase("Store Entrance") && !img_entity.header.equalsIgnoreCase("Implementation sheet")) {
                            elment_cd = receeElementData.get(k).m_sys_cd;
                            element_cnt = img_entity.header.replace(receeElementData.get(k).m_name, "");
                        } else {
                            elment_cd = receeElementData.get(k).m_sys_cd;
                            element_cnt = "";
                        }
                        break;
                    }
                }
                // Missing measurements become "0" and a missing remark becomes a single space, so
                // every text part of the multipart body gets a value.
                if (img_entity.height == null) {
                    img_entity.height = "0";
                }
                if (img_entity.breadth == null) {
                    img_entity.breadth = "0";
                }
                if (img_entity.length == null) {
                    img_entity.length = "0";
                }
                if (img_entity.remark == null) {
                    img_entity.remark = " ";
                }

                // execute() uses AsyncTask's default serial executor, so these uploads run one
                // after another, each showing its own progress dialog.
                UploadReceeFileToServer asyncT = new UploadReceeFileToServer(img_entity.gallerybitmap, img_entity.imageid, img_entity.m_photo_url, img_entity.sig, api_key, img_entity.f_inst_dets_id, elment_cd, img_entity.header, img_entity.height, img_entity.breadth, img_entity.length, img_entity.remark, element_cnt);
                asyncT.execute();

            }
        }
    }

    /**
     * Uploads all pending plain images linked to an installation id. When there are none pending,
     * a toast is shown unless the flow came from recee.
     */
    private void SynchImageData(Context mContext, gApps g_apps) {
        try {
            SE_ImageDBMethods complaintDBMethods = new SE_ImageDBMethods(mContext, g_apps);
            complaintDBMethods.CheckAndCreateTables();
            // This local list hides the static Image_entity field; the field itself is not changed
            // here.
            ArrayList<VisitImagesDBEntity> Image_entity = complaintDBMethods.selectImageforSync();

            if (Image_entity.size() != 0) {

                for (int i = 0; i < Image_entity.size(); i++) {

                    VisitImagesDBEntity img_entity = new VisitImagesDBEntity();
                    img_entity.m_photo_url = Image_entity.get(i).m_photo_url;
                    img_entity.imageid = Image_entity.get(i).imageid;
                    img_entity.sig = Image_entity.get(i).sig;
                    img_entity.f_inst_dets_id = Image_entity.get(i).f_inst_dets_id;
                    // Not yet linked to an installation id: sent once the installation's answer links it.
                    if (img_entity.f_inst_dets_id == 0) {
                        continue;
                    }

                    UploadFileToServer asyncT = new UploadFileToServer(img_entity.imageid, img_entity.m_photo_url, img_entity.sig, apikey, img_entity.f_inst_dets_id);
                    asyncT.execute();

                }
            } else {
                // The empty-queue toast is suppressed when the flow came from recee.
                if (g_apps.fromRecee != 1) {
                    Toast.makeText(g_apps.mContext, "No data available.", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("NavigationDrawer-SynchLocComplaintData image" + staticUtilsMethods.getStackTrace(ex));
        }

    }


    /**
     * Sends one update request per stored installation row whose schedule id differs from the row
     * just before it, so consecutive duplicates send once. Example: ids 5, 5, 7, 5 send requests
     * for 5, 7 and 5.
     */
    private void SynchInstallationdataData(Context mContext, gApps g_apps) {
        try {
            OfflineDataDBMethods complaintDBMethods = new OfflineDataDBMethods(mContext, g_apps);
            complaintDBMethods.CheckAndCreateTables_InstallationData();
            // Resetting the marker to 0 means the first row is always sent.
            g_apps.cmp_cd_sync = 0;
            ArrayList<SignDataModel> entityCmpl = complaintDBMethods.SelectRecords_InstallationSync1();

            if (entityCmpl.size() != 0) {

                for (int i = 0; i < entityCmpl.size(); i++) {

                    if (g_apps.cmp_cd_sync != entityCmpl.get(i).inst_sched_sys_cd) {
                        g_apps.flagForOfflineSync = 1;
                        // offlineComplaintData must be set before the call below, which reads
                        // every field of the request from it.
                        g_apps.offlineComplaintData = entityCmpl.get(i);
                        g_apps.cmp_cd_sync = entityCmpl.get(i).inst_sched_sys_cd;

                        // Each call stores a new Update_Controller on g_apps, so task 9 replies
                        // are parsed by the last one created.
                        callAPIToUpdateComplaint(entityCmpl.get(i).inst_sched_sys_cd, g_apps);
                    }
                }
            } else {
                // The toast is shown only when no installation row is pending.
                Toast.makeText(g_apps.mContext, "No data available.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("NavigationDrawer-SynchLocComplaintData" + staticUtilsMethods.getStackTrace(ex));
        }

    }


    private void callAPIToUpdateComplaint(int inst_sched_sys_cd1, gApps g_apps) {


        // Copies every field of the stored offline row into the controller in constructor order,
        // with the schedule id passed as a string.
        g_apps.update_Controller = new Update_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, String.valueOf(inst_sched_sys_cd1), g_apps.offlineComplaintData.cd_inst,
                g_apps.offlineComplaintData.m_deployment_done_by, g_apps.offlineComplaintData.m_deployment_date,
                g_apps.offlineComplaintData.m_store_incharge_contact, g_apps.offlineComplaintData.m_store_incharge_nm,
                g_apps.offlineComplaintData.status_id, g_apps.offlineComplaintData.m_remark, g_apps.offlineComplaintData.user_cd,
                g_apps.offlineComplaintData.ticket_id, g_apps.offlineComplaintData.m_deployment_mobile_no,
                g_apps.offlineComplaintData.m_deployed_qnt, g_apps.offlineComplaintData.so_phone, g_apps.offlineComplaintData.so_name,
                g_apps.offlineComplaintData.sgc_no,g_apps.offlineComplaintData.m_permission_remark, g_apps.offlineComplaintData.remark,
                g_apps.offlineComplaintData.f_remark_id,g_apps.offlineComplaintData.m_actual_deployment_date, g_apps.offlineComplaintData.m_start_time,
                g_apps.offlineComplaintData.m_start_latitude, g_apps.offlineComplaintData.m_start_longitude,g_apps.offlineComplaintData.m_end_time,
                g_apps.offlineComplaintData.m_end_latitude, g_apps.offlineComplaintData.m_end_longitude, g_apps.offlineComplaintData.emp_code
        );
        g_apps.update_Controller.SetJobTicketRequest();

    }

    /**
     * Positions match the order of the drawer list loaded in onCreate. Unknown values only close
     * the drawer. Every position except 0 and 9 sets toExit to 0, so
     * the next back press returns to the dashboard.
     */
    private void selectItem(int position) {

        try {
            Fragment fragment = null;

            boolean mLoadFragment1 = false;
            FragmentManager fragmentManager = getSupportFragmentManager();
            switch (position) {
                case 0:
                    // Position 0 clears the shared sgc_no and shows the dashboard; it does not
                    // change toExit.
                    g_apps.sgc_no = "";
                    dashboardFragment = DashboardFragment.getInstance();
                    fragmentManager.beginTransaction().replace(R.id.content_frame, dashboardFragment).commit();
                    break;
                case 1:
                    g_apps.toExit = 0;
                    // Position 1 opens another screen through the role-based helper and leaves the
                    // fragment in content_frame unchanged.
                    staticUtilsMethods.showDPApprovalActivity(this, f_role_cd);
                    break;
                case 2:
                    g_apps.toExit = 0;
                    // All drawer fragments are committed under the same tag; replace removes the
                    // previous fragment, so only the current one holds it.
                    materialPickupFragment = MaterialPickupFragment.getInstance();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, materialPickupFragment, "Fragment One")
                            .commit();
                    FragmentUtil.printActivityFragmentList(fragmentManager);
                    break;
                case 3:
                    g_apps.toExit = 0;
                    materialDispatchFragment = MaterialDispatchFragment.getInstance();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, materialDispatchFragment, "Fragment One")
                            .commit();
                    FragmentUtil.printActivityFragmentList(fragmentManager);
                    break;
                case 4:
                    g_apps.toExit = 0;
                    attendanceFragment = AttendanceFragment.getInstance();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, attendanceFragment, "Fragment One")
                            .commit();
                    FragmentUtil.printActivityFragmentList(fragmentManager);
                    break;
                case 5:
                    g_apps.toExit = 0;
                    installationFragment = InstallationFragment.getInstance();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, installationFragment, "Fragment One")
                            .commit();
                    FragmentUtil.printActivityFragmentList(fragmentManager);
                    break;
                case 6:
                    g_apps.toExit = 0;
                    receeInstallationFragment = ReceeInstallationFragment.getInstance();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, receeInstallationFragment, "Fragment One")
                            .commit();
                    FragmentUtil.printActivityFragmentList(fragmentManager);
                    break;
                case 7:
                    g_apps.toExit = 0;
                    // Position 7 starts Send_LogDB on top of this activity; the drawer still
                    // closes after the switch.
                    Intent n = new Intent(this, Send_LogDB.class);
                    startActivity(n);
                    break;
                case 8:
                    g_apps.toExit = 0;
                    hulComplaintFragment = HULComplaintFragment.getInstance();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, hulComplaintFragment, "Fragment One")
                            .commit();
                    FragmentUtil.printActivityFragmentList(fragmentManager);
                    break;
                case 9:
                    // Position 9 only asks for exit confirmation; the activity ends only if Yes is
                    // chosen.
                    appExit();
                    break;

                default:
                    break;
            }

            if (mLoadFragment1) {
                FragmentManager mFragmentManager1 = getSupportFragmentManager();
                mFragmentManager1.beginTransaction().replace(R.id.content_frame, fragment).commit();

            }
            // Close the navigation drawer
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            // Runs for every position, including unknown ones, so any tap closes the drawer.
            drawer.closeDrawer(GravityCompat.START);
        } catch (Exception ex) {
            // Any failure in a transaction, such as a commit after the state was saved, is logged
            // and the current screen stays.
            Log.d(TAG, "selectItem: navigation Drawer == " + position + " -->" + ex);
            System.out.println("while fragment transaction --- " + ex);
        }
    }

    /**
     * Yes exports the database and finishes the activity; back cancels the dialog, but a touch
     * outside it does not.
     */
    private void appExit() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Exit").setMessage("Are you sure you want to Exit?");
        builder1.setCancelable(true);
        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        staticUtilsMethods.ExportDB("obrator.com.starexpress", "STAREXPRESS");
                        finish();

                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.setCanceledOnTouchOutside(false);
        alert11.show();
    }


    /**
     * The drawer's own module reply: the table holds only these modules, as after a login, and the
     * drawer list shows them.
     */
    public void setDrawerRequestData(LoginRequestDrawer[] loginRequestDrawerList) {
        try {
            // A null reply leaves both the cached table and the drawer list unchanged.
            if (loginRequestDrawerList != null) {
                db.open();
                // Dropping and recreating before the inserts means modules no longer in the reply
                // vanish from the table.
                db.drop();
                db.create();
                moduleList.clear();
                for (int i = 0; i < loginRequestDrawerList.length; i++) {
                    moduleList.add(loginRequestDrawerList[i].m_Module_name);
                    // The module name is written into all four columns; moduleList.get(i) is the
                    // name just added, because the list was cleared first.
                    db.insert(moduleList.get(i), moduleList.get(i), moduleList.get(i), moduleList.get(i));
                }
                // Redraws the drawer from the refilled moduleList.
                navigationItem.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("NavigationDrawerActivity-setDrawerRequestData" + staticUtilsMethods.getStackTrace(ex));
        }
    }

    public void setClientRequestData(ClientRequestData[] deliveryListRequestData) {

        DbAdapter db = new DbAdapter(this);
        ClientRequestData clientRequestDatas = new ClientRequestData();
        db.open();
        if (deliveryListRequestData != null) {

            try {
                for (ClientRequestData clientRequestData : deliveryListRequestData) {
                    ClientRequestData clientRequestDataArray = clientRequestData;
                    Log.d("clientIdList", clientRequestDataArray.m_sys_cd + "");
                }
            } catch (Exception ex) {
                staticUtilsMethods.LogIt("Login_Request-setLoginRequestOtpData" + staticUtilsMethods.getStackTrace(ex));
            }
        }

    }

    /**
     * The dialog cannot be dismissed without Ok, so the user must go through the sign-out steps
     * once the reply is shown.
     */
    public void setLogoutRequestData(String responseMessage) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Logout").setMessage(responseMessage);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clearing the preferences removes the stored key and user id, so the next
                        // onCreate cannot reuse this session.
                        SharedPreferences preferences = getSharedPreferences("my_preference", MODE_PRIVATE);
                        preferences.edit().clear().apply();

                        DbAdapter db = new DbAdapter(NavigationDrawerActivity.this);
                        db.open();
                        // The module table and the other local tables are removed before the login
                        // screen starts and this activity finishes.
                        db.deleteT();
                        deleteTables();

                        Intent loginIntent = new Intent(NavigationDrawerActivity.this, LoginScreenActivity.class);
                        startActivity(loginIntent);
                        finish();
                    }

                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Drops every listed local table through the shared helper. The readers in this file call
     * their CheckAndCreate method before querying, so the tables are created again when next
     * needed.
     */
    private void deleteTables() {

        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_clients");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_installtionPhotos");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("M_Version");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("M_StarHuB");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("M_State");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("M_Cities");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("M_Districts");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("M_Network");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("M_Units");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("T_Notification");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("T_Local_Notification");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("T_installtiondata");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_recee_element");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_remark");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_csp_images");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_Recee_images");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_status");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_status_recee");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_Noti_Time");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("t_Ticket_list");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("t_Ticket_details");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("t_Ticket_location");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("t_Time_in");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("M_User_Permission");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("t_Reference_Document");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("t_hul_Checklist");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("t_hul_ComplaintData");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_HUL_images");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_Elements");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_Correction");
        DatabaseHelper.getDatabaseHelperInstance(g_apps.mContext).DropTables("m_Parts");

    }

    public void setPhotoRequestData(InstallationPhoto[] photoRequestData) {
        Log.d("data", "" + photoRequestData);
        DbAdapter db = new DbAdapter(this);
        // A null array stores nothing; each photo's name fills every text column and its id is
        // passed as a string in the second argument.
        if (photoRequestData != null)
            try {
                for (int i = 0; i < photoRequestData.length; i++) {
                    installationphotoList.add(photoRequestData[i].m_name);
                    installationphotoListid.add(photoRequestData[i].m_sys_cd);
                    Log.d("clientList", photoRequestData[i].m_name + "");
                    db.open();
                    db.insertPhoto(installationphotoList.get(i), String.valueOf(installationphotoListid.get(i)),
                            installationphotoList.get(i), installationphotoList.get(i));
                }
            } catch (Exception ex) {
                staticUtilsMethods.LogIt("Login_Request-setLoginRequestOtpData" + staticUtilsMethods.getStackTrace(ex));
            }
    }

    public void setStatusRequestData(StatusDataModel[] statusDataModels) {

        StatusDataModel statusDataModels1 = new StatusDataModel();
        DbAdapter db = new DbAdapter(this);
        db.open();
        if (statusDataModels != null) {
            try {
                for (StatusDataModel statusDataModels2 : statusDataModels) {
                    statusDataModels1 = statusDataModels2;
                    int is_module = statusDataModels1.is_module;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Sends every stored plain image of one installation, using the id passed in rather than the
     * row's own id. This is the route by which the photos of an installation answered by the
     * server are sent.
     */
    public void calluploadimage(int installation_ID, String aPIKEY) {
        SE_ImageDBMethods complaintDBMethods = new SE_ImageDBMethods(g_apps.mContext);
        complaintDBMethods.CheckAndCreateTables();
        String api_key = aPIKEY;
        image_entity = complaintDBMethods.selectImage(String.valueOf(installation_ID));

            if (image_entity.size() != 0) {

                for (int i = 0; i < image_entity.size(); i++) {

                    VisitImagesDBEntity img_entity = new VisitImagesDBEntity();
                    img_entity.m_photo_url = image_entity.get(i).m_photo_url;
                    img_entity.imageid = image_entity.get(i).imageid;
                    img_entity.sig = image_entity.get(i).sig;

                    // Each image gets its own upload task; on success, onPostExecute marks the row
                    // synced for this installation id.
                    UploadFileToServer asyncT = new UploadFileToServer(img_entity.imageid, img_entity.m_photo_url, img_entity.sig, api_key, installation_ID);
                    asyncT.execute();

                }
            }

    }

    /**
     * Does the same header-to-element matching and default-filling as SynchReceeImageData, but for
     * one installation id given by the caller, so no row is skipped for a zero id.
     */
    public void calluploadReceeimage(int installation_ID, String aPIKEY) {

        elementListId.clear();
        elementList.clear();
        SE_ImageDBMethods complaintDBMethods = new SE_ImageDBMethods(g_apps.mContext);
        complaintDBMethods.CheckAndCreateReceeTables();
        String api_key = aPIKEY;
        // Only the recee images stored for this installation are read.
        image_entity = complaintDBMethods.selectReceeImage(String.valueOf(installation_ID));
        ReceeElementMaster_DBMethods objReceeElementDB = new ReceeElementMaster_DBMethods(g_apps.mContext);
        ArrayList<ReceeElementDataModel> receeElementData = objReceeElementDB.SelectReceeElementMasterForInstallation();
        for (ReceeElementDataModel status : receeElementData) {
            elementListId.add(status.m_sys_cd);
            elementList.add(status.m_name);
        }
        if (image_entity.size() != 0) {

            for (int i = 0; i < image_entity.size(); i++) {

                VisitImagesDBEntity img_entity = new VisitImagesDBEntity();
                img_entity.m_photo_url = image_entity.get(i).m_photo_url;
                img_entity.imageid = image_entity.get(i).imageid;
                img_entity.sig = image_entity.get(i).sig;
                img_entity.height = image_entity.get(i).height;
                img_entity.breadth = image_entity.get(i).breadth;
                img_entity.length = image_entity.get(i).length;
                img_entity.remark = image_entity.get(i).remark;
                img_entity.header = image_entity.get(i).header;
                img_entity.gallerybitmap = image_entity.get(i).gallerybitmap;

                // Reset per image so headers with no matching element send code 0 and an empty
                // count.
                elment_cd = 0;
                element_cnt = "";
                for (int k = 0; k < receeElementData.size(); k++) {
                    if (img_entity.header.contains(img_entity.header)) {
                        if (img_entity.header.contains(receeElementData.get(k).m_name)) {
                            if (!img_entity.header.equalsIgnoreCase("Store Entrance") && !img_entity.header.equalsIgnoreCase("Implementation sheet")) {
                                elment_cd = receeElementData.get(k).m_sys_cd;
                                element_cnt = img_entity.header.replace(receeElementData.get(k).m_name, "");
                            } else {
                                elment_cd = receeElementData.get(k).m_sys_cd;
                                element_cnt = "";
                            }
                            break;
                        }
                    }
                }
                if (img_entity.height == null) {
                    img_entity.height = "0";
                }
                if (img_entity.breadth == null) {
                    img_entity.breadth = "0";
                }
                if (img_entity.length == null) {
                    img_entity.length = "0";
                }
                if (img_entity.remark == null) {
                    img_entity.remark = " ";
                }

                // The caller's installation_ID is sent as m_inst_id, and on success the same id
                // marks the row synced.
                UploadReceeFileToServer asyncT = new UploadReceeFileToServer(img_entity.gallerybitmap, img_entity.imageid, img_entity.m_photo_url, img_entity.sig, api_key, installation_ID, elment_cd, img_entity.header, img_entity.height, img_entity.breadth, img_entity.length, img_entity.remark, element_cnt);
                asyncT.execute();

            }
        }
    }


    /**
     * Downloads on a background thread and then loads the image into the view through Picasso.
     */
    public void imgview(String m_photo_url, ImageView lhsViewImg, int id) {

        ImgView_AsyncTask mTask = new ImgView_AsyncTask(m_photo_url, lhsViewImg, id);
        mTask.execute();
    }

    /**
     * Blocks until the download ends, so it must run off the main thread; it returns null when the
     * connection fails or the data cannot be decoded.
     */
    public Bitmap getInputStream(URL url) {
        Bitmap bmp = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bmp = BitmapFactory.decodeStream(input);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }


    public void test(URL pURL) {
        getInputStream(pURL);
    }

    public void setimgformulr(String m_photo_url, ImageView imgEmpImage, int mPhotoId) {
        try {
            // Connects and decodes on the calling thread; any exception is printed and the view
            // keeps its previous image.
            URL url = new URL(photoUrl + m_photo_url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bmp = BitmapFactory.decodeStream(input);

            imgEmpImage.setImageBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setimgformulr1(String m_photo_url, ImageView imgEmpImage, int mPhotoId) {

        ImgView_AsyncTask mTask = new ImgView_AsyncTask(m_photo_url, imgEmpImage, mPhotoId);
        mTask.execute();
    }

    /**
     * Downloads the photo in the background and, when done, loads the same address into the view
     * through Picasso, resized to 110 by 110 and centre-cropped.
     */
    public class ImgView_AsyncTask extends AsyncTask<Void, Void, Void> {

        Bitmap b;
        private String url;
        private ImageView imageView;
        int j;
        private int photoId;

        public ImgView_AsyncTask(String photo, ImageView imgview, int photoId) {
            this.url = photo;
            this.imageView = imgview;

            this.photoId = photoId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                URL url = new URL(photoUrl + this.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                b = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();

                // j is set only after a successful download, so after a failure it stays 0 and
                // onPostExecute loads nothing.
                j = photoId;

            } catch (Exception e) {
                Log.d("image async error", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {

            // Every id from 1 to 28 does the same load; any other id leaves the view unchanged.
            if (j == 1) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 2) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 3) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 4) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 5) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 6) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 7) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 8) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 9) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 10) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 11) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 12) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 13) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 14) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 15) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 16) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 17) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 18) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 19) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 20) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 21) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 22) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 23) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 24) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 25) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 26) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 27) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
            if (j == 28) {
                Picasso.with(getApplicationContext()).load(photoUrl + url).resize(110, 110).centerCrop().into(imageView);
            }
        }
    }

    /**
     * Shows the bitmap decoded in the background directly instead of loading it again through
     * Picasso.
     */
    public class ImgView_AsyncTask1 extends AsyncTask<Void, Void, Void> {

        Bitmap b;
        private String url;
        private ImageView imageView;
        int j;
        private int photoId;

        public ImgView_AsyncTask1(String photo, ImageView imgview, int photoId) {
            this.url = photo;
            this.imageView = imgview;

            this.photoId = photoId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                URL url = new URL(photoUrl + this.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                b = BitmapFactory.decodeStream(input);

                // As in ImgView_AsyncTask, j is set only after a successful download.
                j = photoId;

            } catch (Exception e) {
                Log.d("image async error", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {

            // Ids 1 to 28 all show the bitmap; other ids, or a failed download, change nothing.
            if (j == 1) {
                imageView.setImageBitmap(b);
            }
            if (j == 2) {
                imageView.setImageBitmap(b);
            }
            if (j == 3) {
                imageView.setImageBitmap(b);
            }
            if (j == 4) {
                imageView.setImageBitmap(b);
            }
            if (j == 5) {
                imageView.setImageBitmap(b);
            }
            if (j == 6) {
                imageView.setImageBitmap(b);
            }
            if (j == 7) {
                imageView.setImageBitmap(b);
            }
            if (j == 8) {
                imageView.setImageBitmap(b);
            }
            if (j == 9) {
                imageView.setImageBitmap(b);
            }
            if (j == 10) {
                imageView.setImageBitmap(b);
            }
            if (j == 11) {
                imageView.setImageBitmap(b);
            }
            if (j == 12) {
                imageView.setImageBitmap(b);
            }
            if (j == 13) {
                imageView.setImageBitmap(b);
            }
            if (j == 14) {
                imageView.setImageBitmap(b);
            }
            if (j == 15) {
                imageView.setImageBitmap(b);
            }
            if (j == 16) {
                imageView.setImageBitmap(b);
            }
            if (j == 17) {
                imageView.setImageBitmap(b);
            }
            if (j == 18) {
                imageView.setImageBitmap(b);
            }
            if (j == 19) {
                imageView.setImageBitmap(b);
            }
            if (j == 20) {
                imageView.setImageBitmap(b);
            }
            if (j == 21) {
                imageView.setImageBitmap(b);
            }
            if (j == 22) {
                imageView.setImageBitmap(b);
            }
            if (j == 23) {
                imageView.setImageBitmap(b);
            }
            if (j == 24) {
                imageView.setImageBitmap(b);
            }
            if (j == 25) {
                imageView.setImageBitmap(b);
            }
            if (j == 26) {
                imageView.setImageBitmap(b);
            }
            if (j == 27) {
                imageView.setImageBitmap(b);
            }
            if (j == 28) {
                imageView.setImageBitmap(b);
            }
        }
    }


    public void CheckVersion() {
        try {
            // Nothing is checked until the version reply has filled all three values on g_apps.
            if (g_apps.mVersionEntity != null &&
                    g_apps.mVersionEntity.current_version != null &&
                    g_apps.mVersionEntity.allowed_version != null) {

                String strAppVersion = staticUtilsMethods.getBuildVersion(this);

                // Compares strings case-insensitively; any difference counts, so both older and
                // newer builds differ from current_version.
                if (!strAppVersion.equalsIgnoreCase(g_apps.mVersionEntity.current_version)) {
                    // A mismatch without force_upgrade lets the user carry on; only a forced
                    // upgrade blocks access and shows the dialog.
                    if (g_apps.mVersionEntity.force_upgrade) {
                        isAllowedAccess = false;
                        ShowVersionMessage();
                    }
                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("MainActivity-CheckVersion() " + staticUtilsMethods.getStackTrace(ex));
        }
    }

    public boolean ShowVersionMessage() {
        boolean isUpdate = false;
        // Returns true only when access is allowed; when blocked it shows the dialog and returns
        // false at once, without waiting for the user's choice.
        if (!isAllowedAccess) {
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
            alertDialog.setTitle("Field App: Version Warning!");
            alertDialog.setMessage("New Version " + g_apps.mVersionEntity.current_version + " is available.\nPlease Update Application?");
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Yes finishes this screen and opens the store address from
                    // ApplicationConstant.
                    finish();
                    ApplicationConstant.TriggeredClosed = true;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstant.playStoreUrl));
                    startActivity(intent);

                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ApplicationConstant.TriggeredClosed = true;

                    // No restarts from the splash screen in a new task, clearing the current one.
                    Intent i = new Intent(getApplicationContext(), SplashScreenActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);

                }
            });
            alertDialog.setCancelable(false);
            alertDialog.show();
            isUpdate = false;
        } else {
            isUpdate = true;
        }
        return isUpdate;
    }


    public void displayLocation() {
        try {
            double longitude = 0;
            double latitude = 0;
            GPSTracker gps;
            // A new GPSTracker is made on each call; when it reports no location, the coordinate
            // fields on g_apps keep their earlier values.
            gps = new GPSTracker(this);
            // check if GPS enabled
            if (gps.canGetLocation()) {
                Location mLocation = null;
                try {
                    mLocation = gps.getLocation();
                    latitude = 0.0;
                    longitude = gps.getLongitude();
                    String cityName = String.valueOf(latitude);
                    if (gps.canGetLocation()) {
                        latitude = gps.getLatitude();
                        longitude = gps.getLongitude();
                        Log.i("Inesle", "inIf");
                    } else {
                        latitude = mLocation.getLatitude();
                        longitude = mLocation.getLongitude();
                        Log.i("Inesle", "inelse");
                    }
                    System.out.println("debug lat long --> " + latitude + " , " + longitude);
                    // The same latitude and longitude are written as start, end and attendance
                    // positions on g_apps.
                    g_apps.startLat = String.valueOf(latitude);
                    g_apps.startLong = String.valueOf(longitude);
                    g_apps.endLat = String.valueOf(latitude);
                    g_apps.endLong = String.valueOf(longitude);
                    g_apps.attendanceLat = String.valueOf(latitude);
                    g_apps.attendanceLong = String.valueOf(longitude);
                    staticUtilsMethods.SysOutPrint("Location is: " + latitude + ", " + longitude);
                } catch (Exception ex) {
                    staticUtilsMethods.LogIt("MainActivity-displayLocation()-Location " + staticUtilsMethods.getStackTrace(ex));

                }
            }
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("CorobMainActivity-displayLocation()" + staticUtilsMethods.getStackTrace(ex));
            staticUtilsMethods.ToastShow(g_apps.mContext, "Something went wrong", false);
        }
    }


    /**
     * Sends every stored HUL image for one id; the element code passed is the current value of
     * elment_cd, and on success the row is marked synced for that id.
     */
    public void calluploadHULImage(int installation_ID, String aPIKEY) {
        SE_ImageDBMethods complaintDBMethods = new SE_ImageDBMethods(g_apps.mContext);
        // The HUL tables are created first, so the query finds them even if this is the first HUL
        // image.
        complaintDBMethods.CheckAndCreateHULTables();
        String api_key = aPIKEY;
        image_entity = complaintDBMethods.selectHULImage(String.valueOf(installation_ID));

        if (image_entity.size() != 0) {

            for (int i = 0; i < image_entity.size(); i++) {

                VisitImagesDBEntity img_entity = new VisitImagesDBEntity();
                img_entity.m_photo_url = image_entity.get(i).m_photo_url;
                img_entity.imageid = image_entity.get(i).imageid;
                img_entity.sig = image_entity.get(i).sig;
                img_entity.header = image_entity.get(i).header;

                UploadHULFileToServer asyncT = new UploadHULFileToServer(img_entity.imageid, img_entity.m_photo_url, img_entity.sig, api_key, installation_ID,elment_cd,img_entity.header);
                asyncT.execute();

            }
        }
    }

    private void registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both branches register the same filter, so the receiver is registered on API 23 and
            // higher; on older versions nothing is registered.
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterNetworkChanges() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is caught here, so onDestroy also works on versions where nothing was
            // registered.
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void changImgStat() {

    }


    /**
     * Runs the same syncs as the menu icon, gated on the flag from the last menu build. flagCheck
     * decides whether installation records are queued; the image and HUL syncs always run.
     */
    public void SynAuto(boolean flagCheck) {

        if (flagforsynchimage) {
            if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                if (flagCheck) {
                    SynchInstallationdataData(g_apps.mContext, g_apps);
                }
                SynchImageData(g_apps.mContext, g_apps);
                SynchReceeImageData(g_apps.mContext, g_apps);
                SyncHULListData(g_apps.mContext, g_apps);

            } else {
                staticUtilsMethods.showMsg(
                        g_apps.navigationDrawerActivity,
                        "FIELDAPP",
                        "",
                        "Please connect to internet.");
            }

            // Clearing SynImageCheck stops later dialog(true) calls from starting SynAuto(true)
            // again until onCreateOptionsMenu runs and sets the value again.
            g_apps.SynImageCheck = "";
        }

    }

    public void dialog(boolean value) {
        if (value) {
            // The online branch does not change visibility, so this message shows only if the
            // banner is still visible from an earlier offline call.
            tv_check_connection.setText("You are back Online");
            tv_check_connection.setBackgroundColor(Color.GREEN);
            tv_check_connection.setTextColor(Color.WHITE);
            // The handler is created on the main thread, so the Runnable runs there after 3000 ms.
            // It hides the banner and runs an image-only sync, which is skipped when the
            // SynAuto(true) below has already started a sync.
            final boolean syncNow = flagforsynchimage && g_apps.SynImageCheck.equals("red");
            Handler handler = new Handler();
            Runnable delayrunnable = new Runnable() {
                @Override
                public void run() {
                    tv_check_connection.setVisibility(View.GONE);
                    if (!syncNow) {
                        SynAuto(false);
                    }
                }
            };
            handler.postDelayed(delayrunnable, 3000);
            // Example: with pending rows and a red icon, syncNow is true, so SynAuto(true) runs
            // now and the delayed runnable only hides the banner; with a white icon the runnable
            // calls SynAuto(false), which does nothing unless the sync flag is set.
            if (g_apps.SynImageCheck.equals("red")) {
                Log.i("IconSynCheck", "if");
                SynAuto(true);
            } else {
                Log.i("IconSynCheck", "else");
            }
        } else {
            // Offline, the banner stays visible until a later dialog(true) schedules it to hide.
            tv_check_connection.setVisibility(View.VISIBLE);
            tv_check_connection.setText("No Internet");
            tv_check_connection.setBackgroundColor(Color.RED);
            tv_check_connection.setTextColor(Color.WHITE);
        }


    }

    /**
     * Sends one plain image as a multipart POST with the bearer key. The progress dialog blocks
     * touches while it runs, and onPostExecute marks the row synced only after HTTP 200.
     */
    public class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        String filename, imageid;
        String apikeys1;
        ProgressDialog pd;
        int sig1, inst_id;
        boolean uploaded;

        public UploadFileToServer(String img_id, String url, int sig, String apikeys, int installation_id) {

            imageid = img_id;
            filename = url;
            inst_id = installation_id;
            sig1 = sig;
            apikeys1 = apikeys;

        }

        @Override
        protected void onPreExecute() {

            // Each task shows its own progress dialog that the user cannot cancel; it is dismissed
            // in onPostExecute.
            pd = new ProgressDialog(NavigationDrawerActivity.this);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage("Uploading Images...");
            pd.show();
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        private String uploadFile() {
            String responseString = null;


            HttpClient httpclient = new DefaultHttpClient();
            // The plain image upload endpoint; the API key is sent as a bearer token in the
            // Authorization header.
            HttpPost httppost = new HttpPost("https://app.service.example/api/V1/AddinstallationPhotos");
            httppost.addHeader("Authorization", "Bearer " + apikeys1);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                            }
                        });

                // The file is read only when the request is sent, so a missing file ends in an
                // IOException, leaving uploaded false.
                File sourceFile = new File(filename);
                // Adding file data to http body
                try {
                    entity.addPart("m_inst_id", new StringBody(String.valueOf(inst_id)));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The sig value is sent as m_scheduled_id.
                entity.addPart("m_scheduled_id", new StringBody(String.valueOf(sig1)));
                try {
                    entity.addPart("f_photo_id", new StringBody(imageid));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The user id comes from the static copy made in onCreate.
                entity.addPart("usr_cd", new StringBody(m_sys_cd1));
                entity.addPart("installation_file", new FileBody(sourceFile));

                // totalSize is set here only; the progress listener above does nothing with the
                // byte count.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                Log.d("response", response + "");
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                Log.d("statusCode", statusCode + "");
                // Only status 200 sets uploaded; any other status returns a message and leaves the
                // row pending for the next sync.
                if (statusCode == 200) {
                    uploaded = true;
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                    // Drops the first and last characters, so a quoted body such as "done" becomes
                    // done.
                    responseString = responseString.substring(1, responseString.length() - 1);
                    System.out.println(responseString);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                // Network and file errors are turned into the result string; uploaded stays false,
                // so the row is not marked.
                Log.d("error ", e.toString());
                responseString = e.toString();
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("", "Response from server: " + result);

            pd.dismiss();
            // The row is marked synced only after an HTTP 200 reply, while the device reports a
            // connection. The result string is only logged. invalidateOptionsMenu then reruns
            // onCreateOptionsMenu, which recolours the sync icon.
            if (uploaded && staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                SE_ImageDBMethods dbMeth = new SE_ImageDBMethods(g_apps.mContext);
                dbMeth.updatesync(imageid, inst_id);
            }
            g_apps.navigationDrawerActivity.invalidateOptionsMenu();
            super.onPostExecute(result);
        }

    }

    /**
     * Sends one recee image with its element code, title, measurements, remark and count; a
     * gallery bitmap, if present, is written to a file first.
     */
    public class UploadReceeFileToServer extends AsyncTask<Void, Integer, String> {
        String filename, imageid, apikeys1, hth, bth, lth, rem, elm_cd, ele_name;
        ProgressDialog pd;
        int sig1, inst_id, ele_cd;
        Bitmap bitmap;
        boolean uploaded;

        public UploadReceeFileToServer(Bitmap galleryimg, String img_id, String url, int sig, String apikeys, int installation_id, int element_cd, String element_name, String height, String breadth, String length, String remark, String elem_cd) {
            imageid = img_id;
            filename = url;
            inst_id = installation_id;
            sig1 = sig;
            apikeys1 = apikeys;
            ele_cd = element_cd;
            ele_name = element_name;
            hth = height;
            bth = breadth;
            lth = length;
            rem = remark;
            elm_cd = elem_cd;
            bitmap = galleryimg;
        }

        @Override
        protected void onPreExecute() {

            pd = new ProgressDialog(NavigationDrawerActivity.this);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage("Uploading Images...");
            pd.show();
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        private String uploadFile() {
            String responseString = null;


            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost("https://app.service.example/api/V1/AddReceeDeploymentScheduledPhoto");
            httppost.addHeader("Authorization", "Bearer " + apikeys1);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                            }
                        });

                // A gallery bitmap is written to a local file before upload
                File sourceFile;
                // With a gallery bitmap, the image is saved as JPEG at quality 100 to one fixed
                // file in app storage, and that file is uploaded instead of filename.
                if (bitmap != null) {
                    String strMyImagePath = getFilesDir().getPath().toString() + "/gallery_img.jpg";

                    sourceFile = new File(strMyImagePath);
                    OutputStream outStream = null;

                    outStream = new BufferedOutputStream(new FileOutputStream(sourceFile));
                    // Each task overwrites the same file; with the default serial executor, one
                    // task's upload ends before the next task writes it.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.close();

                } else {
                    // Without a bitmap, the stored path is uploaded directly.
                    sourceFile = new File(filename);
                }
                // Adding file data to http body
                try {
                    entity.addPart("m_inst_id", new StringBody(String.valueOf(inst_id)));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // For recee images the sig value is sent as f_inst_sch_id.
                entity.addPart("f_inst_sch_id", new StringBody(String.valueOf(sig1)));
                try {
                    entity.addPart("f_photo_id", new StringBody(imageid));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Element code, header title and the three measurements follow the user id;
                // missing measurements were already set to "0" by the caller.
                entity.addPart("usr_cd", new StringBody(m_sys_cd1));
                entity.addPart("f_element_cd", new StringBody(String.valueOf(ele_cd)));
                entity.addPart("m_element_title", new StringBody(ele_name));
                entity.addPart("recee_height", new StringBody(hth));
                entity.addPart("recee_length", new StringBody(String.valueOf(lth)));
                entity.addPart("recee_breadth", new StringBody(String.valueOf(bth)));
                entity.addPart("recee_remark", new StringBody(rem));
                // m_element_count carries elm_cd, the count text the caller took from the header.
                entity.addPart("m_element_count", new StringBody(elm_cd));
                entity.addPart("installation_file", new FileBody(sourceFile));

                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                Log.d("response", response + "");
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                Log.d("statusCode", statusCode + "");
                if (statusCode == 200) {
                    uploaded = true;
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                    // As in the plain upload, the first and last characters of the 200 reply are
                    // removed before logging.
                    responseString = responseString.substring(1, responseString.length() - 1);
                    System.out.println("debug upload images --> " + responseString);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                Log.d("error ", e.toString());
                responseString = e.toString();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("", "Response from server: " + result);
            System.out.println("debug upload images result --> " + result);
            pd.dismiss();
            // Marks the recee image row synced only after an HTTP 200 reply, while the device
            // reports a connection.
            if (uploaded && staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                SE_ImageDBMethods dbMeth = new SE_ImageDBMethods(g_apps.mContext);
                dbMeth.updateReceeSync(imageid, inst_id);
            }
            update_image = 0;
            g_apps.navigationDrawerActivity.invalidateOptionsMenu();
            super.onPostExecute(result);
        }

    }

    /**
     * Sends one HUL image to its own endpoint; the complaint id, reference, user and role identify
     * the complaint the image belongs to.
     */
    public class UploadHULFileToServer extends AsyncTask<Void, Integer, String> {
        String filename, imageid, apikeys1, hth, bth, lth, rem, elm_cd, ele_name;
        ProgressDialog pd;
        int sig1, inst_id, ele_cd;
        boolean uploaded;

        public UploadHULFileToServer(String img_id, String url, int sig, String apikeys, int installation_id, int element_cd, String element_name) {
            imageid = img_id;
            filename = url;
            inst_id = installation_id;
            sig1 = sig;
            apikeys1 = apikeys;
            ele_cd = element_cd;
            ele_name = element_name;
        }

        @Override
        protected void onPreExecute() {

            pd = new ProgressDialog(NavigationDrawerActivity.this);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage("Uploading Images...");
            pd.show();
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        private String uploadFile() {
            String responseString = null;


            HttpClient httpclient = new DefaultHttpClient();
            // The HUL image endpoint; the key is again sent as a bearer token.
            HttpPost httppost = new HttpPost("https://app.service.example/api/V1/insert_hul_img_data");
            httppost.addHeader("Authorization", "Bearer " + apikeys1);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                            }
                        });

                // The sig value is sent as f_complaint_cd, and f_ref_cd comes from the session
                // preferences.
                File sourceFile = new File(filename);
                // Adding file data to http body
                entity.addPart("f_complaint_cd", new StringBody(String.valueOf(sig1)));
                try {
                    entity.addPart("f_ref_cd", new StringBody(f_ref_cd));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The image header is sent as m_img_name; user id and role come from this
                // activity's session fields, not from the static user id copy.
                entity.addPart("m_img_name", new StringBody(ele_name));
                entity.addPart("f_usr_cd", new StringBody(m_sys_cd));
                entity.addPart("f_role_cd", new StringBody(f_role_cd));
                entity.addPart("hul_img_file", new FileBody(sourceFile));

                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                Log.d("response", response + "");
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                Log.d("statusCode", statusCode + "");
                if (statusCode == 200) {
                    uploaded = true;
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                    // As in the other uploads, the reply loses its first and last characters
                    // before logging.
                    responseString = responseString.substring(1, responseString.length() - 1);
                    System.out.println("debug upload images --> " + responseString);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                Log.d("error ", e.toString());
                responseString = e.toString();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("", "Response from server: " + result);
            System.out.println("debug upload images result --> " + result);
            pd.dismiss();
            // Marks the HUL image row synced only after an HTTP 200 reply, while the device
            // reports a connection.
            if (uploaded && staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                SE_ImageDBMethods dbMeth = new SE_ImageDBMethods(g_apps.mContext);
                dbMeth.updateHULSync(imageid, inst_id);
            }
            update_image = 0;
            g_apps.navigationDrawerActivity.invalidateOptionsMenu();
            super.onPostExecute(result);
        }

    }

}
