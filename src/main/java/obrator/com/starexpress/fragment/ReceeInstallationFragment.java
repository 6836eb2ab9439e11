/*
 * Drives the recee installation screen: an SGC number lookup fills the form, the start button
 * checks an FE code and records a start time, and the update button checks the chosen status,
 * remark and photos before saving. A confirmed update is written to local SQLite tables through
 * insertInstallationData and the image DB methods, then sent through Update_Controller when a
 * connection is available, and APIResult hands each reply to a controller by task id. The gApps
 * application object holds state shared with other screens: start and end coordinates and times,
 * the plan date, the SGC number, the controllers, and the image position and dimensions read back
 * in onResume. Photo slots live in str_visitImageR, which stays index-aligned with
 * receeElementDataAddMore, so slot i holds the photo for element i and carries imageid i + 1.
 */
package obrator.com.starexpress.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import obrator.com.starexpress.LoadImageTask;
import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.DbAdapter;
import obrator.com.starexpress.controller.SignNo_Controller;
import obrator.com.starexpress.controller.Update_Controller;
import obrator.com.starexpress.model.ReceeElementDataModel;
import obrator.com.starexpress.model.ReceeElementPhotoModel;
import obrator.com.starexpress.model.ReceeStatusDataModel;
import obrator.com.starexpress.model.RemarkDataModel;
import obrator.com.starexpress.model.SignDataModel;
import obrator.com.starexpress.model.UpdateModelData;
import obrator.com.starexpress.model.adapter.ReceeImagesAdapter;
import obrator.com.starexpress.model.sql.OfflineDataDBMethods;
import obrator.com.starexpress.model.sql.ReceeElementMaster_DBMethods;
import obrator.com.starexpress.model.sql.RemarkMaster_DBMethods;
import obrator.com.starexpress.model.sql.SE_ImageDBMethods;
import obrator.com.starexpress.model.sql.StatusMaster_DBMethods;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;
import obrator.com.starexpress.view.ScanActivity;
import obrator.com.starexpress.view.ShowImageToDeleteActivity;
import obrator.com.starexpress.view.ShowImageToDeleteActivity1;
import obrator.com.starexpress.view.polypicker.ImagePickerActivity;

/**
 * Implements IHttpAsyncTask so the controllers it creates can hand server replies back through
 * APIResult. The LoadImageTask.Listener callbacks are implemented with empty bodies.
 */
public class ReceeInstallationFragment extends Fragment implements IHttpAsyncTask, LoadImageTask.Listener {

    /**
     * Intent extra key for the target slot id. It goes out on both the picker and the gallery
     * intents. For picker results (request 139) it comes back as a String array of slot ids,
     * parallel to the picked URIs.
     */
    public static final String EXTRA_SELECTION_IMAGE_VIEW = "com.obrator.polypicker.extra.selection_iv";
    /**
     * Static, so other code can reach the SGC field through the class. onCreateView points it at
     * the newly inflated view every time, so it only refers to a live view after that method has
     * run.
     */
    public static EditText signNo = null;
    /**
     * Backing field for getInstance; once set, it keeps the same fragment object and all of its
     * list fields for the life of the process.
     */
    static ReceeInstallationFragment fragment = null;
    @BindView(R.id.IV_scanbarcode)
    ImageView IV_scanbarcode;
    @BindView(R.id.planing_date)
    TextView planing_date;
    @BindView(R.id.client)
    TextView client;
    @BindView(R.id.clientName)
    TextView clientName;
    @BindView(R.id.jobticket)
    TextView jobticket;
    @BindView(R.id.ticketNo)
    TextView ticketNo;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.store)
    TextView store;
    @BindView(R.id.storName)
    TextView storName;
    @BindView(R.id.locality)
    TextView locality;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.remarkIMg)
    ImageView remarkIMg;
    @BindView(R.id.searchButton)
    Button searchButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.elementName)
    TextView elementName;
    @BindView(R.id.quty_no)
    TextView quty_no;
    @BindView(R.id.remark_layout)
    LinearLayout remark_layout;
    @BindView(R.id.deployment_date)
    TextView deployment_date;
    @BindView(R.id.deployment_dates)
    TextView deployment_dates;
    @BindView(R.id.ref_document_id)
    TextView ref_document_id;
    @BindView(R.id.ll_fe_re_code)
    LinearLayout ll_fe_re_code;
    @BindView(R.id.form)
    LinearLayout form;
    @BindView(R.id.statusIMg)
    ImageView statusIMg;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.update)
    Button update;
    @BindView(R.id.more_grid_image)
    RecyclerView more_grid_image;
    @BindView(R.id.installation_view)
    RecyclerView installation_view;
    @BindView(R.id.storeStatus)
    TextView storeStatus;
    @BindView(R.id.tv_ticketNo)
    TextView tv_ticketNo;
    @BindView(R.id.deployed_by)
    EditText deployed_by;
    @BindView(R.id.mobile_no)
    EditText mobile_no;
    @BindView(R.id.store_incharge_name)
    EditText store_incharge_name;
    @BindView(R.id.store_incharge_mobile)
    EditText store_incharge_mobile;
    @BindView(R.id.storage_details)
    LinearLayout storage_details;
    @BindView(R.id.deployment_details)
    LinearLayout deployment_details;
    @BindView(R.id.so_no)
    EditText so_no;
    @BindView(R.id.so_no_txt)
    TextView so_no_txt;
    @BindView(R.id.so_name)
    EditText so_name;
    @BindView(R.id.sgc_no)
    EditText sgc_no;
    @BindView(R.id.sgc_no_txt)
    TextView sgc_no_txt;
    @BindView(R.id.permission_remark)
    EditText permission_remark;
    @BindView(R.id.permission_remark_txt)
    TextView permission_remark_txt;
    @BindView(R.id.btn_start)
    Button btn_start;
    @BindView(R.id.so_name_txt)
    TextView so_name_txt;
    @BindView(R.id.remark_edittext)
    EditText remark_edittext;
    @BindView(R.id.et_ReName)
    TextView et_ReName;
    @BindView(R.id.et_FeCode)
    EditText et_FeCode;
    /**
     * Coordinates read from GPSTracker whenever photos come back in onActivityResult. They are
     * copied into every new slot entity, including the empty placeholders, so placeholders carry
     * the last known location.
     */
    public String lat;
    public String lon;
    /**
     * Application-wide state object, shared with other screens, that carries times, coordinates,
     * controllers and image hand-off values between this fragment and the activities it starts.
     */
    gApps g_apps;
    ImageView aiv;
    VisitImagesDBEntity entity;
    private SignDataModel signDataModel;
    ReceeImagesAdapter receeImagesAdapter;
    LocationManager locationManager;
    @BindView(R.id.imagesView)
    RelativeLayout imagesView;
    @BindView(R.id.moreImg)
    Button moreImg;
    int inst_id;
    private ReceeImagesAdapter adapter;
    DashboardFragment dashboardFragment;

    /**
     * aloctQnt is parsed from the record's m_qty in setSignRequestData, and dployqnt from
     * et_dploy_qnty in afterClickUpdate. For Recee Done the deployed quantity must be non-zero and
     * at most the allocated one. For example, allocated 4 with deployed 5 is rejected, while
     * deployed 4 passes.
     */
    int aloctQnt = 0;
    int dployqnt = 0;

    String mobilke;

    /**
     * Set to 1 when a status choice shows the element photo grid and to 0 when it hides the grid.
     */
    int im = 0;

    @BindView(R.id.et_dploy_qnty)
    TextView et_dploy_qnty;
    @BindView(R.id.et_internal_remark)
    EditText et_internal_remark;

    /**
     * m_sys_cd of the chosen status, taken from statusListId at the same index as the picked
     * statusList entry. It starts at 0, so the remark query in onCreateView asks for status 0
     * until a status is chosen or loaded.
     */
    private int statusId = 0;
    /**
     * m_sys_cd of the chosen remark, taken from remarkListId at the picked index or loaded from
     * the server record; it is saved with the installation data as f_remark_id.
     */
    private int remarkId;

    private String email;
    private String m_sys_cd;
    private String apikey;
    public IHttpAsyncTask iHttpAsyncTask;

    File mediaFile = null;

    private String f_role_cd;
    private String f_ref_cd;
    int installationId;


    String first6name;
    String lastname;
    private String selected_img_id;

    DbAdapter db;
    private String convertImage;

    Array[][] array;

    private final int MY_CAMERA_REQUEST_CODE = 101;
    private final int REQUEST_TAKE_IMAGE = 100;
    /**
     * Request code shared by both delete-image screens. Its result blanks the slot at
     * g_apps.imagepositiontodelete.
     */
    public final int INTENT_REQUEST_REMOVE_IMAGES = 1120;
    private int jobId;

    private String filePath;


    private String imgPath;

    int itd = 0;
    private int imageid1;

    public int element = 0;
    private String photoIdPos;

    private String mCurrentPhotoPath;

    private final int IMAGE_EDIT_REQUEST = 30;

    private String filename;

    /**
     * Parallel lists: statusList.get(i) is shown in the dialog and statusListId.get(i) is its id.
     * Both must be filled and cleared together, or a pick stores the wrong id.
     */
    private ArrayList<Integer> statusListId = new ArrayList<Integer>();
    private ArrayList<String> statusList = new ArrayList<String>();

    /**
     * Parallel remark names and ids, rebuilt by remarkCheck for one status or by remarkall for
     * every remark. The remark dialog shows remarkList and takes the id from the same index.
     */
    private ArrayList<Integer> remarkListId = new ArrayList<Integer>();
    private ArrayList<String> remarkList = new ArrayList<String>();

    private ArrayList<Integer> photoIdList = new ArrayList<Integer>();
    private ArrayList<String> photoTitleList = new ArrayList<String>();
    /**
     * Element ids and names offered by the add-more dialog. REListBlank collects the names of
     * elements whose slot still has no photo, and is used to block adding a second copy of such an
     * element.
     */
    private ArrayList<Integer> REListId = new ArrayList<Integer>();
    private ArrayList<String> REList = new ArrayList<String>();
    private ArrayList<String> REListBlank = new ArrayList<String>();
    private String leftImgSH;
    private String selectedImagePath;

    private int mYear, mMonth, mDay;
    List<String> clientList = new ArrayList<String>();
    List<String> filterdNames = new ArrayList<String>();
    List<String> filterdId = new ArrayList<String>();
    List<String> clientIdList = new ArrayList<String>();
    List<String> jobList = new ArrayList<String>();
    List<Integer> jobIdList = new ArrayList<Integer>();
    List<String> storeNameList = new ArrayList<String>();
    List<String> storeIdList = new ArrayList<String>();
    List<String> storeStatusList = new ArrayList<String>();
    List<String> storeId = new ArrayList<String>();

    List<String> storeidCodeList = new ArrayList<String>();

    /**
     * Element list read from the master table for the chosen status. After a status choice,
     * receeElementDataAddMore refers to this same list object, so changes through one name show
     * through the other.
     */
    ArrayList<ReceeElementDataModel> receeElementData = new ArrayList<>();
    /**
     * The element list the grid shows, one entry per photo slot. Add-more appends to it, and
     * setSignRequestData replaces it with the titles of the server photos.
     */
    ArrayList<ReceeElementDataModel> receeElementDataAddMore = new ArrayList<>();
    /**
     * A fresh copy of the installation element master, used only to count the base elements. Slots
     * whose imageid minus one is below this count get the strict photo checks.
     */
    ArrayList<ReceeElementDataModel> receeElementData1 = new ArrayList<>();

    /**
     * strURIs holds the URIs of the last picked batch. str_visitImage holds every photo picked
     * since the last clear, in arrival order. str_visitImageII is set to the same list object on
     * each pick, so afterwards both names show the same contents.
     */
    ArrayList<String> strURIs = null;
    public ArrayList<VisitImagesDBEntity> str_visitImage = new ArrayList<VisitImagesDBEntity>();
    public ArrayList<VisitImagesDBEntity> str_visitImageII = new ArrayList<VisitImagesDBEntity>();
    /**
     * str_visitImageR has one slot per element in receeElementDataAddMore, with placeholders whose
     * m_photo_url is "" until a photo fills the slot at imageid - 1. str_visitImageR1 holds the
     * server photos shown for statuses whose work is already recorded.
     */
    public ArrayList<VisitImagesDBEntity> str_visitImageR = new ArrayList<VisitImagesDBEntity>();
    public ArrayList<VisitImagesDBEntity> str_visitImageR1 = new ArrayList<VisitImagesDBEntity>();
    private final int CAMERA_IMG19_REQUEST = 26;

    private File photofile;

    private final int REQUEST_CODE_ASK_PERMISSIONS_LOCATION = 124;

    /**
     * Prefix joined to the relative m_photo_url of server photos before they are passed to the
     * read-only image screen.
     */
    public String photoUrl = "https://app.example/storage/ReceeImages/";

    /**
     * Lazily creates one shared instance and returns it on every later call, so list fields
     * survive across view recreations unless onCreateView, resetFields or clrImageAL clear them.
     */
    public static ReceeInstallationFragment getInstance() {
        if (fragment == null) {
            fragment = new ReceeInstallationFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds the @BindView fields, then fills shared app state.
        // ButterKnife.bind must run before any bound view is touched.
        View view = inflater.inflate(R.layout.star_recee_installation_fragment, container, false);
        ButterKnife.bind(this, view);
        Log.i("Check1234", "inCreate");
        getActivity().setTitle("Recee Installation");
        db = new DbAdapter(getActivity());
        db.open();
        g_apps = ((gApps) getActivity().getApplication());
        // g_apps.mContext is used as the Context for DB helpers, dialogs and toasts throughout.
        // fromRecee = 1 is the condition the SGC lookups check before sending a request.
        g_apps.mContext = getActivity();
        g_apps.fromRecee = 1;
        // This fragment is passed to every controller as its callback, so replies come back into
        // APIResult.
        iHttpAsyncTask = this;
        g_apps.CheckImage = true;

        locationManager = (LocationManager) g_apps.mContext.getSystemService(Context.LOCATION_SERVICE);

        signNo = (EditText) view.findViewById(R.id.signNo);
        // Login values saved in the "my_preference" file. m_sys_cd must be present and numeric:
        // Integer.parseInt below throws NumberFormatException for null or non-digit text.
        SharedPreferences prefs = getActivity().getSharedPreferences("my_preference", Context.MODE_PRIVATE);
        email = prefs.getString("email", null);
        m_sys_cd = prefs.getString("m_sys_cd", null);
        apikey = prefs.getString("apikey", null);
        f_role_cd = prefs.getString("f_role_cd", null);
        f_ref_cd = prefs.getString("f_ref_cd", null);
        first6name = prefs.getString("first6name", null);
        lastname = prefs.getString("lastname", null);
        mobilke = prefs.getString("mobilke", null);

        g_apps.userCd = Integer.parseInt(m_sys_cd);
        g_apps.apik = apikey;


        more_grid_image.setHasFixedSize(true);
        // Photo grid with two columns.
        more_grid_image.setLayoutManager(new GridLayoutManager(g_apps.mContext, 2));

        view.setFocusableInTouchMode(true);
        view.requestFocus();

        ll_fe_re_code.setVisibility(View.GONE);

        g_apps.sgc_no = "";

        // The fragment is reused through getInstance, so the status lists still hold the previous
        // load. They are cleared before refilling so that entries do not repeat.
        if (statusList != null) {
            statusList.clear();
        }
        if (statusListId != null) {
            statusListId.clear();
        }

        // Loads the statuses allowed for installation into the parallel status lists, keeping
        // index i of the names aligned with index i of the ids.
        StatusMaster_DBMethods dbMethods = new StatusMaster_DBMethods(g_apps.mContext);
        ArrayList<ReceeStatusDataModel> statusData = dbMethods.SelectReceeStatusMasterForInstallation();
        for (ReceeStatusDataModel status : statusData) {
            statusListId.add(status.m_sys_cd);
            statusList.add(status.m_name);
        }

        // Loads the remarks for the current statusId (0 on a fresh instance). remarkCheck and
        // remarkall rebuild these lists later.
        RemarkMaster_DBMethods dbMethods2 = new RemarkMaster_DBMethods(g_apps.mContext);
        ArrayList<RemarkDataModel> remarkData = dbMethods2.SelectRemarkMasterForInstallation(statusId);
        for (RemarkDataModel remark : remarkData) {
            remarkListId.add(remark.m_sys_cd);
            remarkList.add(remark.m_remark);
        }

        signNo.setText("");

        db.open();
        Cursor c = db.fetchAllClientData();
        db.fetchAllPhotoTitleData().close();
        db.fetchAllPhotoData().close();
        while (c.moveToNext()) {
            c.getString(1);
            c.getString(2);
        }
        c.close();

        if (g_apps.sgc_no.length() != 0) {
            if (LoginScreenActivity.InternetConnection.checkConnection(getActivity())) {
                if (g_apps.fromRecee == 1) {
                    g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, g_apps.sgc_no, f_ref_cd, f_role_cd);
                    g_apps.signno_Controller.SetJobTicketRequest();
                }
            }
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every bound view exists when resetFields hides panels and
        // clears text.
        resetFields();

    }

    /**
     * ButterKnife routes clicks on each listed view id to this method, and the switch dispatches
     * on R.id constants. A view does nothing on click unless its id is both listed here and given
     * a case.
     */
    @OnClick({2131296453, 2131297075, 2131296504, 2131296931, 2131297249, 2131297081, 2131296958, 2131296959,
            2131296953, 2131296839, 2131296639, 2131296650, 2131296652, 2131296653, 2131296654, 2131296655, 2131296656,
            2131296657, 2131296658, 2131296640, 2131296641, 2131296642, 2131296643, 2131296644, 2131296645, 2131296646,
            2131296647, 2131296648, 2131296649, 2131296651, 2131297003, 2131296266, 2131297076, 2131296413, 2131296726,
            2131296970, 2131296727, 2131296971, 2131296728, 2131296972, 2131296729, 2131296973})
    public void onClick(View view) {
        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        switch (view.getId()) {
            case R.id.IV_scanbarcode:
                // On API 23 and later, a missing camera permission only triggers the request;
                // onRequestPermissionsResult does not start the scan, so the user taps the icon
                // again after granting.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (g_apps.mContext.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                    } else {

                        scanQrCode(view);
                    }
                } else {
                    scanQrCode(view);
                }
                break;
            // Start needs location permission, non-null start coordinates, an FE code, a network
            // connection and the GPS provider, checked in that order, and each failure shows its
            // own message. The search resets startLat and startLong to empty strings, which still
            // pass the null check.
            case R.id.btn_start:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (g_apps.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
                    } else {
                        if (g_apps.startLat != null && g_apps.startLong != null) {
                            if (et_FeCode.getText().toString().equals("")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter FE code.");
                            } else {
                                if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        // On this branch the location refresh runs before the FE
                                        // check request; the pre-23 branch below calls them in the
                                        // opposite order.
                                        g_apps.navigationDrawerActivity.displayLocation();
                                        checkFE();
                                    } else {
                                        showGPSDisabledAlertToUser();
                                    }
                                } else {
                                    Toast.makeText(g_apps.mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            staticUtilsMethods.showMsg(getActivity(), "STAREXPRESS", "", "Please enable location services");
                        }
                    }
                } else {

                    if (g_apps.startLat != null && g_apps.startLong != null) {
                        if (et_FeCode.getText().toString().equals("")) {
                            staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter FE code.");
                        } else {
                            if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    checkFE();
                                    g_apps.navigationDrawerActivity.displayLocation();
                                } else {
                                    showGPSDisabledAlertToUser();
                                }
                            } else {
                                Toast.makeText(g_apps.mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        staticUtilsMethods.showMsg(getActivity(), "STAREXPRESS", "", "Please enable location services");

                    }

                }
                break;

            // Reads g_apps.planDate as yyyy-MM-dd by fixed character positions: 0 to 3 for the
            // year, 5 to 6 for the month, and 8 to 9 for the day. One is subtracted from the month
            // because DatePickerDialog months start at zero, so month text "03" opens the picker
            // on index 2.
            case R.id.planing_date:
                Calendar.getInstance();
                mYear = Integer.parseInt(g_apps.planDate.substring(0, 4));
                mMonth = Integer.parseInt(g_apps.planDate.substring(5, 7)) - 1;
                mDay = Integer.parseInt(g_apps.planDate.substring(8, 10));

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar cal = Calendar.getInstance();
                                cal.setTimeInMillis(0); // clears otherwise current time values are included
                                cal.set(year, monthOfYear, dayOfMonth);
                                Date date = cal.getTime(); // new date with selected date
                                // The picked date is shown as dd-MMM-yyyy but stored in
                                // g_apps.planDate as yyyy-MM-dd. That stored form is what gets
                                // saved as the actual deployment date and what this picker parses
                                // on its next opening.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                                String dpdate = sdf.format(date);

                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                String dpdate1 = sdf1.format(date);

                                g_apps.planDate = dpdate1;

                                planing_date.setText(dpdate);
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
                break;

            // Opens on today's date. The max and min dates below are both set to now, so today is
            // the only date the picker accepts.
            case R.id.deployment_date:
                // Get Current Date
                final Calendar c1 = Calendar.getInstance();
                mYear = c1.get(Calendar.YEAR);
                mMonth = c1.get(Calendar.MONTH);
                mDay = c1.get(Calendar.DAY_OF_MONTH);


                final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar cal = Calendar.getInstance();
                                cal.setTimeInMillis(0); // clears otherwise current time values are included
                                cal.set(year, monthOfYear, dayOfMonth);
                                Date date = cal.getTime(); // new date with selected date
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                                String dpdate = sdf.format(date);
                                deployment_date.setText(dpdate);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                datePickerDialog.show();


                break;

            // A new search clears all photo slots and add-more lists and resets the next image id
            // to "9". With a non-empty SGC number, an online device and fromRecee set, it sends
            // the job ticket lookup; its reply arrives as task 12 or 29 in APIResult.
            case R.id.searchButton:
                clrImageAL();
                REList.clear();
                REListId.clear();
                REListBlank.clear();
                g_apps.imgidn = "9";
                if (signNo.getText().toString().equalsIgnoreCase("")) {
                    staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter SGC no.");
                } else {
                    if (LoginScreenActivity.InternetConnection.checkConnection(getActivity())) {
                        if (g_apps.fromRecee == 1) {
                            // Clears the previous job's start and end coordinates before a new
                            // lookup, so a location fix can only be stored for the new job.
                            g_apps.startLat = "";
                            g_apps.startLong = "";
                            g_apps.endLat = "";
                            g_apps.endLong = "";

                            // Stores the SGC number in shared state before the request; the FE
                            // check reuses it from there.
                            g_apps.sgc_no = signNo.getText().toString();
                            g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, signNo.getText().toString(), f_ref_cd, f_role_cd);
                            g_apps.signno_Controller.SetJobTicketRequest();
                        }

                    } else {

                        staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "No Internet Connection!.");
                    }
                }
                break;

            // Shows the reference documents screen in content_frame. addToBackStack lets Back
            // return here, and toExit is set to 8 in shared state before the switch.
            case R.id.ref_document_id:
                g_apps.toExit = 8;
                Fragment fragment = new ViewReferenceDocumentsFragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, fragment, "Ref_doc");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            // Status picker opened from the icon; it behaves like the status text handler below. A
            // pick stores the status id, clears the extra remark fields, reloads the remarks for
            // that status and resets the remark label. It then prepares the photo grid according
            // to the status name.
            case R.id.statusIMg:
                Dialog dialog11 = new Dialog(getActivity());
                dialog11.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog11.setCancelable(true);
                dialog11.setContentView(R.layout.job_list_dialog);
                ListView jobListData1 = (ListView) dialog11.findViewById(R.id.jobList);
                ArrayAdapter adapter11 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, statusList);
                jobListData1.setAdapter(adapter11);
                jobListData1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                        dialog11.dismiss();
                        status.setText(statusList.get(position));
                        statusId = statusListId.get(position);
                        remark_hide_all();
                        remarkCheck(statusId);
                        remark.setText("-- Select Remark --");
                        // Recee Done loads the installation element set, renames it with addcnt
                        // and shows the add-more button. Attempted and cancelled uses its own
                        // element set without add-more. Any other status hides the grid. Every
                        // branch first clears the photo slots, because they belong to the previous
                        // element list.
                        if (status.getText().toString().equalsIgnoreCase("Recee Done")) {
                            clrImageAL();
                            more_grid_image.setVisibility(View.VISIBLE);
                            ReceeElementMaster_DBMethods dbMethods_re = new ReceeElementMaster_DBMethods(g_apps.mContext);
                            receeElementData = dbMethods_re.SelectReceeElementMasterForInstallation();
                            // Both fields now refer to the same list object, so the names addcnt
                            // writes and any element appended later change receeElementData as
                            // well.
                            receeElementDataAddMore = receeElementData;
                            addcnt();
                            Log.i("ReeceDataList", String.valueOf(receeElementData.size()));
                            // The adapter gets the element list but no slot list. Slots are
                            // created on the first photo result, when a new adapter is built with
                            // str_visitImageR.
                            receeImagesAdapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, 5);
                            more_grid_image.setAdapter(receeImagesAdapter);
                            im = 1;
                            moreImg.setVisibility(View.VISIBLE);
                            update.setVisibility(View.VISIBLE);
                        } else if (status.getText().toString().equalsIgnoreCase("Attempted and cancelled")) {
                            clrImageAL();
                            more_grid_image.setVisibility(View.VISIBLE);
                            ReceeElementMaster_DBMethods dbMethods_re = new ReceeElementMaster_DBMethods(g_apps.mContext);
                            receeElementData = dbMethods_re.SelectReceeElementMasterForAnC();
                            receeElementDataAddMore = receeElementData;
                            addcnt();
                            Log.i("ReeceDataList", String.valueOf(receeElementData.size()));
                            receeImagesAdapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, 5);
                            more_grid_image.setAdapter(receeImagesAdapter);
                            im = 1;
                            moreImg.setVisibility(View.GONE);
                            update.setVisibility(View.VISIBLE);
                        } else {
                            clrImageAL();
                            more_grid_image.setVisibility(View.GONE);
                            imagesView.setVisibility(View.GONE);
                            moreImg.setVisibility(View.GONE);
                            im = 0;
                            update.setVisibility(View.VISIBLE);
                        }

                    }
                });
                dialog11.show();
                break;
            // Same status handling as the icon handler above. The only differences are the extra
            // logging and dismissing the dialog after the fields are updated.
            case R.id.status:
                Dialog dialog1 = new Dialog(requireActivity());
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setCancelable(true);
                dialog1.setContentView(R.layout.job_list_dialog);
                ListView jobListData = (ListView) dialog1.findViewById(R.id.jobList);
                ArrayAdapter adapter1 = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, statusList);
                jobListData.setAdapter(adapter1);
                jobListData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        status.setText(statusList.get(position));
                        statusId = statusListId.get(position);
                        remark_hide_all();
                        remarkCheck(statusId);
                        remark.setText("-- Select Remark --");

                        Log.i("ReeceDataListview", String.valueOf(parent.getItemAtPosition(position)));
                        Log.i("ReeceDataList", String.valueOf(status.getText()));
                        dialog1.dismiss();
                        if (status.getText().toString().equalsIgnoreCase("Recee Done")) {
                            clrImageAL();
                            more_grid_image.setVisibility(View.VISIBLE);
                            ReceeElementMaster_DBMethods dbMethods_re = new ReceeElementMaster_DBMethods(g_apps.mContext);
                            receeElementData = dbMethods_re.SelectReceeElementMasterForInstallation();
                            receeElementDataAddMore = receeElementData;
                            addcnt();


                            Log.i("ReeceDataList", String.valueOf(receeElementData.size()));
                            receeImagesAdapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, 5);
                            more_grid_image.setAdapter(receeImagesAdapter);
                            im = 1;
                            moreImg.setVisibility(View.VISIBLE);
                            update.setVisibility(View.VISIBLE);

                        } else if (status.getText().toString().equalsIgnoreCase("Attempted and cancelled")) {
                            clrImageAL();
                            more_grid_image.setVisibility(View.VISIBLE);
                            ReceeElementMaster_DBMethods dbMethods_re = new ReceeElementMaster_DBMethods(g_apps.mContext);
                            receeElementData = dbMethods_re.SelectReceeElementMasterForAnC();
                            receeElementDataAddMore = receeElementData;
                            addcnt();
                            Log.i("ReeceDataList", String.valueOf(receeElementData.size()));
                            receeImagesAdapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, 5);
                            more_grid_image.setAdapter(receeImagesAdapter);
                            im = 1;
                            moreImg.setVisibility(View.GONE);
                            update.setVisibility(View.VISIBLE);
                        } else {
                            clrImageAL();
                            more_grid_image.setVisibility(View.GONE);
                            imagesView.setVisibility(View.GONE);
                            moreImg.setVisibility(View.GONE);
                            im = 0;
                            update.setVisibility(View.VISIBLE);
                        }

                    }
                });
                dialog1.show();
                break;

            // Update needs location permission, non-null end coordinates, a network connection and
            // the GPS provider. It refreshes the location through the drawer activity, then runs
            // afterClickUpdate's checks.
            case R.id.update:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (g_apps.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
                    } else {

                        if (g_apps.endLat != null && g_apps.endLong != null) {

                            if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    g_apps.navigationDrawerActivity.displayLocation();
                                    afterClickUpdate();
                                } else {
                                    showGPSDisabledAlertToUser();
                                }
                            } else {
                                Toast.makeText(g_apps.mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            staticUtilsMethods.showMsg(getActivity(), "STAREXPRESS", "", "Please enable location services");
                        }
                    }
                } else {

                    if (g_apps.endLat != null && g_apps.endLong != null) {

                        if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                g_apps.navigationDrawerActivity.displayLocation();
                                afterClickUpdate();
                            } else {
                                showGPSDisabledAlertToUser();
                            }
                        } else {
                            Toast.makeText(g_apps.mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        staticUtilsMethods.showMsg(getActivity(), "STAREXPRESS", "", "Please enable location services");
                    }

                }
                break;
            // The remark icon and the remark text open the same picker, which lists whatever
            // remarkCheck or remarkall last loaded.
            case R.id.remarkIMg:
                remarkDialog();
                break;
            case R.id.remark:
                remarkDialog();
                break;
            // Adding an element is capped at 20 slots and needs at least one slot, because slots
            // only exist after the first photo result. It is also refused while any base element
            // slot lacks a photo.
            case R.id.moreImg:
                if (str_visitImageR.size() < 20) {
                    if (str_visitImageR.size() != 0) {
                        int cnt1 = 0;

                        // A slot counts as a base element when imageid - 1 is below the size of
                        // the installation master. For example, with 3 base elements, slots with
                        // imageid 1 to 3 must have photos, while an added slot with imageid 4 is
                        // not checked here.
                        for (int i = 0; i < str_visitImageR.size(); i++) {
                            int img = Integer.parseInt(str_visitImageR.get(i).imageid) - 1;
                            ReceeElementMaster_DBMethods dbMethods_re = new ReceeElementMaster_DBMethods(g_apps.mContext);
                            receeElementData1 = dbMethods_re.SelectReceeElementMasterForInstallation();
                            if (img < receeElementData1.size()) {
                                if (str_visitImageR.get(i).m_photo_url.equalsIgnoreCase("")) {
                                    staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please click " + receeElementDataAddMore.get(i).m_name + " image.");
                                    cnt1++;
                                    break;
                                }
                            }
                        }
                        if (cnt1 == 0) {
                            String[] name = {""};
                            Dialog dialogRE = new Dialog(getActivity());
                            dialogRE.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialogRE.setCancelable(true);
                            dialogRE.setContentView(R.layout.job_list_dialog);
                            ListView REData = (ListView) dialogRE.findViewById(R.id.jobList);
                            // The add-more lists are rebuilt from the master table each time the
                            // dialog opens, and the duplicate counter element is reset, so earlier
                            // dialogs leave no state behind.
                            REListId.clear();
                            REList.clear();
                            REListBlank.clear();
                            element = 0;
                            ReceeElementMaster_DBMethods dbMethods_re = new ReceeElementMaster_DBMethods(g_apps.mContext);
                            ArrayList<ReceeElementDataModel> REData1 = dbMethods_re.SelectReceeElementMasterForAddMore();
                            for (ReceeElementDataModel receeElement : REData1) {
                                REListId.add(receeElement.m_sys_cd);
                                REList.add(receeElement.m_name);
                            }

                            ArrayAdapter adapterRE = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, REList);
                            REData.setAdapter(adapterRE);
                            REData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    ReceeElementMaster_DBMethods dbMethods_re = new ReceeElementMaster_DBMethods(g_apps.mContext);
                                    ArrayList<ReceeElementDataModel> redata = dbMethods_re.SelectReceeElementMasterForInstallationAddMore(REListId.get(position));
                                    ArrayList<ReceeElementDataModel> redata1 = dbMethods_re.SelectReceeElementMasterForInstallationAddMore(REListId.get(position));

                                    // Before appending, collects the display names of every slot
                                    // that still has no photo. A name and a slot are paired by
                                    // their shared index.
                                    for (int re = 0; re < str_visitImageR.size(); re++) {
                                        if (str_visitImageR.get(re).m_photo_url.equalsIgnoreCase("")) {
                                            REListBlank.add(receeElementDataAddMore.get(re).m_name);
                                        }
                                    }

                                    dialogRE.dismiss();

                                    // Appends the element and a matching empty slot whose imageid
                                    // is the new list size. This keeps slot i at imageid i + 1,
                                    // the alignment that photo results and validation rely on.
                                    receeElementDataAddMore.add(redata.get(0));
                                    // Renames the new element with a running count, such as
                                    // "Signboard2" for the second Signboard, so each slot has its
                                    // own label.
                                    checkcnt(redata.get(0).m_name);
                                    VisitImagesDBEntity entity1 = new VisitImagesDBEntity();
                                    entity1.m_photo_url = "";
                                    entity1.imageid = String.valueOf(receeElementDataAddMore.size());
                                    entity1.m_sys_cd = "";
                                    entity1.Lat = lat;
                                    entity1.Lon = lon;
                                    str_visitImageR.add(entity1);

                                    // If an empty slot's name contains the chosen element's master
                                    // name, the append is undone by removing the last element and
                                    // the last slot. For example, an empty "Signboard2" blocks
                                    // adding another Signboard until that slot has a photo.
                                    if (REListBlank.size() != 0) {
                                        for (int eb = 0; eb < REListBlank.size(); eb++) {
                                            name[0] = REListBlank.get(eb);
                                            if (name[0].contains(redata1.get(0).m_name)) {
                                                element = element + 1;
                                            }
                                        }
                                        if (element != 0) {
                                            receeElementDataAddMore.remove(receeElementDataAddMore.size() - 1);
                                            str_visitImageR.remove(str_visitImageR.size() - 1);
                                            staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please click previous image to add same element");
                                        } else {
                                            // Adapter mode 0 with the slot list, the same form the
                                            // photo results use.
                                            receeImagesAdapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore,str_visitImageR, g_apps,0);
                                            more_grid_image.setAdapter(receeImagesAdapter);
                                        }
                                    } else {
                                        receeImagesAdapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, str_visitImageR,g_apps,0);
                                        more_grid_image.setAdapter(receeImagesAdapter);
                                    }
                                }
                            });
                            dialogRE.show();
                            more_grid_image.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(g_apps.mContext, "please click images", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(g_apps.mContext, "Images limit exceeded", Toast.LENGTH_LONG).show();
                }
                break;
            // Lists the store names and, on a pick, shows the store name, reveals the form and
            // update button, and asks for that store's details using the id at the same index in
            // storeIdList. With an empty list it only hides the form.
            case R.id.store:
                if (!storeNameList.isEmpty()) {
                    Dialog dialogstore = new Dialog(getActivity());
                    dialogstore.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogstore.setCancelable(true);
                    dialogstore.setContentView(R.layout.job_list_dialog);
                    ListView storeListData = (ListView) dialogstore.findViewById(R.id.jobList);
                    ColorDrawable sage = new ColorDrawable(this.getResources().getColor(R.color.ColorNavDrawerGroupHeaderPressed));
                    storeListData.setDivider(sage);
                    storeListData.setDividerHeight(1);
                    ArrayAdapter adapterStore = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, storeNameList);
                    storeListData.setAdapter(adapterStore);
                    storeListData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                            dialogstore.dismiss();
                            store.setText(storeNameList.get(position));
                            String idStore = storeIdList.get(position);
                            form.setVisibility(View.VISIBLE);
                            update.setVisibility(View.VISIBLE);
                            //get Store Details
                            getStoreDetails(idStore, jobId);
                        }
                    });
                    dialogstore.show();
                } else {
                    form.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Non-cancelable prompt shown when the GPS provider is off. Its positive button opens the
     * system location settings; the user then taps start or update again.
     */
    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(g_apps.mContext);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Goto Settings Page To Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Sends the trimmed FE code with the SGC number and login values stored in shared state. The
     * reply returns as task 35 in APIResult. When offline, nothing is sent and no message is
     * shown.
     */
    private void checkFE() {
        if (LoginScreenActivity.InternetConnection.checkConnection(getActivity())) {

            g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, g_apps.sgc_no, f_ref_cd, f_role_cd, et_FeCode.getText().toString().trim());
            g_apps.signno_Controller.checkFE();
        }
    }

    /**
     * Validates the form for the selected status and, once the user confirms, saves the update. On
     * hold requires a remark plus that remark's extra fields. Recee Done and Attempted and
     * cancelled go on to photo validation. Other statuses ask for confirmation, then save as On
     * hold does.
     */
    private void afterClickUpdate() {
        try {
            // A non-numeric quantity throws NumberFormatException here. The catch at the end logs
            // it, and the update is silently not started.
            if (!et_dploy_qnty.getText().toString().equalsIgnoreCase("")) {
                dployqnt = Integer.parseInt(et_dploy_qnty.getText().toString());
            }

            // On hold skips the deployment date and photo checks. Its remark must be set, and each
            // remark group needs its own extra field.
            if (status.getText().toString().equalsIgnoreCase("On hold")) {
                boolean holdcheck = false;
                if (remark.getText().toString().isEmpty()) {
                    staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter remarks.");
                } else {
                    if (remark.getText().toString().equalsIgnoreCase("Awaiting Permission Letter")) {
                        if (permission_remark.getText().toString().isEmpty()) {
                            staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter Permission Remark.");
                        } else {
                            holdcheck = true;
                        }
                    } else if (remark.getText().toString().equalsIgnoreCase("Awaiting SO Confirmation") || remark.getText().toString().equalsIgnoreCase("No internal mail")) {
                        // The SO remarks need an SO number of exactly 10 characters and an SO
                        // name; for example, a 9-character entry is rejected.
                        if (so_no.getText().toString().isEmpty()) {
                            staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter So Phone No.");
                        } else if (so_no.getText().toString().length() != 10) {
                            staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter 10 Digits So No.");
                        } else if (so_name.getText().toString().isEmpty()) {
                            staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter So Name.");
                        } else {
                            holdcheck = true;
                        }
                    } else if (remark.getText().toString().equalsIgnoreCase("-- Select Remark --")) {
                        // Only the permission-letter and SO remark groups can set holdcheck. With
                        // the placeholder, a message is shown; with any other remark, the method
                        // ends without a dialog.
                        staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter Remark.");
                    }
                    if (holdcheck) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                        builder1.setTitle("Star Express").setMessage("Are you sure you want to update installation details?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        saveAndSendUpdate();
                                        dialog.dismiss();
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
                    }

                }
            } else {
                // Every status other than On hold needs both a remark and a deployment date, and
                // the date message takes priority when both are missing.
                if (remark.getText().toString().isEmpty() || deployment_date.getText().toString().isEmpty()) {
                    if (deployment_date.getText().toString().isEmpty()) {
                        staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter deployment date.");
                    } else if (remark.getText().toString().isEmpty()) {
                        staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter remarks.");
                    }
                } else {
                    // The planning and deployment dates are compared as their dd-MMM-yyyy display
                    // texts, so they must match exactly.
                    if (status.getText().toString().equalsIgnoreCase("Recee Done") || status.getText().toString().equalsIgnoreCase("Attempted and cancelled")) {
                        String depDate = deployment_date.getText().toString(), plaDate = planing_date.getText().toString();

                        if (status.getText().toString().equalsIgnoreCase("Recee Done")) {

                            // Recee Done checks these in order and stops at the first failure:
                            // deployed quantity set and non-zero, not above the allocated
                            // quantity, a real remark chosen, and the same planning and deployment
                            // date. It then continues to photo validation.
                            if (dployqnt == 0 || et_dploy_qnty.getText().toString().isEmpty()) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter Deployed Quantity.");
                            } else if (aloctQnt < dployqnt)
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Deployed Quantity can not be greater than Allocated Quantity.");
                            else if (remark.getText().toString().equalsIgnoreCase("-- Select Remark --")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please Select Remark.");
                            } else if (!plaDate.equalsIgnoreCase(depDate)) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Planning date and Deployment date should be same.");
                            } else {

                                chechkforIstandAnC();
                            }
                        } else if (status.getText().toString().equalsIgnoreCase("Attempted and cancelled")) {
                            boolean attemptedCheck = false;
                            // Store Repeat needs an SGC number of exactly 8 characters. The
                            // placeholder remark is refused, and any other remark needs the
                            // 10-character SO number and the SO name.
                            if (remark.getText().toString().equalsIgnoreCase("Store Repeat")) {
                                if (sgc_no.getText().toString().isEmpty()) {
                                    staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter SGC No.");
                                } else if (sgc_no.getText().toString().length() != 8) {
                                    staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter 10 Digits So No.");
                                } else {
                                    attemptedCheck = true;
                                }
                            } else if (remark.getText().toString().equalsIgnoreCase("-- Select Remark --")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please Select Remark.");
                            } else {
                                if (so_no.getText().toString().isEmpty()) {
                                    staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter Phone No.");
                                } else if (so_no.getText().toString().length() != 10) {
                                    staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter 10 Digits So No.");
                                } else if (so_name.getText().toString().isEmpty()) {
                                    staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter So Name.");
                                } else {
                                    attemptedCheck = true;
                                }
                            }
                            // The date comparison runs even when a field check above failed, so
                            // two messages can appear in a row. Photo validation only starts when
                            // both checks pass.
                            if (!plaDate.equalsIgnoreCase(depDate)) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Planning date and Deployment date should be same.");
                            } else {
                                if (attemptedCheck) {

                                    chechkforIstandAnC();
                                }
                            }
                        }
                    } else {
                        // Statuses without photos, such as WIP, go straight to confirmation and
                        // save through saveAndSendUpdate.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                        builder1.setTitle("Star Express").setMessage("Are you sure you want to update installation details?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        saveAndSendUpdate();
                                        dialog.dismiss();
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
                    }
                }
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("R.id.update - " + e);
        }
    }

    /**
     * Stores the confirmed update on the device and, online, sends it to the server. Offline the
     * screen returns to the dashboard and the drawer's sync sends the record later.
     */
    private void saveAndSendUpdate() {
        // An empty SGC field is saved as 0; otherwise its digits are parsed, and non-digit text
        // throws NumberFormatException.
        int sgc_no_int;
        if (sgc_no.getText().toString().length() == 0) {
            sgc_no_int = 0;
        } else {
            sgc_no_int = Integer.parseInt(sgc_no.getText().toString());
        }
        // The end time is stamped before the local insert because insertInstallationData reads it
        // from g_apps rather than from a parameter.
        g_apps.endTime = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss").format(new Date());
        Log.i("Remarkstart", ":-" + remark.getText().toString());
        // The local record is written before the network check, so the update exists on the device
        // whichever branch follows.
        insertInstallationData(String.valueOf(signDataModel.inst_sched_sys_cd), signDataModel.cd_inst, deployed_by.getText().toString(), deployment_date.getText().toString(),
                store_incharge_mobile.getText().toString(), store_incharge_name.getText().toString(), statusId, et_internal_remark.getText().toString(), m_sys_cd, signDataModel.ticket_id, mobile_no.getText().toString(), et_dploy_qnty.getText().toString(), so_no.getText().toString(), so_name.getText().toString(),
                sgc_no_int, permission_remark.getText().toString(), remark_edittext.getText().toString(), remarkId, g_apps.planDate, f_role_cd, et_FeCode.getText().toString().trim());
        signNo.setText("");

        if (LoginScreenActivity.InternetConnection.checkConnection(getActivity())) {

            if (sgc_no.getText().toString().length() == 0) {
                sgc_no_int = 0;
            } else {
                sgc_no_int = Integer.parseInt(sgc_no.getText().toString());
            }
            // The server reply comes back as task 9 in APIResult and is handled by this same
            // controller through g_apps.update_Controller.
            g_apps.update_Controller = new Update_Controller(ReceeInstallationFragment.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, String.valueOf(signDataModel.inst_sched_sys_cd), signDataModel.cd_inst, deployed_by.getText().toString(), deployment_date.getText().toString(),
                    store_incharge_mobile.getText().toString(), store_incharge_name.getText().toString(), statusId, et_internal_remark.getText().toString(), m_sys_cd, signDataModel.ticket_id, mobile_no.getText().toString(), et_dploy_qnty.getText().toString(), so_no.getText().toString(), so_name.getText().toString(), sgc_no_int,
                    permission_remark.getText().toString(), remark_edittext.getText().toString(), remarkId, g_apps.planDate, g_apps.startTime, g_apps.startLat, g_apps.startLong, g_apps.endTime, g_apps.endLat, g_apps.endLong, et_FeCode.getText().toString().trim());
            g_apps.update_Controller.SetJobTicketRequest();

        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection! \n" + " We are saving data on your device.", Toast.LENGTH_LONG).show();
            g_apps.navigationDrawerActivity.invalidateOptionsMenu();
            dashboardFragment = DashboardFragment.getInstance();
            getFragmentManager().beginTransaction().replace(R.id.content_frame, dashboardFragment).commit();
        }
    }

    /**
     * Stamps the start time, hides the start button, locks the FE code and shows the form. Photo
     * views stay hidden for On hold and WIP and are shown for every other status.
     */
    public void afterClickStart() {
        //start btn call
        g_apps.startTime = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss").format(new Date());

        System.out.println("swappy start time" + g_apps.startTime);
        btn_start.setVisibility(View.GONE);
        et_FeCode.setEnabled(false);
        update.setVisibility(View.VISIBLE);
        form.setVisibility(View.VISIBLE);
        if (status.getText().toString().equalsIgnoreCase("on hold") || status.getText().toString().equalsIgnoreCase("WIP")) {
            more_grid_image.setVisibility(View.GONE);
            imagesView.setVisibility(View.GONE);
            moreImg.setVisibility(View.GONE);

        } else {
            moreImg.setVisibility(View.VISIBLE);
            imagesView.setVisibility(View.VISIBLE);
            more_grid_image.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adds a "1" to every element name except Store Entrance and Implementation sheet. It does
     * this only while the list is no larger than g_apps.REsize. Because receeElementDataAddMore
     * and receeElementData are the same list here, "Signboard" becomes "Signboard1".
     */
    private void addcnt() {
        for (int j = 0; j < receeElementDataAddMore.size(); j++) {
            if (receeElementDataAddMore.size() <= g_apps.REsize) {
                if (receeElementDataAddMore.get(j).m_name.equalsIgnoreCase("Store Entrance") || receeElementDataAddMore.get(j).m_name.equalsIgnoreCase("Implementation sheet")) {
                    receeElementDataAddMore.get(j).m_name = receeElementData.get(j).m_name;
                } else {
                    receeElementDataAddMore.get(j).m_name = receeElementData.get(j).m_name + "1";
                }
            }
        }
    }

    /**
     * Counts the elements whose name contains m_name, including the one just appended, and renames
     * the last one to m_name plus that count. For example, with "Signboard1" present, a new
     * "Signboard" makes the count 2 and becomes "Signboard2". It is called only right after an
     * append, so the list is never empty. The match is by substring.
     */
    private void checkcnt(String m_name) {
        int ccnt = 0, i = 0;
        for (ccnt = 0; ccnt < receeElementDataAddMore.size(); ccnt++) {
            if (receeElementDataAddMore.get(ccnt).m_name.contains(m_name)) {
                i = i + 1;
            }
        }
        receeElementDataAddMore.get(ccnt - 1).m_name = m_name + i;

    }

    /**
     * Clears all four photo lists. str_visitImageII may be the same object as str_visitImage, so
     * clearing one can empty both.
     */
    private void clrImageAL() {
        str_visitImage.clear();
        str_visitImageII.clear();
        str_visitImageR.clear();
        str_visitImageR1.clear();
    }

    /**
     * Validates every photo slot and, after the user confirms, saves the installation record and
     * one image row per slot. It then sends the update when online, or returns to the dashboard
     * when offline. Validation stops at the first failing slot.
     */
    public void chechkforIstandAnC() {
        try {
            int cnt1 = 0;
            SE_ImageDBMethods db = new SE_ImageDBMethods(g_apps.mContext);
            // Creates the recee image tables if needed before any image row is written.
            db.CheckAndCreateReceeTables();
            // At least one photo must have been picked in this session, or the method only shows
            // the compulsory images message.
            if (str_visitImageII.size() != 0) {
                ReceeElementMaster_DBMethods dbMethods_re = new ReceeElementMaster_DBMethods(g_apps.mContext);
                receeElementData1 = dbMethods_re.SelectReceeElementMasterForInstallation();

                for (int i = 0; i < str_visitImageR.size(); i++) {
                    int img = Integer.parseInt(str_visitImageR.get(i).imageid) - 1;

                    if (img < receeElementData1.size()) {
                        // Base element slots must have a photo. Except Store Entrance and
                        // Implementation sheet, they also need non-empty height, breadth, length
                        // and remark. The message uses the element name at the same index.
                        if (str_visitImageR.get(i).m_photo_url.equalsIgnoreCase("")) {
                            staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please click " + receeElementDataAddMore.get(i).m_name + " image.");
                            cnt1++;
                            break;
                        } else if (!receeElementDataAddMore.get(i).m_name.equalsIgnoreCase("Store Entrance") && !receeElementDataAddMore.get(i).m_name.equalsIgnoreCase("Implementation sheet")) {

                            if (str_visitImageR.get(i).height == null || str_visitImageR.get(i).height.equalsIgnoreCase("")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please add dimensions for " + receeElementDataAddMore.get(i).m_name);
                                cnt1++;
                                break;
                            } else if (str_visitImageR.get(i).breadth == null || str_visitImageR.get(i).breadth.equalsIgnoreCase("")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please add dimension for " + receeElementDataAddMore.get(i).m_name);
                                cnt1++;
                                break;
                            } else if (str_visitImageR.get(i).length == null || str_visitImageR.get(i).length.equalsIgnoreCase("")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please add dimension for " + receeElementDataAddMore.get(i).m_name);
                                cnt1++;
                                break;
                            } else if (str_visitImageR.get(i).remark == null || str_visitImageR.get(i).remark.equalsIgnoreCase("")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please add dimension for " + receeElementDataAddMore.get(i).m_name);
                                cnt1++;
                                break;
                            }
                        }
                    } else {
                        // Added slots are only checked once they have a photo, and then "0" is
                        // refused for each dimension as well as empty text. Gallery photos get
                        // their pixel sizes as dimensions, so they normally pass.
                        if (!str_visitImageR.get(i).m_photo_url.equalsIgnoreCase("")) {
                            System.out.println("swappy hei" + str_visitImageR.get(i).height);
                            System.out.println("swappy hei" + str_visitImageR.get(i).length);
                            System.out.println("swappy hei" + str_visitImageR.get(i).breadth);
                            System.out.println("swappy hei" + str_visitImageR.get(i).remark);

                            if (str_visitImageR.get(i).height == null || str_visitImageR.get(i).height.equalsIgnoreCase("") || str_visitImageR.get(i).height.equalsIgnoreCase("0")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please add dimensions for " + receeElementDataAddMore.get(i).m_name);
                                cnt1++;
                                break;
                            } else if (str_visitImageR.get(i).breadth == null || str_visitImageR.get(i).breadth.equalsIgnoreCase("") || str_visitImageR.get(i).breadth.equalsIgnoreCase("0")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please add dimensions for " + receeElementDataAddMore.get(i).m_name);
                                cnt1++;
                                break;
                            } else if (str_visitImageR.get(i).length == null || str_visitImageR.get(i).length.equalsIgnoreCase("") || str_visitImageR.get(i).length.equalsIgnoreCase("0")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please add dimensions for " + receeElementDataAddMore.get(i).m_name);
                                cnt1++;
                                break;
                            } else if (str_visitImageR.get(i).remark == null || str_visitImageR.get(i).remark.equalsIgnoreCase("")) {
                                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please add dimensions for " + receeElementDataAddMore.get(i).m_name);
                                cnt1++;
                                break;
                            }
                        }
                    }
                }

                // cnt1 is still 0 only when no slot failed, and only then is the confirmation
                // shown.
                if (cnt1 == 0) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                    builder1.setTitle("Star Express").setMessage("Are you sure you want to update installation details?");
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    int sgc_no_int;
                                    if (sgc_no.getText().toString().length() == 0) {
                                        sgc_no_int = 0;
                                    } else {
                                        sgc_no_int = Integer.parseInt(sgc_no.getText().toString());
                                    }
                                    Log.i("Remarkstart", ":-" + remark.getText().toString());
                                    g_apps.endTime = new SimpleDateFormat(
                                            "yyyy-MM-dd HH:mm:ss").format(new Date());
                                    insertInstallationData(String.valueOf(signDataModel.inst_sched_sys_cd), signDataModel.cd_inst, deployed_by.getText().toString(), deployment_date.getText().toString(),
                                            store_incharge_mobile.getText().toString(), store_incharge_name.getText().toString(), statusId, et_internal_remark.getText().toString(), m_sys_cd, signDataModel.ticket_id, mobile_no.getText().toString(), et_dploy_qnty.getText().toString(), so_no.getText().toString(), so_name.getText().toString(),
                                            sgc_no_int, permission_remark.getText().toString(), remark_edittext.getText().toString(), remarkId, g_apps.planDate, f_role_cd, et_FeCode.getText().toString().trim());
                                    signNo.setText("");
                                    // Writes one image row per slot, including empty ones. Each
                                    // row is tagged with the schedule id and with the element name
                                    // at the same index as its header, which relies on the two
                                    // lists staying aligned.
                                    for (int i = 0; i < str_visitImageR.size(); i++) {
                                        VisitImagesDBEntity entity = new VisitImagesDBEntity();
                                        entity.m_photo_url = str_visitImageR.get(i).m_photo_url;
                                        entity.imageid = str_visitImageR.get(i).imageid;
                                        entity.Lat = str_visitImageR.get(i).Lat;
                                        entity.Lon = str_visitImageR.get(i).Lon;
                                        entity.m_sys_cd = str_visitImageR.get(i).m_sys_cd;
                                        entity.sig = signDataModel.inst_sched_sys_cd;
                                        entity.remark = str_visitImageR.get(i).remark;
                                        entity.length = str_visitImageR.get(i).length;
                                        entity.breadth = str_visitImageR.get(i).breadth;
                                        entity.height = str_visitImageR.get(i).height;
                                        entity.header = receeElementDataAddMore.get(i).m_name;
                                        SE_ImageDBMethods.InsertUpdateReceeImage(entity);
                                    }

                                    // Online, it sends the same fields as the local record, plus
                                    // start and end times and coordinates. Offline, it returns to
                                    // the dashboard as saveAndSendUpdate does.
                                    if (LoginScreenActivity.InternetConnection.checkConnection(getActivity())) {

                                        if (sgc_no.getText().toString().length() == 0) {
                                            sgc_no_int = 0;
                                        } else {
                                            sgc_no_int = Integer.parseInt(sgc_no.getText().toString());
                                        }
                                        g_apps.update_Controller = new Update_Controller(ReceeInstallationFragment.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, String.valueOf(signDataModel.inst_sched_sys_cd), signDataModel.cd_inst, deployed_by.getText().toString(), deployment_date.getText().toString(),
                                                store_incharge_mobile.getText().toString(), store_incharge_name.getText().toString(), statusId, et_internal_remark.getText().toString(), m_sys_cd, signDataModel.ticket_id, mobile_no.getText().toString(), et_dploy_qnty.getText().toString(), so_no.getText().toString(), so_name.getText().toString(), sgc_no_int,
                                                permission_remark.getText().toString(), remark_edittext.getText().toString(), remarkId, g_apps.planDate, g_apps.startTime, g_apps.startLat, g_apps.startLong, g_apps.endTime, g_apps.endLat, g_apps.endLong, et_FeCode.getText().toString().trim());
                                        g_apps.update_Controller.SetJobTicketRequest();

                                    } else {
                                        Toast.makeText(g_apps.mContext, "No Internet Connection! \n" + " We are saving data on your device.", Toast.LENGTH_LONG).show();
                                        g_apps.navigationDrawerActivity.invalidateOptionsMenu();
                                        dashboardFragment = DashboardFragment.getInstance();
                                        getFragmentManager().beginTransaction().replace(R.id.content_frame, dashboardFragment).commit();
                                    }
                                    dialog.dismiss();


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
                }
            } else {
                // Shown when no photo was picked since the last clear.
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please click compulsory images.");
            }

        } catch (Exception e) {
            System.out.println("Recee installtion -image validation" + staticUtilsMethods.getStackTrace(e));
            staticUtilsMethods.LogIt("Recee installtion -image validation" + staticUtilsMethods.getStackTrace(e));
        }
    }

    private void checkdim() {
    }

    /**
     * Builds an installation record with sync 0 and stores it through OfflineDataDBMethods after
     * making sure its table exists. m_scheduled_ids must be numeric; the callers pass
     * String.valueOf of an int.
     */
    public void insertInstallationData(String m_scheduled_ids, int cd_insts, String m_deployed_by_mobnos,
                                       String m_deployed_ons, String m_inscharge_mobileNos, String m_incharge_names, int m_statuss,
                                       String m_remarks, String usr_cds, String ticket_ids, String mobile_nos, String m_deployed_qnts,
                                       String so_no, String so_name, int sgc_no, String permission_remark, String remark, int remarkId,
                                       String plan_date, String role_cd, String fe_code) {
        OfflineDataDBMethods dbm = new OfflineDataDBMethods(g_apps.mContext);
        dbm.CheckAndCreateTables_InstallationData();
        SignDataModel entity_cl = new SignDataModel();
        entity_cl.inst_sched_sys_cd = Integer.parseInt(m_scheduled_ids);
        entity_cl.cd_inst = cd_insts;
        entity_cl.m_remark = m_remarks;
        entity_cl.m_deployment_done_by = m_deployed_by_mobnos;
        entity_cl.m_deployment_date = m_deployed_ons;
        entity_cl.m_store_incharge_contact = m_inscharge_mobileNos;
        entity_cl.m_store_incharge_nm = m_incharge_names;
        entity_cl.status_id = m_statuss;
        entity_cl.user_cd = usr_cds;
        entity_cl.ticket_id = ticket_ids;
        entity_cl.m_deployment_mobile_no = mobile_nos;
        entity_cl.m_deployed_qnt = m_deployed_qnts;
        entity_cl.sync = 0;
        entity_cl.so_phone = so_no;
        entity_cl.so_name = so_name;
        entity_cl.sgc_no = sgc_no;
        entity_cl.m_permission_remark = permission_remark;
        entity_cl.remark = remark;
        entity_cl.f_remark_id = remarkId;
        entity_cl.m_actual_deployment_date = plan_date;
        // Times and coordinates come from g_apps rather than from parameters, so callers must
        // stamp endTime before calling.
        entity_cl.m_start_time = g_apps.startTime;
        entity_cl.m_start_latitude = g_apps.startLat;
        entity_cl.m_start_longitude = g_apps.startLong;
        entity_cl.m_end_time = g_apps.endTime;
        entity_cl.m_end_latitude = g_apps.endLat;
        entity_cl.m_end_longitude = g_apps.endLong;
        entity_cl.emp_code = fe_code;
        dbm.InsertRecords_InstallationData(entity_cl);
    }

    /**
     * Marks scanFrom as 3 in shared state and opens the scanner. It is started without a request
     * code, so onActivityResult never sees its outcome.
     */
    private void scanQrCode(View view) {
        Log.i("clickedScanner", "clicked");
        g_apps.scanFrom = 3;
        Intent intent = new Intent(view.getContext(), ScanActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * For the camera request it only reads the first grant result and starts nothing. Other
     * request codes, including the location one, are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            int result = grantResults[0];
        }
    }

    /**
     * Re-enables the remark pickers and rebuilds both remark lists for one status, keeping names
     * and ids at the same index.
     */
    public void remarkCheck(int status_id) {
        remarkIMg.setClickable(true);
        remark.setClickable(true);
        remarkListId.clear();
        remarkList.clear();
        RemarkMaster_DBMethods dbMethods2 = new RemarkMaster_DBMethods(g_apps.mContext);
        ArrayList<RemarkDataModel> remarkData = dbMethods2.SelectRemarkMasterForInstallation(status_id);
        for (RemarkDataModel remarkModel : remarkData) {
            remarkListId.add(remarkModel.m_sys_cd);
            remarkList.add(remarkModel.m_remark);
        }
    }

    /**
     * Loads every installation remark whatever the status. setSignRequestData calls it first so
     * that a saved remarkId can be matched even for Delivered records.
     */
    public void remarkall() {
        remarkIMg.setClickable(true);
        remark.setClickable(true);
        remarkListId.clear();
        remarkList.clear();
        RemarkMaster_DBMethods dbMethods2 = new RemarkMaster_DBMethods(g_apps.mContext);
        ArrayList<RemarkDataModel> remarkData = dbMethods2.SelectRemarkMasterAllForInstallation();
        for (RemarkDataModel remarkModel : remarkData) {
            remarkListId.add(remarkModel.m_sys_cd);
            remarkList.add(remarkModel.m_remark);
        }
    }

    /**
     * Shows the SO number and name fields, hides the SGC, permission and free-text fields, and
     * clears all five texts so that values from an earlier remark are not saved.
     */
    public void remark_hide_show() {
        remark_layout.setVisibility(View.VISIBLE);
        so_no_txt.setVisibility(View.VISIBLE);
        so_no.setVisibility(View.VISIBLE);
        so_name_txt.setVisibility(View.VISIBLE);
        so_name.setVisibility(View.VISIBLE);
        sgc_no_txt.setVisibility(View.GONE);
        sgc_no.setVisibility(View.GONE);
        permission_remark_txt.setVisibility(View.GONE);
        permission_remark.setVisibility(View.GONE);
        remark_edittext.setVisibility(View.GONE);
        remark_edittext.setText("");
        so_no.setText("");
        so_name.setText("");
        sgc_no.setText("");
        permission_remark.setText("");
    }

    /**
     * Hides every extra remark field without clearing their text, so values loaded from the server
     * stay in place.
     */
    public void set_remark_hide_all() {
        remark_layout.setVisibility(View.VISIBLE);
        so_no_txt.setVisibility(View.GONE);
        so_no.setVisibility(View.GONE);
        so_name_txt.setVisibility(View.GONE);
        so_name.setVisibility(View.GONE);
        sgc_no_txt.setVisibility(View.GONE);
        sgc_no.setVisibility(View.GONE);
        permission_remark_txt.setVisibility(View.GONE);
        permission_remark.setVisibility(View.GONE);
        remark_edittext.setVisibility(View.GONE);
    }

    /**
     * Shows only the SO fields without clearing any text. This is the loading counterpart of
     * remark_hide_show.
     */
    public void set_remark_hide_show() {
        remark_layout.setVisibility(View.VISIBLE);
        so_no_txt.setVisibility(View.VISIBLE);
        so_no.setVisibility(View.VISIBLE);
        so_name_txt.setVisibility(View.VISIBLE);
        so_name.setVisibility(View.VISIBLE);
        sgc_no_txt.setVisibility(View.GONE);
        sgc_no.setVisibility(View.GONE);
        permission_remark_txt.setVisibility(View.GONE);
        permission_remark.setVisibility(View.GONE);
        remark_edittext.setVisibility(View.GONE);
    }

    /**
     * Hides every extra remark field and clears their text. Status pickers call it so that a new
     * status starts with empty extra fields.
     */
    public void remark_hide_all() {
        remark_layout.setVisibility(View.VISIBLE);
        so_no_txt.setVisibility(View.GONE);
        so_no.setVisibility(View.GONE);
        so_name_txt.setVisibility(View.GONE);
        so_name.setVisibility(View.GONE);
        sgc_no_txt.setVisibility(View.GONE);
        sgc_no.setVisibility(View.GONE);
        permission_remark_txt.setVisibility(View.GONE);
        permission_remark.setVisibility(View.GONE);
        remark_edittext.setVisibility(View.GONE);
        remark_edittext.setText("");
        so_no.setText("");
        so_name.setText("");
        sgc_no.setText("");
        permission_remark.setText("");
    }

    /**
     * Lists the loaded remarks. A pick stores the remark text and id, then shows the extra fields
     * that remark needs and clears the rest. Remarks not matched below leave the field visibility
     * unchanged.
     */
    public void remarkDialog() {
        Dialog dialogremark = new Dialog(getActivity());
        dialogremark.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogremark.setCancelable(true);
        dialogremark.setContentView(R.layout.job_list_dialog);
        ListView jobListDataRemark = (ListView) dialogremark.findViewById(R.id.jobList);
        ArrayAdapter adapterRemark = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, remarkList);
        jobListDataRemark.setAdapter(adapterRemark);
        jobListDataRemark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dialogremark.dismiss();
                remark.setText(remarkList.get(position));
                // Uses the same index in the id list; this works only while remarkList and
                // remarkListId were filled together.
                remarkId = remarkListId.get(position);
                Log.i("RemarkId12", String.valueOf(remarkId));
                String selectedRemark = remark.getText().toString();
                // Properly Done needs no extra field, and all four extra inputs are hidden and
                // cleared.
                if (selectedRemark.equalsIgnoreCase("Properly Done")) {
                    remark_layout.setVisibility(View.VISIBLE);
                    so_no_txt.setVisibility(View.GONE);
                    so_no.setVisibility(View.GONE);
                    so_name_txt.setVisibility(View.GONE);
                    so_name.setVisibility(View.GONE);
                    sgc_no_txt.setVisibility(View.GONE);
                    sgc_no.setVisibility(View.GONE);
                    permission_remark_txt.setVisibility(View.GONE);
                    permission_remark.setVisibility(View.GONE);
                    so_no.setText("");
                    so_name.setText("");
                    sgc_no.setText("");
                    permission_remark.setText("");
                } else if (selectedRemark.equalsIgnoreCase("Damaged")) {
                    // These eight remarks ask for the SO number and name through remark_hide_show.
                    remark_hide_show();
                } else if (selectedRemark.equalsIgnoreCase("Space Issue")) {
                    remark_hide_show();
                } else if (selectedRemark.equalsIgnoreCase("Permission Issue")) {
                    remark_hide_show();
                } else if (selectedRemark.equalsIgnoreCase("Store Change By SO")) {
                    remark_hide_show();
                } else if (selectedRemark.equalsIgnoreCase("Asset No Available")) {
                    remark_hide_show();
                } else if (selectedRemark.equalsIgnoreCase("Store Permanant Close")) {
                    remark_hide_show();
                } else if (selectedRemark.equalsIgnoreCase("Awaiting SO Confirmation")) {
                    remark_hide_show();
                } else if (selectedRemark.equalsIgnoreCase("No internal mail")) {
                    remark_hide_show();
                } else if (selectedRemark.equalsIgnoreCase("Store Repeat")) {
                    // Store Repeat shows only the SGC field. Permission Letter below shows only
                    // the permission remark. Both clear all four inputs.
                    remark_layout.setVisibility(View.VISIBLE);
                    so_no_txt.setVisibility(View.GONE);
                    so_no.setVisibility(View.GONE);
                    so_name_txt.setVisibility(View.GONE);
                    so_name.setVisibility(View.GONE);
                    sgc_no_txt.setVisibility(View.VISIBLE);
                    sgc_no.setVisibility(View.VISIBLE);
                    permission_remark_txt.setVisibility(View.GONE);
                    permission_remark.setVisibility(View.GONE);
                    so_no.setText("");
                    so_name.setText("");
                    sgc_no.setText("");
                    permission_remark.setText("");
                } else if (selectedRemark.equalsIgnoreCase("Awaiting Permission Letter")) {
                    remark_layout.setVisibility(View.VISIBLE);
                    so_no_txt.setVisibility(View.GONE);
                    so_no.setVisibility(View.GONE);
                    so_name_txt.setVisibility(View.GONE);
                    so_name.setVisibility(View.GONE);
                    sgc_no_txt.setVisibility(View.GONE);
                    sgc_no.setVisibility(View.GONE);
                    permission_remark_txt.setVisibility(View.VISIBLE);
                    permission_remark.setVisibility(View.VISIBLE);
                    so_no.setText("");
                    so_name.setText("");
                    sgc_no.setText("");
                    permission_remark.setText("");
                }
            }
        });
        dialogremark.show();
    }

    private void getStoreDetails(String idStore, int jobId) {
    }

    /**
     * Clears the photo lists, hides the update button, form, image and storage panels, and empties
     * the form fields and the SGC input. Any failure is logged and the rest is skipped.
     */
    public void resetFields() {
        try {
            str_visitImage.clear();
            str_visitImageII.clear();
            str_visitImageR.clear();
            str_visitImageR1.clear();
            update.setVisibility(View.GONE);
            imagesView.setVisibility(View.GONE);
            form.setVisibility(View.GONE);
            storage_details.setVisibility(View.GONE);
            moreImg.setVisibility(View.GONE);
            more_grid_image.removeAllViews();
            deployed_by.setText("");
            mobile_no.setText("");
            store_incharge_name.setText("");
            store_incharge_mobile.setText("");
            tv_ticketNo.setText("");
            status.setText("");
            remark.setText("");
            System.out.println("SGC no1 --> " + signNo.getText().toString());
            // Clears the static SGC field, which onCreateView has just pointed at this view.
            signNo.getText().clear();
            signNo.setText("");
            System.out.println("SGC no2 --> " + signNo.getText().toString());
            deployment_dates.setText("");
        } catch (Exception e) {
            Log.d("ContentValues", "resetFields: installation fragment --> " + e);
        }
    }

    /**
     * Fills the form from the records returned for an SGC number, then sets the screen to
     * read-only or to ready-to-start depending on the status. An empty array hides everything and
     * shows "No Data Found!". Any failure is printed and stops the fill.
     */
    public void setSignRequestData(SignDataModel[] data, ReceeElementPhotoModel[] photo) {
        try {
            // Loads every remark first so that a saved remarkId can be turned back into its text
            // below.
            remarkall();
            if (data.length > 0) {
                if (data != null) {

                    update.setVisibility(View.VISIBLE);
                    form.setVisibility(View.VISIBLE);
                    storage_details.setVisibility(View.VISIBLE);

                    ll_fe_re_code.setVisibility(View.VISIBLE);
                    et_FeCode.setEnabled(true);
                    Log.i("RemarkstatusLISt", remarkList + " ID" + remarkListId);
                    // Each record overwrites the same fields and signDataModel, so when several
                    // records arrive, the last one decides what is shown and saved.
                    for (SignDataModel signDataModels : data) {
                        signDataModel = signDataModels;
                        storeidCodeList.add(String.valueOf(signDataModels.inst_sched_sys_cd));
                        storeStatusList.add(signDataModels.status_name);
                        clientName.setText(signDataModels.client_name);
                        ticketNo.setText(signDataModels.m_tckt_no);
                        address.setText(signDataModels.store_m_address);
                        storName.setText(signDataModels.m_store_name);
                        locality.setText(signDataModels.loc_name);
                        elementName.setText(signDataModels.m_element);
                        quty_no.setText(signDataModels.m_qty);
                        // m_qty must be numeric; otherwise NumberFormatException stops the fill,
                        // and the fields after this point stay unset.
                        aloctQnt = Integer.parseInt(signDataModels.m_qty);
                        deployed_by.setText(signDataModels.m_deployment_done_by);
                        mobile_no.setText(signDataModels.m_deployment_mobile_no);
                        store_incharge_name.setText(signDataModels.m_store_incharge_nm);
                        store_incharge_mobile.setText(signDataModels.m_store_incharge_contact);
                        status.setText(signDataModels.status_name);
                        // The status name is kept in shared state; the image-edit result checks it
                        // for WIP.
                        g_apps.StatusCheck = signDataModels.status_name;
                        remark.setText(signDataModels.m_remark);
                        statusId = signDataModels.status_id;
                        so_no.setText(signDataModels.so_phone);
                        so_name.setText(signDataModels.so_name);
                        remark_edittext.setText(signDataModels.remark);
                        tv_ticketNo.setText(signDataModels.m_tckt_no);
                        remarkId = signDataModels.f_remark_id;
                        permission_remark.setText(signDataModels.m_permission_remark);
                        String plndate = signDataModels.m_actual_deployment_date;
                        g_apps.planDate = plndate;
                        et_FeCode.setText(signDataModels.emp_code);
                        et_ReName.setText(signDataModels.re_name + " " + signDataModels.re_m_lname);
                        // Turns the stored yyyy-MM-dd plan date into the dd-MMM-yyyy display form.
                        // If parsing fails, date1 stays null, formatting it throws, and the outer
                        // catch ends the fill.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1 = null;
                        try {
                            date1 = sdf1.parse(plndate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        plndate = sdf.format(date1);
                        planing_date.setText(plndate);
                        Log.i("arraycheckremar", String.valueOf(remarkId));
                        // Delivered keeps the full remark list from remarkall; every other status
                        // narrows the list to its own remarks.
                        if (signDataModels.status_name.equals("Delivered")) {
                            Log.i("arraycheckstat", signDataModels.status_name);
                            Log.i("arraychecksize", String.valueOf(remarkListId.size()));
                        } else {
                            remarkCheck(statusId);
                        }
                        // Finds the saved remarkId in the id list and shows the name at the same
                        // index. If it is not found, the text from m_remark stays.
                        if (remarkId != 0) {
                            for (int remarkIndex = 0; remarkIndex < remarkListId.size(); remarkIndex++) {
                                Log.i("arraycheck", String.valueOf(remarkListId.get(remarkIndex)));
                                if (remarkListId.get(remarkIndex) == remarkId) {
                                    Log.i("arraycheck", remarkList.get(remarkIndex));
                                    signDataModels.m_remark = remarkList.get(remarkIndex);
                                    remark.setText(remarkList.get(remarkIndex));
                                    break;
                                } else
                                    Log.i("arraycheckese", "else");
                            }
                        }
                        Log.i("arraycheckese", "else");
                        // Reloads the installation elements into the displayed list and adds their
                        // names to the add-more lists, which the search button has cleared.
                        ReceeElementMaster_DBMethods dbMethods_re = new ReceeElementMaster_DBMethods(g_apps.mContext);
                        receeElementDataAddMore = dbMethods_re.SelectReceeElementMasterForInstallation();
                        for (ReceeElementDataModel receeElement : receeElementDataAddMore) {
                            REListId.add(receeElement.m_sys_cd);
                            REList.add(receeElement.m_name);
                        }
                        // WIP locks the remark pickers. Delivered hides the remark layout and
                        // shows only the free-text remark.
                        if (signDataModels.status_name.equals("WIP")) {
                            remarkIMg.setClickable(false);
                            remark.setClickable(false);
                        } else if (signDataModels.status_name.equals("Delivered")) {
                            set_remark_hide_show();
                            remark_edittext.setVisibility(View.VISIBLE);
                            remark_layout.setVisibility(View.GONE);
                        }
                        // Shows the extra fields matching the loaded remark using the set_
                        // variants, which keep the loaded SO, SGC and permission values instead of
                        // clearing them.
                        if (signDataModels.status_name.equals("WIP")) {
                            set_remark_hide_all();
                        } else if (remarkId != 0) {
                            if (signDataModels.m_remark.equalsIgnoreCase("Properly Done")) {
                                remark_layout.setVisibility(View.VISIBLE);
                                so_no_txt.setVisibility(View.GONE);
                                so_no.setVisibility(View.GONE);
                                so_name_txt.setVisibility(View.GONE);
                                so_name.setVisibility(View.GONE);
                                sgc_no_txt.setVisibility(View.GONE);
                                sgc_no.setVisibility(View.GONE);
                                permission_remark_txt.setVisibility(View.GONE);
                                permission_remark.setVisibility(View.GONE);
                            } else if (signDataModels.m_remark.equalsIgnoreCase("Damaged")) {
                                set_remark_hide_show();
                            } else if (signDataModels.m_remark.equalsIgnoreCase("Space Issue")) {
                                set_remark_hide_show();
                            } else if (signDataModels.m_remark.equalsIgnoreCase("Permission Issue")) {
                                set_remark_hide_show();
                            } else if (signDataModels.m_remark.equalsIgnoreCase("Store Change By SO")) {
                                set_remark_hide_show();
                            } else if (signDataModels.m_remark.equalsIgnoreCase("Asset No Available")) {
                                set_remark_hide_show();
                            } else if (signDataModels.m_remark.equalsIgnoreCase("Store Permanant Close")) {
                                set_remark_hide_show();
                            } else if (signDataModels.m_remark.equalsIgnoreCase("Awaiting SO Confirmation")) {
                                set_remark_hide_show();
                            } else if (signDataModels.m_remark.equalsIgnoreCase("No internal mail")) {
                                set_remark_hide_show();
                            } else if (signDataModels.m_remark.equalsIgnoreCase("Store Repeat")) {
                                remark_layout.setVisibility(View.VISIBLE);
                                so_no_txt.setVisibility(View.GONE);
                                so_no.setVisibility(View.GONE);
                                so_name_txt.setVisibility(View.GONE);
                                so_name.setVisibility(View.GONE);
                                sgc_no_txt.setVisibility(View.VISIBLE);
                                sgc_no.setVisibility(View.VISIBLE);
                                permission_remark_txt.setVisibility(View.GONE);
                                permission_remark.setVisibility(View.GONE);
                            } else if (signDataModels.m_remark.equalsIgnoreCase("Awaiting Permission Letter")) {
                                remark_layout.setVisibility(View.VISIBLE);
                                so_no_txt.setVisibility(View.GONE);
                                so_no.setVisibility(View.GONE);
                                so_name_txt.setVisibility(View.GONE);
                                so_name.setVisibility(View.GONE);
                                sgc_no_txt.setVisibility(View.GONE);
                                sgc_no.setVisibility(View.GONE);
                                permission_remark_txt.setVisibility(View.VISIBLE);
                                permission_remark.setVisibility(View.VISIBLE);
                            }
                        }
                        if (signDataModels.m_deployed_qnt != null) {
                            et_dploy_qnty.setText(signDataModels.m_deployed_qnt);
                        } else {
                            et_dploy_qnty.setText("");
                        }

                        // The deployment date is set before the status branches; an empty value is
                        // replaced by today's date in either branch below.
                        deployment_dates.setText(signDataModels.t_deployment_date_full_date);
                        deployment_date.setText(signDataModels.t_deployment_date_full_date);

                        // Installed, Attempted and cancelled, Delivered, Recee Done and an empty
                        // status are shown read-only. The status pickers are disabled, the update
                        // and start buttons are hidden, and the server photos are listed.
                        if (signDataModels.status_name.equals("Installed") || signDataModels.status_name.equalsIgnoreCase("Attempted and cancelled") || signDataModels.status_name.equalsIgnoreCase("Delivered") || signDataModels.status_name.equals("Recee Done") || signDataModels.status_name.equals("")) {
                            moreImg.setVisibility(View.VISIBLE);
                            form.setVisibility(View.VISIBLE);
                            more_grid_image.setVisibility(View.VISIBLE);
                            moreImg.setVisibility(View.GONE);
                            update.setVisibility(View.GONE);
                            status.setEnabled(false);
                            statusIMg.setEnabled(false);
                            remark_layout.setClickable(false);
                            btn_start.setVisibility(View.GONE);
                            // The deployed-by field always shows the logged-in user's first and
                            // last name, replacing the value from the record.
                            deployed_by.setText(first6name + " " + lastname);
                            if (signDataModels.t_deployment_date_full_date.equalsIgnoreCase("")) {
                                Date c = Calendar.getInstance().getTime();
                                SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                                String formattedDate = df.format(c);
                                deployment_date.setText(formattedDate);
                            }
                            // Replaces the element list with the titles of the server photos, one
                            // per photo. The photos go into str_visitImageR1, which ImagetoDelete
                            // uses when there are no local slots.
                            if (photo.length > 0) {
                                receeElementDataAddMore.clear();
                                if (photo != null) {

                                    try {
                                        for (int j = 0; j < photo.length; j++) {
                                            ReceeElementDataModel entity = new ReceeElementDataModel();
                                            entity.m_name = photo[j].m_element_title;
                                            entity.m_sys_cd = photo[j].f_element_cd;
                                            receeElementDataAddMore.add(entity);
                                        }
                                        for (int photoIndex = 0; photoIndex < photo.length; photoIndex++) {
                                            VisitImagesDBEntity entity = new VisitImagesDBEntity();
                                            entity.m_photo_url = photo[photoIndex].m_photo_url;
                                            entity.imageid1 = photo[photoIndex].f_photo_id;
                                            str_visitImageR1.add(entity);
                                        }
                                        // Adapter mode 1, the mode used only for these server
                                        // photos.
                                        adapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, str_visitImageR1, g_apps,1);
                                        more_grid_image.setAdapter(adapter);

                                    } catch (Exception e) {
                                        staticUtilsMethods.LogIt("Error " + e.getMessage());
                                    }
                                }
                            } else {
                                moreImg.setVisibility(View.GONE);
                                imagesView.setVisibility(View.GONE);
                                more_grid_image.setVisibility(View.GONE);
                            }
                        } else {
                            // Any other status waits for the start button. The form and photo
                            // views stay hidden, and the status pickers are enabled.
                            btn_start.setVisibility(View.VISIBLE);
                            update.setVisibility(View.GONE);
                            form.setVisibility(View.GONE);
                            moreImg.setVisibility(View.GONE);
                            imagesView.setVisibility(View.GONE);
                            more_grid_image.setVisibility(View.GONE);
                            status.setEnabled(true);
                            statusIMg.setEnabled(true);
                            remark_layout.setClickable(true);
                            deployed_by.setText(first6name + " " + lastname);
                            if (signDataModels.t_deployment_date_full_date.equalsIgnoreCase("")) {
                                Date c = Calendar.getInstance().getTime();
                                SimpleDateFormat df11 = new SimpleDateFormat("dd-MMM-yyyy");
                                String formattedDate11 = df11.format(c);
                                deployment_date.setText(formattedDate11);
                            }
                        }

                    }

                }
            } else {
                // No records: clears photo slots, hides every panel and the start button, and
                // shows a toast.
                clrImageAL();
                update.setVisibility(View.GONE);
                form.setVisibility(View.GONE);
                storage_details.setVisibility(View.GONE);
                imagesView.setVisibility(View.GONE);
                form.setVisibility(View.GONE);
                storage_details.setVisibility(View.GONE);
                moreImg.setVisibility(View.GONE);
                more_grid_image.removeAllViews();
                more_grid_image.setVisibility(View.GONE);
                ll_fe_re_code.setVisibility(View.GONE);
                btn_start.setVisibility(View.GONE);
                Toast.makeText(g_apps.mContext, "No Data Found!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {}

    @Override
    public void onError() {}

    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {
    }

    /**
     * Sends each reply to a g_apps controller by task id. The controller for that id must already
     * exist. In this screen, signno_Controller (tasks 12, 29 and 35) is created by the search and
     * FE check, and update_Controller (task 9) by the update save.
     */
    @Override
    public void APIResult(Object APIResult, int taskID) {


        if (taskID == 6) {
            g_apps.jobTickets_Controller.parsePhotosRequestUser(APIResult, taskID, getActivity());
        } else if (taskID == 7) {
            g_apps.jobTicketsDetails_Controller.parseDeploymentDetailsRequestUser(APIResult, taskID, getActivity());
        } else if (taskID == 9) {
            g_apps.update_Controller.parseUpdateRequestUser(APIResult, taskID, getActivity());
        } else if (taskID == 10) {
            g_apps.store_Controller.parseStoreRequestUser(APIResult, taskID, getActivity());
        } else if (taskID == 11) {
            g_apps.image_Controller.parsePhotosRequestUser(APIResult, taskID, getActivity());
        } else if (taskID == 12) {
            g_apps.signno_Controller.parseSignRequestUser(APIResult, taskID, getActivity());
        } else if (taskID == 29) {
            g_apps.signno_Controller.parseTicketwiseReceeElement(APIResult, taskID, getActivity());
        } else if (taskID == 35) {
            g_apps.signno_Controller.parseCheckFE(APIResult, taskID, getActivity());
        }
    }

    /**
     * Opens the multi-image picker for one slot with a selection limit and a gallery flag; the
     * result arrives with request code 139.
     */
    public void getNImages(String imageid, int selectionLimit, boolean openGallery) {
        try {
            Intent intent = new Intent(g_apps.mContext, ImagePickerActivity.class);
            intent.putExtra("com.obrator.polypicker.extra.selection_limit", selectionLimit);
            intent.putExtra(EXTRA_SELECTION_IMAGE_VIEW, imageid);
            intent.putExtra("com.obrator.polypicker.extra.include.gallary", openGallery);
            startActivityForResult(intent, 139);
        } catch (Exception e) {
            staticUtilsMethods.LogIt("ExpenseAddFragment-getNImages" + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Stores the bitmap in the media store, resolves the stored file's path, and records that path
     * with the slot id in the image table.
     */
    public void p_img(Bitmap image, int imageid) {
        Uri tempUri = getImageUri(getContext(), image);
        // CALL THIS METHOD TO GET THE ACTUAL PATH
        File finalFile = new File(getRealPathFromURI(tempUri));

        String img_path = String.valueOf(finalFile);
        image_to_DB(img_path, imageid);
    }

    /**
     * Inserts the bitmap into the media store and returns its content URI.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file path from the DATA column of the first row; returns an empty string when
     * there is no resolver or no cursor.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = "";
        if (getContext().getContentResolver() != null) {
            Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Writes a photo row tagged with the current schedule id, so signDataModel must already be
     * loaded.
     */
    public void image_to_DB(String img, int imageid) {
        SE_ImageDBMethods db = new SE_ImageDBMethods(g_apps.mContext);
        db.CheckAndCreateTables();

        entity = new VisitImagesDBEntity();
        entity.sig = signDataModel.inst_sched_sys_cd;
        entity.m_photo_url = img;
        entity.imageid = String.valueOf(imageid);
        SE_ImageDBMethods.InsertReceeImages(entity);
    }

    /**
     * Opens the view/delete screen for a photo. Local slots take priority. Their path, dimensions,
     * remark and gallery bitmap are handed over, and the position is stored in
     * g_apps.imagepositiontodelete, which the result handler and onResume use.
     */
    public void ImagetoDelete(int position) {
        try {
            if (str_visitImageR.size() != 0) {
                deleteCache(getContext());
                g_apps.ImagePath = str_visitImageR.get(position).m_photo_url;
                if (str_visitImageR.get(position).isgallerypic) {
                    g_apps.galleryBitmap = str_visitImageR.get(position).gallerybitmap;

                }
                g_apps.imagepositiontodelete = position;
                Intent intent = new Intent(g_apps.mContext.getApplicationContext(), ShowImageToDeleteActivity.class);
                intent.putExtra(ShowImageToDeleteActivity.selected_image_height, str_visitImageR.get(position).height);
                intent.putExtra(ShowImageToDeleteActivity.selected_image_length, str_visitImageR.get(position).length);
                intent.putExtra(ShowImageToDeleteActivity.selected_image_breadth, str_visitImageR.get(position).breadth);
                intent.putExtra(ShowImageToDeleteActivity.selected_image_remark, str_visitImageR.get(position).remark);
                intent.putExtra("IsGalleryPic", str_visitImageR.get(position).isgallerypic);
                startActivityForResult(intent, INTENT_REQUEST_REMOVE_IMAGES);
                g_apps.fid = 0;
            } else if (str_visitImageR1.size() != 0) {
                // With no local slots, the server photo at the same position is opened in the
                // second screen using the full path built from photoUrl. fid 1 records that this
                // list was used.
                deleteCache(getContext());
                g_apps.ImagePath = photoUrl + str_visitImageR1.get(position).m_photo_url;
                g_apps.imagepositiontodelete = position;
                g_apps.flagforimagedelete = 1;
                g_apps.flagforimageview = 1;
                Intent intent = new Intent(g_apps.mContext.getApplicationContext(), ShowImageToDeleteActivity1.class);
                startActivityForResult(intent, INTENT_REQUEST_REMOVE_IMAGES);
                g_apps.fid = 1;
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("ExpenseAddFragment-ImagetoDelete" + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * After the server accepts the update, passes the returned installation id and API key to the
     * drawer activity's image upload. It then shows the message and clears and hides the form.
     */
    public void setUpdateRequestData(UpdateModelData data, String message) {
        installationId = data.instalaltion_id;
        g_apps.navigationDrawerActivity.calluploadReceeimage(installationId, apikey);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        update.setVisibility(View.GONE);
        imagesView.setVisibility(View.GONE);
        form.setVisibility(View.GONE);
        storage_details.setVisibility(View.GONE);
        moreImg.setVisibility(View.GONE);
        deployed_by.setText("");
        mobile_no.setText("");
        store_incharge_name.setText("");
        store_incharge_mobile.setText("");
        status.setText("");
        remark.setText("");
        deployment_dates.setText("");

    }

    /**
     * Deletes the app cache directory and everything in it; any failure is ignored.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that cannot be deleted, leaving the
     * rest. For example, a directory with one file deletes the file, then the directory. A null or
     * missing path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * When the flag in shared state is set, the flag is cleared and the dimensions and remark from
     * g_apps are merged into the slot at g_apps.imagepositiontodelete.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (g_apps.reeceeValueFlag) {

            g_apps.reeceeValueFlag = false;


            for (int i = 0; i < str_visitImageR.size(); i++) {

                if (g_apps.imagepositiontodelete == i) {
                    // A dimension is replaced only when the slot's value is empty, or is "0" and
                    // the new value is non-zero. For example, height "0" with a new value of 120
                    // becomes "120", but an existing "80" stays "80".
                    if (!str_visitImageR.get(i).height.equalsIgnoreCase(String.valueOf(g_apps.receeImageHeight))) {
                        if (str_visitImageR.get(i).height == null || str_visitImageR.get(i).height
                                .equalsIgnoreCase("")) {
                            str_visitImageR.get(i).height = String.valueOf(g_apps.receeImageHeight);
                        } else if (str_visitImageR.get(i).height.equalsIgnoreCase("0")) {
                            if (!String.valueOf(g_apps.receeImageHeight).equalsIgnoreCase("0")) {
                                str_visitImageR.get(i).height = String.valueOf(g_apps.receeImageHeight);
                            }
                        }
                    } else {
                        str_visitImageR.get(i).height = str_visitImageR.get(i).height;
                    }

                    if (!str_visitImageR.get(i).length.equalsIgnoreCase(String.valueOf(g_apps.receeImagelength))) {
                        if (str_visitImageR.get(i).length == null || str_visitImageR.get(i).length
                                .equalsIgnoreCase("")) {
                            str_visitImageR.get(i).length = String.valueOf(g_apps.receeImagelength);
                        } else if (str_visitImageR.get(i).length.equalsIgnoreCase("0")) {
                            if (!String.valueOf(g_apps.receeImagelength).equalsIgnoreCase("0")) {
                                str_visitImageR.get(i).length = String.valueOf(g_apps.receeImagelength);
                            }
                        }
                    } else {
                        str_visitImageR.get(i).length = str_visitImageR.get(i).length;
                    }

                    if (!str_visitImageR.get(i).breadth.equalsIgnoreCase(String.valueOf(g_apps.receeImageBreadth))) {
                        if (str_visitImageR.get(i).breadth == null || str_visitImageR.get(i).breadth
                                .equalsIgnoreCase("")) {
                            str_visitImageR.get(i).breadth = String.valueOf(g_apps.receeImageBreadth);
                        } else if (str_visitImageR.get(i).breadth.equalsIgnoreCase("0")) {
                            if (!String.valueOf(g_apps.receeImageBreadth).equalsIgnoreCase("0")) {
                                str_visitImageR.get(i).breadth = String.valueOf(g_apps.receeImageBreadth);
                            }
                        }
                    } else {
                        str_visitImageR.get(i).breadth = str_visitImageR.get(i).breadth;
                    }

                    // The remark, unlike the dimensions, is replaced whenever it differs, and a
                    // null incoming remark becomes "".
                    if (!str_visitImageR.get(i).remark.equalsIgnoreCase(String.valueOf(g_apps.receeRemark))) {
                        if (g_apps.receeRemark != null) {
                            str_visitImageR.get(i).remark = String.valueOf(g_apps.receeRemark);
                        } else {
                            str_visitImageR.get(i).remark = "";
                        }

                    } else {
                        str_visitImageR.get(i).remark = str_visitImageR.get(i).remark;
                    }

                    System.out.println("swappy hei" + str_visitImageR.get(i).height);
                    System.out.println("swappy hei" + str_visitImageR.get(i).length);
                    System.out.println("swappy hei" + str_visitImageR.get(i).breadth);
                    System.out.println("swappy hei" + str_visitImageR.get(i).remark);
                }
            }
            Log.i("ResumereceeCheck", String.valueOf(true) + " size - " + str_visitImageR.size() + " - " + g_apps.imagepositiontodelete);
            Log.i("ResumereceeCheck", String.valueOf(true) + " size - " + str_visitImageR.size() + " - " + str_visitImageR.get(g_apps.imagepositiontodelete).height);
        } else {
            Log.i("ResumereceeCheck", String.valueOf(false) + " size - " + str_visitImageR.size());
        }
    }

    /**
     * Shows a full-width dialog with two choices: Camera opens the picker without the gallery for
     * this slot, and Gallery starts the permission check and system pick.
     */
    public void uploadImage(String imageid, int selectionLimit) {
        final Dialog bottomSheetDialog = new Dialog(requireContext());
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.setContentView(R.layout.dialog_upload_image);
        bottomSheetDialog.show();
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView camera = bottomSheetDialog.findViewById(R.id.tv_Camera);
        Objects.requireNonNull(camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getNImages(imageid, selectionLimit, false);
                } catch (Exception e) {

                }
                bottomSheetDialog.dismiss();
            }
        });

        TextView gallery = bottomSheetDialog.findViewById(R.id.tv_Gallery);
        Objects.requireNonNull(gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryForImage(imageid);
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void openGalleryForImage(String imageid) {
        // The system pick result does not carry this extra back, so the slot id is kept in a field
        // for onActivityResult.
        selected_img_id = imageid;
        // The gallery opens only when both camera and storage access are granted; otherwise
        // nothing happens. When a rationale would be shown, the request simply continues.
        Dexter.withContext(requireContext())
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            pickPhoto.putExtra(EXTRA_SELECTION_IMAGE_VIEW, imageid);
                            startActivityForResult(pickPhoto, REQUEST_TAKE_IMAGE);

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Handles three results: the multi-picker (139), the delete screens and the gallery pick. Each
     * of them rebuilds the photo slots and grid. Any failure is logged and the grid stays as it
     * was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == CAMERA_IMG19_REQUEST) {
                    if (data != null) {
                        Bitmap image = (Bitmap) data.getExtras().get("data");
                        aiv.setImageBitmap(image);
                        int imageid = photoIdList.get(1);
                        Log.d("imageid11", imageid + "");
                        p_img(image, imageid);
                    }
                }
            }


            if (resultCode == RESULT_OK) {
                // The picker returns the picked URIs together with a parallel array of slot ids.
                // URI k is placed in slot i_id[k].
                if (requestCode == 139) {
                    // Get a list of picked images
                    Parcelable[] parcelableUris = data.getParcelableArrayExtra("com.obrator.polypicker.extra.selected_image_uris");

                    String[] i_id = data.getStringArrayExtra(EXTRA_SELECTION_IMAGE_VIEW);// Imageviews id

                    if (parcelableUris == null) {
                        return;
                    } else {

                        // The current location is read once and copied into every photo and
                        // placeholder of this batch.
                        GPSTracker gps = new GPSTracker(g_apps.mContext);
                        lat = String.valueOf(gps.getLatitude());
                        lon = String.valueOf(gps.getLongitude());
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        df.format(c.getTime());

                        // Java doesn't allow array casting, this is a little hack
                        Uri[] uris = new Uri[parcelableUris.length];
                        System.arraycopy(parcelableUris, 0, uris, 0, parcelableUris.length);

                        strURIs = new ArrayList<String>();
                        int k = 0;

                        for (Uri uri : uris) {
                            // Each picked photo gets fixed 1024 dimensions and the remark
                            // "properly done", so it passes the dimension checks without manual
                            // entry.
                            VisitImagesDBEntity entity = new VisitImagesDBEntity();
                            strURIs.add(uri.toString());
                            entity.m_photo_url = uri.toString();
                            entity.imageid = i_id[k++];
                            entity.m_sys_cd = staticUtilsMethods.getImageFileName(uri.toString());
                            entity.Lat = lat;
                            entity.Lon = lon;
                            entity.height = "1024";
                            entity.length = "1024";
                            entity.breadth = "1024";
                            entity.remark = "properly done";

                            imageid1 = Integer.parseInt(entity.imageid);
                            mCurrentPhotoPath = entity.m_photo_url;
                            str_visitImage.add(entity);
                            // Points str_visitImageII at the same list, so its size reflects every
                            // photo picked since the last clear.
                            str_visitImageII = str_visitImage;

                        }
                        Log.i("checkclearbefore", String.valueOf(str_visitImageII.size()));

                        Log.i("checkclearafter", String.valueOf(str_visitImageII.size()));
                        // Creates one empty slot per element when the counts differ, numbered 1 to
                        // n. For example, six elements and no slots give placeholders with imageid
                        // 1 to 6.
                        if (receeElementDataAddMore.size() != str_visitImageR.size()) {
                            for (int elementIndex = 0; elementIndex < receeElementDataAddMore.size(); elementIndex++) {
                                VisitImagesDBEntity entity1 = new VisitImagesDBEntity();
                                entity1.m_photo_url = "";
                                entity1.imageid = String.valueOf(elementIndex + 1);
                                entity1.m_sys_cd = "";
                                entity1.Lat = lat;
                                entity1.Lon = lon;

                                str_visitImageR.add(entity1);
                            }
                        }
                        // Places every photo picked so far into slot imageid - 1. Earlier picks
                        // are placed again each time, so a later placeholder pass cannot hide
                        // them.
                        for (int aral = 0; aral < str_visitImage.size(); aral++) {
                            int pos = Integer.parseInt(str_visitImage.get(aral).imageid) - 1;
                            str_visitImageR.set(pos, str_visitImage.get(aral));
                        }


                        // Both branches do the same: imgidn becomes one past the last photo's slot
                        // id, so a last slot of 4 gives "5".
                        if (str_visitImageII.size() == 0)
                            imageid1 = 0;
                        if (imageid1 < 9) {
                            imageid1 = imageid1 + 1;
                            g_apps.imgidn = String.valueOf(imageid1);
                            adapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, str_visitImageR, g_apps,0);
                            more_grid_image.setAdapter(adapter);
                        } else {
                            imageid1 = imageid1 + 1;
                            g_apps.imgidn = String.valueOf(imageid1);
                            adapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, str_visitImageR, g_apps,0);
                            more_grid_image.setAdapter(adapter);
                        }
                    }
                } else if (requestCode == INTENT_REQUEST_REMOVE_IMAGES) {
                    // Removes every session photo for the chosen position, where slot id equals
                    // position + 1, and puts an empty placeholder back in that slot so that
                    // validation asks for it again.
                    String path = "";
                    for (int tr = str_visitImage.size() - 1; tr >= 0; tr--) {
                        if ((g_apps.imagepositiontodelete + 1) == Integer.parseInt(str_visitImage.get(tr).imageid)) {
                            str_visitImage.remove(tr);

                        }
                    }
                    VisitImagesDBEntity entity1 = new VisitImagesDBEntity();
                    entity1.m_photo_url = "";
                    entity1.imageid = String.valueOf(g_apps.imagepositiontodelete + 1);
                    entity1.m_sys_cd = "";
                    entity1.Lat = lat;
                    entity1.Lon = lon;

                    str_visitImageR.set(g_apps.imagepositiontodelete, entity1);

                    File file = new File(path);
                    file.delete();
                    adapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, str_visitImageR, g_apps,0);
                    more_grid_image.setAdapter(adapter);
                }
            }
            // Compared against the result code rather than the request code. It only re-binds the
            // grid when the loaded status is WIP and the edited view is "OtherImages".
            if (resultCode == IMAGE_EDIT_REQUEST) {
                Log.i("testerter", "sdfsdf");
                if(g_apps.StatusCheck.equals("WIP")){
                    if (gApps.ImageViewName.equals("OtherImages")) {
                        adapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, str_visitImageR, g_apps,0);
                        more_grid_image.setVisibility(View.VISIBLE);
                        more_grid_image.setAdapter(adapter);
                    }
                }


            }


            // Gallery pick: decodes the image, keeps a JPEG copy, and fills the slot saved in
            // selected_img_id.
            if (requestCode == REQUEST_TAKE_IMAGE && resultCode == RESULT_OK) {
                Uri selectedImgUri = data.getData();
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), selectedImgUri);
                if (bitmap != null) {
                    // keep a local JPEG copy of the picked gallery image
                    String filePath = requireContext().getFilesDir().getPath() + "/gallery_img.jpg";
                    File sourceFile = new File(filePath);
                    OutputStream os = new BufferedOutputStream(new FileOutputStream(sourceFile));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.close();
                }
                String[] imgid = new String[1];
                imgid[0] = selected_img_id;
                if (selectedImgUri == null) {
                    return;
                } else {

                    GPSTracker gps = new GPSTracker(g_apps.mContext);
                    lat = String.valueOf(gps.getLatitude());
                    lon = String.valueOf(gps.getLongitude());
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    df.format(c.getTime());


                    strURIs = new ArrayList<String>();
                    if (selectedImgUri != null) {
                        int k = 0;

                        VisitImagesDBEntity entity = new VisitImagesDBEntity();
                        // The slot stores the file path from the media DATA column rather than the
                        // content URI. The bitmap is kept with the gallery flag so the delete
                        // screen can show it.
                        strURIs.add(getRealPathFromURI(selectedImgUri));
                        entity.m_photo_url = getRealPathFromURI(selectedImgUri);
                        entity.imageid = imgid[k++];
                        entity.isgallerypic = true;
                        entity.gallerybitmap = bitmap;
                        entity.m_sys_cd = staticUtilsMethods.getImageFileName(getRealPathFromURI(selectedImgUri));
                        entity.Lat = lat;
                        entity.Lon = lon;

                        // inJustDecodeBounds reads only the pixel size. Height takes the pixel
                        // height, and length and breadth both take the pixel width, so a 3000 by
                        // 4000 image gives height "4000" and length and breadth "3000".
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        Uri.fromFile(new File(String.valueOf(selectedImgUri)));
                        ParcelFileDescriptor fd = requireContext().getContentResolver().openFileDescriptor(selectedImgUri, "r");
                        BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, options);
                        fd.close();

                        entity.height = String.valueOf(options.outHeight);
                        entity.length = String.valueOf(options.outWidth);
                        entity.breadth = String.valueOf(options.outWidth);
                        entity.remark = "properly done";

                        imageid1 = Integer.parseInt(entity.imageid);
                        mCurrentPhotoPath = entity.m_photo_url;
                        str_visitImage.add(entity);
                        str_visitImageII = str_visitImage;
                        Log.i("checkclearbefore", String.valueOf(str_visitImageII.size()));

                        Log.i("checkclearafter", String.valueOf(str_visitImageII.size()));
                        // Same slot creation and placement as the picker result above, keeping
                        // slot i at imageid i + 1.
                        if (receeElementDataAddMore.size() != str_visitImageR.size()) {
                            for (int elementIndex = 0; elementIndex < receeElementDataAddMore.size(); elementIndex++) {
                                VisitImagesDBEntity entity1 = new VisitImagesDBEntity();
                                entity1.m_photo_url = "";
                                entity1.imageid = String.valueOf(elementIndex + 1);
                                entity1.m_sys_cd = "";
                                entity1.Lat = lat;
                                entity1.Lon = lon;

                                str_visitImageR.add(entity1);
                            }
                        }
                        for (int aral = 0; aral < str_visitImage.size(); aral++) {
                            int pos = Integer.parseInt(str_visitImage.get(aral).imageid) - 1;
                            str_visitImageR.set(pos, str_visitImage.get(aral));
                        }


                        if (str_visitImageII.size() == 0)
                            imageid1 = 0;
                        if (imageid1 < 9) {
                            imageid1 = imageid1 + 1;
                            g_apps.imgidn = String.valueOf(imageid1);
                            adapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, str_visitImageR, g_apps,0);
                            more_grid_image.setAdapter(adapter);
                        } else {
                            imageid1 = imageid1 + 1;
                            g_apps.imgidn = String.valueOf(imageid1);
                            adapter = new ReceeImagesAdapter(ReceeInstallationFragment.this, g_apps.mContext, receeElementDataAddMore, str_visitImageR, g_apps,0);
                            more_grid_image.setAdapter(adapter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("ContentValues", "onActivityResult: InstallationFragment = " + e);
        }
    }

    /**
     * Returns the DATA column path for a URI, or null for a null URI. A null cursor throws
     * AssertionError.
     */
    public String getRealPathFromURIForGallery(Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = requireContext().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        throw new AssertionError();
    }
}
