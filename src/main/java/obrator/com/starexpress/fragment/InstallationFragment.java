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
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.SignNo_Controller;
import obrator.com.starexpress.controller.Update_Controller;
import obrator.com.starexpress.model.DeploymentDetailsData;
import obrator.com.starexpress.model.InstallationPhoto;
import obrator.com.starexpress.model.JobTicketData;
import obrator.com.starexpress.model.RemarkDataModel;
import obrator.com.starexpress.model.SigPhotoModel;
import obrator.com.starexpress.model.SignDataModel;
import obrator.com.starexpress.model.StatusDataModel;
import obrator.com.starexpress.model.UpdateModelData;
import obrator.com.starexpress.model.sql.InstallationPhoto_DBMethod;
import obrator.com.starexpress.model.sql.OfflineDataDBMethods;
import obrator.com.starexpress.model.sql.RemarkMaster_DBMethods;
import obrator.com.starexpress.model.sql.SE_ImageDBMethods;
import obrator.com.starexpress.model.sql.StatusMaster_DBMethods;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;
import obrator.com.starexpress.view.ShowImageToDeleteActivity;
import obrator.com.starexpress.view.ShowImageToDeleteActivity1;
import obrator.com.starexpress.view.polypicker.ImagePickerActivity;

/**
 * Installation screen (drawer position 5), the installation sibling of ReceeInstallationFragment.
 * It looks up an installation schedule by SGC number (is_recee 0), opens the form once the FE
 * code is accepted, takes the installation photos and sends the update, or stores it on the
 * device while offline for the drawer's sync. An installed schedule opens read-only with its
 * server photos. Server responses come back through IHttpAsyncTask.
 * <p>
 * Photo ids follow the slots: 1 to 8 are the fixed slots named by the installation photo master
 * (m_sys_cd 1 to 8), 9 to 28 are img1 to img20, shown two to a row by "Add more". The same ids go
 * to the server as f_photo_id and come back in the schedule's photo list.
 */
public class InstallationFragment extends Fragment implements IHttpAsyncTask {

    static InstallationFragment fragment = null;
    @BindView(R.id.installation_view)
    RecyclerView installation_view;
    @BindView(R.id.client)
    TextView client;
    @BindView(R.id.jobticket)
    TextView jobticket;
    @BindView(R.id.store)
    TextView store;
    @BindView(R.id.storeStatus)
    TextView storeStatus;
    @BindView(R.id.deployed_by)
    EditText deployed_by;
    @BindView(R.id.mobile_no)
    EditText mobile_no;
    @BindView(R.id.store_incharge_name)
    EditText store_incharge_name;
    @BindView(R.id.store_incharge_mobile)
    EditText store_incharge_mobile;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.statusIMg)
    ImageView statusIMg;
    @BindView(R.id.remarkIMg)
    ImageView remarkIMg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.deployment_details)
    LinearLayout deployment_details;
    @BindView(R.id.form)
    LinearLayout form;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.deployment_date)
    TextView deployment_date;
    @BindView(R.id.planing_date)
    TextView planing_date;
    @BindView(R.id.moreImage1)
    LinearLayout moreImage1;
    @BindView(R.id.moreImage2)
    LinearLayout moreImage2;
    @BindView(R.id.moreImage3)
    LinearLayout moreImage3;
    @BindView(R.id.moreImage4)
    LinearLayout moreImage4;
    @BindView(R.id.moreImage5)
    LinearLayout moreImage5;
    @BindView(R.id.moreImage6)
    LinearLayout moreImage6;
    @BindView(R.id.moreImage7)
    LinearLayout moreImage7;
    @BindView(R.id.moreImage8)
    LinearLayout moreImage8;
    @BindView(R.id.moreImage9)
    LinearLayout moreImage9;
    @BindView(R.id.moreImage10)
    LinearLayout moreImage10;
    @BindView(R.id.searchButton)
    Button searchButton;
    @BindView(R.id.storage_details)
    LinearLayout storage_details;
    @BindView(R.id.clientName)
    TextView clientName;
    @BindView(R.id.ticketNo)
    TextView ticketNo;
    @BindView(R.id.storName)
    TextView storName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.locality)
    TextView locality;
    @BindView(R.id.elementName)
    TextView elementName;
    @BindView(R.id.quty_no)
    TextView quty_no;
    @BindView(R.id.deployment_dates)
    TextView deployment_dates;
    @BindView(R.id.et_internal_remark)
    EditText et_internal_remark;
    @BindView(R.id.imagesView)
    RelativeLayout imagesView;
    @BindView(R.id.lhsView)
    TextView lhsView;
    @BindView(R.id.lhsViewImg)
    ImageView lhsViewImg;
    @BindView(R.id.lhsView1)
    TextView lhsView1;
    @BindView(R.id.lhsViewImg1)
    ImageView lhsViewImg1;
    @BindView(R.id.lhsView2)
    TextView lhsView2;
    @BindView(R.id.lhsViewImg2)
    ImageView lhsViewImg2;
    @BindView(R.id.lhsView3)
    TextView lhsView3;
    @BindView(R.id.lhsViewImg3)
    ImageView lhsViewImg3;
    @BindView(R.id.rhsView)
    TextView rhsView;
    @BindView(R.id.rhsViewImg)
    ImageView rhsViewImg;
    @BindView(R.id.rhsView1)
    TextView rhsView1;
    @BindView(R.id.rhsViewImg1)
    ImageView rhsViewImg1;
    @BindView(R.id.rhsView2)
    TextView rhsView2;
    @BindView(R.id.rhsViewImg2)
    ImageView rhsViewImg2;
    @BindView(R.id.rhsView3)
    TextView rhsView3;
    @BindView(R.id.rhsViewImg3)
    ImageView rhsViewImg3;
    @BindView(R.id.tv_ticketNo)
    TextView tv_ticketNo;
    @BindView(R.id.et_dploy_qnty)
    TextView et_dploy_qnty;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.img7)
    ImageView img7;
    @BindView(R.id.img8)
    ImageView img8;
    @BindView(R.id.img9)
    ImageView img9;
    @BindView(R.id.img10)
    ImageView img10;
    @BindView(R.id.img11)
    ImageView img11;
    @BindView(R.id.img12)
    ImageView img12;
    @BindView(R.id.img13)
    ImageView img13;
    @BindView(R.id.img14)
    ImageView img14;
    @BindView(R.id.img15)
    ImageView img15;
    @BindView(R.id.img16)
    ImageView img16;
    @BindView(R.id.img17)
    ImageView img17;
    @BindView(R.id.img18)
    ImageView img18;
    @BindView(R.id.img19)
    ImageView img19;
    @BindView(R.id.img20)
    ImageView img20;
    @BindView(R.id.more_grid_image)
    RecyclerView more_grid_image;
    @BindView(R.id.update)
    Button update;
    @BindView(R.id.moreImg)
    Button moreImg;
    @BindView(R.id.IV_scanbarcode)
    ImageView IV_scanbarcode;
    @BindView(R.id.so_no_txt)
    TextView so_no_txt;
    @BindView(R.id.so_no)
    EditText so_no;
    @BindView(R.id.so_name_txt)
    TextView so_name_txt;
    @BindView(R.id.so_name)
    EditText so_name;
    @BindView(R.id.sgc_no_txt)
    TextView sgc_no_txt;
    @BindView(R.id.sgc_no)
    EditText sgc_no;
    @BindView(R.id.permission_remark_txt)
    TextView permission_remark_txt;
    @BindView(R.id.permission_remark)
    EditText permission_remark;
    @BindView(R.id.remark_edittext)
    EditText remark_edittext;
    @BindView(R.id.remark_txt)
    TextView remark_txt;
    @BindView(R.id.remark_layout)
    LinearLayout remark_layout;
    @BindView(R.id.ref_document_id)
    TextView ref_document_id;
    @BindView(R.id.btn_start)
    Button btn_start;
    @BindView(R.id.ll_fe_re_code)
    LinearLayout ll_fe_re_code;
    @BindView(R.id.et_FeCode)
    EditText et_FeCode;
    @BindView(R.id.et_ReName)
    TextView et_ReName;

    private static final int FIXED_PHOTOS = 8;
    private static final int MAX_PHOTOS = 28;
    private static final String SELECT_REMARK = "-- Select Remark --";
    /**
     * Remarks that ask for the SO's phone number and name, lower-cased for matching.
     */
    private static final List<String> SO_REMARKS = Arrays.asList("damaged", "space issue", "permission issue",
            "store change by so", "asset no available", "store permanant close", "awaiting so confirmation", "no internal mail");
    private final int REQUEST_PICK_IMAGE = 139;
    private final int INTENT_REQUEST_REMOVE_IMAGES = 1120;
    private final int REQUEST_CODE_ASK_PERMISSIONS_LOCATION = 124;

    gApps g_apps;
    public IHttpAsyncTask iHttpAsyncTask;
    EditText signNo;
    LocationManager locationManager;
    private SignDataModel signDataModel;
    private String m_sys_cd, apikey, f_role_cd, f_ref_cd, first6name, lastname;
    private int statusId = 0;
    private int remarkId = 0;
    /**
     * The job's m_qty; the deployed quantity may not exceed it.
     */
    private int aloctQnt = 0;
    /**
     * True for a schedule that is already installed: its server photos can be viewed, nothing can
     * be changed.
     */
    private boolean readOnly = false;

    private ArrayList<Integer> statusListId = new ArrayList<Integer>();
    private ArrayList<String> statusList = new ArrayList<String>();
    private ArrayList<Integer> remarkListId = new ArrayList<Integer>();
    private ArrayList<String> remarkList = new ArrayList<String>();

    /**
     * Slot i holds photo id i + 1. photos holds the pictures taken on the device, serverPhotos the
     * file names of a read-only schedule's photos on the server; null marks an empty slot.
     */
    private ImageView[] slots;
    private TextView[] slotTitles;
    private LinearLayout[] moreRows;
    private int moreRowsShown = 0;
    private final VisitImagesDBEntity[] photos = new VisitImagesDBEntity[MAX_PHOTOS];
    private final String[] serverPhotos = new String[MAX_PHOTOS];

    /**
     * Returns one shared instance, as the drawer's other screens do.
     */
    public static InstallationFragment getInstance() {
        if (fragment == null) {
            fragment = new InstallationFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.installation_fragment, container, false);
        ButterKnife.bind(this, view);
        getActivity().setTitle("Installation");
        g_apps = ((gApps) getActivity().getApplication());
        g_apps.mContext = getActivity();
        // fromRecee = 0 makes the SGC lookup ask for is_recee 0, and sends the FE-code and update
        // answers of the shared controllers to this screen.
        g_apps.fromRecee = 0;
        iHttpAsyncTask = this;
        locationManager = (LocationManager) g_apps.mContext.getSystemService(Context.LOCATION_SERVICE);

        signNo = (EditText) view.findViewById(R.id.signNo);
        SharedPreferences prefs = getActivity().getSharedPreferences("my_preference", Context.MODE_PRIVATE);
        m_sys_cd = prefs.getString("m_sys_cd", null);
        apikey = prefs.getString("apikey", null);
        f_role_cd = prefs.getString("f_role_cd", null);
        f_ref_cd = prefs.getString("f_ref_cd", null);
        first6name = prefs.getString("first6name", null);
        lastname = prefs.getString("lastname", null);

        slots = new ImageView[]{lhsViewImg, rhsViewImg, lhsViewImg1, rhsViewImg1, lhsViewImg2, rhsViewImg2, lhsViewImg3, rhsViewImg3,
                img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13, img14, img15, img16, img17, img18, img19, img20};
        slotTitles = new TextView[]{lhsView, rhsView, lhsView1, rhsView1, lhsView2, rhsView2, lhsView3, rhsView3};
        moreRows = new LinearLayout[]{moreImage1, moreImage2, moreImage3, moreImage4, moreImage5, moreImage6, moreImage7, moreImage8, moreImage9, moreImage10};
        // A fixed slot shows only when the photo master names it.
        for (int i = 0; i < FIXED_PHOTOS; i++) {
            slotTitles[i].setVisibility(View.GONE);
            slots[i].setVisibility(View.GONE);
        }
        for (InstallationPhoto photo : new InstallationPhoto_DBMethod(g_apps.mContext).SelectInstallEquipMasterRecords()) {
            if (photo.m_sys_cd >= 1 && photo.m_sys_cd <= FIXED_PHOTOS) {
                slotTitles[photo.m_sys_cd - 1].setText(photo.m_name);
                slotTitles[photo.m_sys_cd - 1].setVisibility(View.VISIBLE);
                slots[photo.m_sys_cd - 1].setVisibility(View.VISIBLE);
            }
        }

        statusList.clear();
        statusListId.clear();
        for (StatusDataModel statusData : new StatusMaster_DBMethods(g_apps.mContext).SelectStatusMasterForInstallation()) {
            statusListId.add(statusData.m_sys_cd);
            statusList.add(statusData.m_name);
        }

        g_apps.sgc_no = "";
        signNo.setText("");
        resetFields();
        return view;
    }

    /**
     * Every clickable view of the binding comes here. The photo slots are told apart by their
     * place in slots; a read-only schedule answers only the search and its photo slots.
     */
    @OnClick({R.id.client, R.id.store, R.id.remark, R.id.statusIMg, R.id.remarkIMg, R.id.status, R.id.deployment_date,
            R.id.planing_date, R.id.searchButton, R.id.lhsViewImg, R.id.lhsViewImg1, R.id.lhsViewImg2, R.id.lhsViewImg3,
            R.id.rhsViewImg, R.id.rhsViewImg1, R.id.rhsViewImg2, R.id.rhsViewImg3, R.id.img1, R.id.img2, R.id.img3, R.id.img4,
            R.id.img5, R.id.img6, R.id.img7, R.id.img8, R.id.img9, R.id.img10, R.id.img11, R.id.img12, R.id.img13, R.id.img14,
            R.id.img15, R.id.img16, R.id.img17, R.id.img18, R.id.img19, R.id.img20, R.id.update, R.id.moreImg,
            R.id.IV_scanbarcode, R.id.ref_document_id, R.id.btn_start})
    public void onClick(View view) {
        int slot = Arrays.asList(slots).indexOf(view);
        if (slot >= 0) {
            if (photos[slot] != null || serverPhotos[slot] != null) {
                ImagetoDelete(slot);
            } else if (!readOnly) {
                getNImages(String.valueOf(slot + 1));
            }
            return;
        }
        if (readOnly && view.getId() != R.id.searchButton) {
            return;
        }
        switch (view.getId()) {
            case R.id.searchButton:
                resetFields();
                if (signNo.getText().toString().equalsIgnoreCase("")) {
                    showMsg("Please enter SGC no.");
                } else if (LoginScreenActivity.InternetConnection.checkConnection(getActivity())) {
                    // A new job does not reuse the positions recorded for the previous one.
                    g_apps.startLat = "";
                    g_apps.startLong = "";
                    g_apps.endLat = "";
                    g_apps.endLong = "";
                    g_apps.sgc_no = signNo.getText().toString();
                    g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, g_apps.sgc_no, f_ref_cd, f_role_cd);
                    g_apps.signno_Controller.SetJobTicketRequest();
                } else {
                    showMsg("No Internet Connection!.");
                }
                break;
            // Start needs, in this order: location permission, an FE code, a network and GPS.
            case R.id.btn_start:
                if (hasLocationPermission()) {
                    if (et_FeCode.getText().toString().trim().equals("")) {
                        showMsg("Please enter FE code.");
                    } else if (!staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                        Toast.makeText(g_apps.mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    } else if (gpsReady()) {
                        checkFE();
                    }
                }
                break;
            // Update works offline too: afterClickUpdate then keeps the installation on the device.
            case R.id.update:
                if (hasLocationPermission() && gpsReady()) {
                    afterClickUpdate();
                }
                break;
            case R.id.status:
            case R.id.statusIMg:
                listDialog(statusList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        status.setText(statusList.get(position));
                        statusId = statusListId.get(position);
                        loadRemarks(statusId);
                        remark.setText(SELECT_REMARK);
                        showRemarkFields("", true);
                        // Photos belong to "Installed"; a change of status starts them afresh.
                        clearPhotos();
                        showPhotos(installed());
                    }
                });
                break;
            case R.id.remark:
            case R.id.remarkIMg:
                listDialog(remarkList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        remark.setText(remarkList.get(position));
                        remarkId = remarkListId.get(position);
                        showRemarkFields(remarkList.get(position), true);
                    }
                });
                break;
            case R.id.planing_date:
            case R.id.deployment_date:
                pickDate((TextView) view);
                break;
            case R.id.moreImg:
                if (moreRowsShown < moreRows.length) {
                    moreRows[moreRowsShown++].setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(g_apps.mContext, "Images limit exceeded", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void showMsg(String msg) {
        staticUtilsMethods.showMsg(getActivity(), "Star Express", "", msg);
    }

    private boolean hasLocationPermission() {
        if (ContextCompat.checkSelfPermission(g_apps.mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
        return false;
    }

    /**
     * With GPS on, records the current position as the start and end position in g_apps;
     * otherwise offers the location settings.
     */
    private boolean gpsReady() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDisabledAlertToUser();
            return false;
        }
        g_apps.navigationDrawerActivity.displayLocation();
        return true;
    }

    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(g_apps.mContext);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Goto Settings Page To Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.create().show();
    }

    /**
     * The answer comes back to APIResult as task 35 and, when the code is valid, to
     * afterClickStart.
     */
    private void checkFE() {
        g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, g_apps.sgc_no, f_ref_cd, f_role_cd, et_FeCode.getText().toString().trim());
        g_apps.signno_Controller.checkFE();
    }

    /**
     * Records the start time and opens the form once the FE code has been accepted. The photo
     * area belongs to the status "Installed", here as when a status is picked.
     */
    public void afterClickStart() {
        g_apps.startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        btn_start.setVisibility(View.GONE);
        et_FeCode.setEnabled(false);
        update.setVisibility(View.VISIBLE);
        form.setVisibility(View.VISIBLE);
        showPhotos(installed());
    }

    private boolean installed() {
        return status.getText().toString().equalsIgnoreCase("Installed");
    }

    private void showPhotos(boolean show) {
        imagesView.setVisibility(show ? View.VISIBLE : View.GONE);
        moreImg.setVisibility(show && !readOnly ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows items in the one-column picker dialog; a pick closes it and goes to listener.
     */
    private void listDialog(List<String> items, final AdapterView.OnItemClickListener listener) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.job_list_dialog);
        ListView list = (ListView) dialog.findViewById(R.id.jobList);
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dialog.dismiss();
                listener.onItemClick(parent, v, position, id);
            }
        });
        dialog.show();
    }

    private void loadRemarks(int status_id) {
        remarkListId.clear();
        remarkList.clear();
        for (RemarkDataModel remarkModel : new RemarkMaster_DBMethods(g_apps.mContext).SelectRemarkMasterForInstallation(status_id)) {
            remarkListId.add(remarkModel.m_sys_cd);
            remarkList.add(remarkModel.m_remark);
        }
    }

    /**
     * Shows the inputs the remark asks for: SO phone and name for the SO group, the repeated
     * store's SGC number for "Store Repeat", the permission remark for "Awaiting Permission
     * Letter". clear empties them, for a remark just picked; a schedule's own values are kept.
     */
    private void showRemarkFields(String selectedRemark, boolean clear) {
        String r = selectedRemark == null ? "" : selectedRemark.toLowerCase(Locale.ROOT);
        int so = SO_REMARKS.contains(r) ? View.VISIBLE : View.GONE;
        int repeat = r.equals("store repeat") ? View.VISIBLE : View.GONE;
        int permission = r.equals("awaiting permission letter") ? View.VISIBLE : View.GONE;
        remark_layout.setVisibility(View.VISIBLE);
        so_no_txt.setVisibility(so);
        so_no.setVisibility(so);
        so_name_txt.setVisibility(so);
        so_name.setVisibility(so);
        sgc_no_txt.setVisibility(repeat);
        sgc_no.setVisibility(repeat);
        permission_remark_txt.setVisibility(permission);
        permission_remark.setVisibility(permission);
        if (clear) {
            so_no.setText("");
            so_name.setText("");
            sgc_no.setText("");
            permission_remark.setText("");
        }
    }

    /**
     * The planning date starts at g_apps.planDate and is kept there as yyyy-MM-dd; the deployment
     * date can only be today. Both show as dd-MMM-yyyy, the form the update check compares.
     */
    private void pickDate(final TextView target) {
        final boolean planning = target == planing_date;
        Calendar c = Calendar.getInstance();
        if (planning) {
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(g_apps.planDate));
            } catch (Exception e) {
                Log.d("InstallationFragment", "pickDate: " + e);
            }
        }
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(0);
                cal.set(year, monthOfYear, dayOfMonth);
                if (planning) {
                    g_apps.planDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                }
                target.setText(new SimpleDateFormat("dd-MMM-yyyy").format(cal.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (!planning) {
            dpd.getDatePicker().setMaxDate(new Date().getTime());
            dpd.getDatePicker().setMinDate(new Date().getTime());
        }
        dpd.show();
    }

    /**
     * Runs the screen's checks in order and shows the first that fails: deployment date, the
     * remark and the inputs it asks for, then for "Installed" the deployed quantity, equal planning
     * and deployment dates and the compulsory photos. Then asks to confirm.
     */
    private void afterClickUpdate() {
        String deployed = et_dploy_qnty.getText().toString().trim();
        int dployqnt = deployed.isEmpty() ? 0 : Integer.parseInt(deployed);
        boolean installed = installed();
        if (deployment_date.getText().toString().isEmpty()) {
            showMsg("Please enter deployment date.");
        } else if (!remarkFieldsFilled()) {
            return;
        } else if (installed && dployqnt == 0) {
            showMsg("Please enter Deployed Quantity.");
        } else if (installed && aloctQnt < dployqnt) {
            showMsg("Deployed Quantity can not be greater than Allocated Quantity.");
        } else if (installed && !planing_date.getText().toString().equalsIgnoreCase(deployment_date.getText().toString())) {
            showMsg("Planning date and Deployment date should be same.");
        } else if (installed && !compulsoryPhotosTaken()) {
            return;
        } else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
            builder1.setTitle("Star Express").setMessage("Are you sure you want to update installation details?");
            builder1.setCancelable(true);
            builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    saveAndSend();
                }
            });
            builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder1.create().show();
        }
    }

    private boolean remarkFieldsFilled() {
        String selectedRemark = remark.getText().toString();
        if (selectedRemark.isEmpty()) {
            showMsg("Please enter remarks.");
        } else if (selectedRemark.equalsIgnoreCase(SELECT_REMARK)) {
            showMsg("Please Select Remark.");
        } else if (permission_remark.getVisibility() == View.VISIBLE && permission_remark.getText().toString().isEmpty()) {
            showMsg("Please enter Permission Remark.");
        } else if (so_no.getVisibility() == View.VISIBLE && so_no.getText().toString().isEmpty()) {
            showMsg("Please enter So Phone No.");
        } else if (so_no.getVisibility() == View.VISIBLE && so_no.getText().toString().length() != 10) {
            showMsg("Please enter 10 Digits So No.");
        } else if (so_name.getVisibility() == View.VISIBLE && so_name.getText().toString().isEmpty()) {
            showMsg("Please enter So Name.");
        } else if (sgc_no.getVisibility() == View.VISIBLE && sgc_no.getText().toString().isEmpty()) {
            showMsg("Please enter SGC No.");
        } else if (sgc_no.getVisibility() == View.VISIBLE && sgc_no.getText().toString().length() != 8) {
            showMsg("Please enter 8 Digits SGC No.");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Every photo the master marks compulsory must be in its slot.
     */
    private boolean compulsoryPhotosTaken() {
        for (InstallationPhoto photo : new InstallationPhoto_DBMethod(g_apps.mContext).SelectInstallEquipMasterRecords()) {
            if (photo.is_compulsary == 1 && photo.m_sys_cd >= 1 && photo.m_sys_cd <= MAX_PHOTOS && photos[photo.m_sys_cd - 1] == null) {
                showMsg("Please click " + photo.m_name + " image.");
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the installation and its photos on the device first (the rows the drawer's sync sends
     * while they are unsynced), then sends the installation when online; its answer comes back to
     * APIResult as task 9. Offline the screen says so and returns to the dashboard.
     */
    private void saveAndSend() {
        int sgc_no_int = sgc_no.getText().toString().length() == 0 ? 0 : Integer.parseInt(sgc_no.getText().toString());
        g_apps.endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        insertInstallationData(sgc_no_int);
        SE_ImageDBMethods imageDB = new SE_ImageDBMethods(g_apps.mContext);
        imageDB.CheckAndCreateTables();
        for (VisitImagesDBEntity photo : photos) {
            if (photo != null) {
                photo.sig = signDataModel.inst_sched_sys_cd;
                SE_ImageDBMethods.InsertUpdateImage(photo);
            }
        }
        signNo.setText("");
        if (LoginScreenActivity.InternetConnection.checkConnection(getActivity())) {
            g_apps.update_Controller = new Update_Controller(InstallationFragment.this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, String.valueOf(signDataModel.inst_sched_sys_cd), signDataModel.cd_inst, deployed_by.getText().toString(), deployment_date.getText().toString(),
                    store_incharge_mobile.getText().toString(), store_incharge_name.getText().toString(), statusId, et_internal_remark.getText().toString(), m_sys_cd, signDataModel.ticket_id, mobile_no.getText().toString(), et_dploy_qnty.getText().toString(), so_no.getText().toString(), so_name.getText().toString(), sgc_no_int,
                    permission_remark.getText().toString(), remark_edittext.getText().toString(), remarkId, g_apps.planDate, g_apps.startTime, g_apps.startLat, g_apps.startLong, g_apps.endTime, g_apps.endLat, g_apps.endLong, et_FeCode.getText().toString().trim());
            g_apps.update_Controller.SetJobTicketRequest();
        } else {
            Toast.makeText(g_apps.mContext, "No Internet Connection! \n" + " We are saving data on your device.", Toast.LENGTH_LONG).show();
            g_apps.navigationDrawerActivity.invalidateOptionsMenu();
            getFragmentManager().beginTransaction().replace(R.id.content_frame, DashboardFragment.getInstance()).commit();
        }
    }

    /**
     * The row NavigationDrawerActivity's sync sends again while its sync flag is 0; the planning
     * date (yyyy-MM-dd) is stored as the actual deployment date.
     */
    private void insertInstallationData(int sgc_no_int) {
        OfflineDataDBMethods dbm = new OfflineDataDBMethods(g_apps.mContext);
        dbm.CheckAndCreateTables_InstallationData();
        SignDataModel entity_cl = new SignDataModel();
        entity_cl.inst_sched_sys_cd = signDataModel.inst_sched_sys_cd;
        entity_cl.cd_inst = signDataModel.cd_inst;
        entity_cl.m_remark = et_internal_remark.getText().toString();
        entity_cl.m_deployment_date = deployment_date.getText().toString();
        entity_cl.m_store_incharge_contact = store_incharge_mobile.getText().toString();
        entity_cl.m_store_incharge_nm = store_incharge_name.getText().toString();
        entity_cl.status_id = statusId;
        entity_cl.user_cd = m_sys_cd;
        entity_cl.ticket_id = signDataModel.ticket_id;
        entity_cl.m_deployment_mobile_no = mobile_no.getText().toString();
        entity_cl.m_deployed_qnt = et_dploy_qnty.getText().toString();
        entity_cl.sync = 0;
        entity_cl.so_phone = so_no.getText().toString();
        entity_cl.so_name = so_name.getText().toString();
        entity_cl.sgc_no = sgc_no_int;
        entity_cl.m_permission_remark = permission_remark.getText().toString();
        entity_cl.remark = remark_edittext.getText().toString();
        entity_cl.f_remark_id = remarkId;
        entity_cl.m_actual_deployment_date = g_apps.planDate;
        entity_cl.m_start_time = g_apps.startTime;
        entity_cl.m_start_latitude = g_apps.startLat;
        entity_cl.m_start_longitude = g_apps.startLong;
        entity_cl.m_end_time = g_apps.endTime;
        entity_cl.m_end_latitude = g_apps.endLat;
        entity_cl.m_end_longitude = g_apps.endLong;
        entity_cl.emp_code = et_FeCode.getText().toString().trim();
        dbm.InsertRecords_InstallationData(entity_cl);
    }

    /**
     * Hides the job and the form and empties the photo slots, so a reused instance or a new search
     * starts blank.
     */
    private void resetFields() {
        readOnly = false;
        clearPhotos();
        update.setVisibility(View.GONE);
        showPhotos(false);
        form.setVisibility(View.GONE);
        storage_details.setVisibility(View.GONE);
        ll_fe_re_code.setVisibility(View.GONE);
        btn_start.setVisibility(View.GONE);
        deployed_by.setText("");
        mobile_no.setText("");
        store_incharge_name.setText("");
        store_incharge_mobile.setText("");
        tv_ticketNo.setText("");
        status.setText("");
        remark.setText("");
        deployment_dates.setText("");
    }

    private void clearPhotos() {
        for (int i = 0; i < MAX_PHOTOS; i++) {
            setPhoto(i, null);
            serverPhotos[i] = null;
        }
        for (LinearLayout row : moreRows) {
            row.setVisibility(View.GONE);
        }
        moreRowsShown = 0;
    }

    /**
     * Puts a photo taken on the device into slot index (null empties it).
     */
    private void setPhoto(int index, VisitImagesDBEntity photo) {
        photos[index] = photo;
        if (photo == null) {
            slots[index].setImageResource(R.drawable.image_defualt);
        } else {
            // The file may have been edited in place, so it is read again rather than from cache.
            Picasso.with(getActivity()).load(new File(photo.m_photo_url)).skipMemoryCache().resize(110, 110).centerCrop().into(slots[index]);
        }
    }

    /**
     * Fills the screen from the SGC lookup. An empty answer hides everything and shows "No Data
     * Found!". An installed (or attempted and cancelled) schedule opens read-only with its server
     * photos in their slots; any other shows Start, which opens the form once the FE code passes.
     */
    public void setSignRequestData(SignDataModel[] data, SigPhotoModel[] photo) {
        try {
            if (data == null || data.length == 0) {
                Toast.makeText(g_apps.mContext, "No Data Found!", Toast.LENGTH_SHORT).show();
                return;
            }
            signDataModel = data[0];
            storage_details.setVisibility(View.VISIBLE);
            ll_fe_re_code.setVisibility(View.VISIBLE);
            et_FeCode.setEnabled(true);
            clientName.setText(signDataModel.client_name);
            ticketNo.setText(signDataModel.m_tckt_no);
            tv_ticketNo.setText(signDataModel.m_tckt_no);
            address.setText(signDataModel.store_m_address);
            storName.setText(signDataModel.m_store_name);
            locality.setText(signDataModel.loc_name);
            elementName.setText(signDataModel.m_element);
            quty_no.setText(signDataModel.m_qty);
            aloctQnt = Integer.parseInt(signDataModel.m_qty);
            deployed_by.setText(first6name + " " + lastname);
            mobile_no.setText(signDataModel.m_deployment_mobile_no);
            store_incharge_name.setText(signDataModel.m_store_incharge_nm);
            store_incharge_mobile.setText(signDataModel.m_store_incharge_contact);
            et_dploy_qnty.setText(signDataModel.m_deployed_qnt);
            et_FeCode.setText(signDataModel.emp_code);
            et_ReName.setText(signDataModel.re_name + " " + signDataModel.re_m_lname);
            status.setText(signDataModel.status_name);
            statusId = signDataModel.status_id;
            loadRemarks(statusId);

            // The remark shows by name: the id is looked up among all installation remarks.
            remarkId = signDataModel.f_remark_id;
            remark.setText(signDataModel.m_remark);
            for (RemarkDataModel remarkModel : new RemarkMaster_DBMethods(g_apps.mContext).SelectRemarkMasterAllForInstallation()) {
                if (remarkId != 0 && remarkModel.m_sys_cd == remarkId) {
                    remark.setText(remarkModel.m_remark);
                }
            }
            so_no.setText(signDataModel.so_phone);
            so_name.setText(signDataModel.so_name);
            permission_remark.setText(signDataModel.m_permission_remark);
            remark_edittext.setText(signDataModel.remark);
            showRemarkFields(remark.getText().toString(), false);

            // m_actual_deployment_date is yyyy-MM-dd; it shows as dd-MMM-yyyy.
            g_apps.planDate = signDataModel.m_actual_deployment_date;
            try {
                planing_date.setText(new SimpleDateFormat("dd-MMM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(g_apps.planDate)));
            } catch (Exception e) {
                planing_date.setText(g_apps.planDate);
            }
            deployment_dates.setText(signDataModel.t_deployment_date_full_date);
            if (signDataModel.t_deployment_date_full_date == null || signDataModel.t_deployment_date_full_date.isEmpty()) {
                deployment_date.setText(staticUtilsMethods.getCurrentDateFormated("dd-MMM-yyyy"));
            } else {
                deployment_date.setText(signDataModel.t_deployment_date_full_date);
            }

            readOnly = signDataModel.status_name.equalsIgnoreCase("Installed") || signDataModel.status_name.equalsIgnoreCase("Attempted and cancelled");
            update.setVisibility(View.GONE);
            if (readOnly) {
                btn_start.setVisibility(View.GONE);
                form.setVisibility(View.VISIBLE);
                if (photo != null) {
                    for (SigPhotoModel serverPhoto : photo) {
                        int index = serverPhoto.f_photo_id - 1;
                        if (index >= 0 && index < MAX_PHOTOS) {
                            serverPhotos[index] = serverPhoto.m_photo_url;
                            if (index >= FIXED_PHOTOS) {
                                moreRows[(index - FIXED_PHOTOS) / 2].setVisibility(View.VISIBLE);
                            }
                            g_apps.navigationDrawerActivity.setimgformulr1(serverPhoto.m_photo_url, slots[index], serverPhoto.f_photo_id);
                        }
                    }
                }
                showPhotos(photo != null && photo.length > 0);
            } else {
                btn_start.setVisibility(View.VISIBLE);
                form.setVisibility(View.GONE);
                showPhotos(false);
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("InstallationFragment-setSignRequestData " + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Runs after the server accepted the update (Update_Controller has linked the photo rows to
     * the returned installation id and marked the installation synced, and shows the dashboard
     * next): the photos upload under that id.
     */
    public void setUpdateRequestData(UpdateModelData data, String message) {
        g_apps.navigationDrawerActivity.calluploadimage(data.instalaltion_id, apikey);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The answer of JobTickets_Controller or PickupTicketLocations_Controller. This screen finds
     * its job by SGC number and starts neither, so nothing is shown.
     */
    public void setJobTicketRequestData(JobTicketData[] data) {
        Log.i("InstallationFragment", "job tickets: " + (data == null ? 0 : data.length));
    }

    /**
     * The answer of JobTicketsDetails_Controller, which this screen does not start.
     */
    public void setJobDeploymentDetailsRequestData(DeploymentDetailsData data) {
        Log.i("InstallationFragment", "deployment details: " + data);
    }

    /**
     * The answer of Image_Controller, which this screen does not start: its photos upload through
     * NavigationDrawerActivity.calluploadimage.
     */
    public void setPhotoRequestData(InstallationPhoto[] data) {
        Log.i("InstallationFragment", "photos: " + (data == null ? 0 : data.length));
    }

    /**
     * Opens the camera picker for one slot; the photo comes back to onActivityResult under
     * REQUEST_PICK_IMAGE with the slot's id.
     */
    private void getNImages(String imageid) {
        try {
            Intent intent = new Intent(g_apps.mContext, ImagePickerActivity.class);
            intent.putExtra("com.obrator.polypicker.extra.selection_limit", 1);
            intent.putExtra("com.obrator.polypicker.extra.selection_iv", imageid);
            intent.putExtra("com.obrator.polypicker.extra.include.gallary", false);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            staticUtilsMethods.LogIt("InstallationFragment-getNImages" + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Opens the photo in slot position full screen: one taken on the device in
     * ShowImageToDeleteActivity (delete, edit), one on the server in ShowImageToDeleteActivity1
     * (view only). The position is kept in g_apps for onActivityResult.
     */
    public void ImagetoDelete(int position) {
        try {
            g_apps.imagepositiontodelete = position;
            Intent intent;
            if (photos[position] != null) {
                gApps.ImagePath = photos[position].m_photo_url;
                g_apps.flagforimageview = 0;
                g_apps.flagforimagedelete = 0;
                intent = new Intent(g_apps.mContext.getApplicationContext(), ShowImageToDeleteActivity.class);
            } else {
                gApps.ImagePath = g_apps.navigationDrawerActivity.photoUrl + serverPhotos[position];
                g_apps.flagforimageview = 1;
                g_apps.flagforimagedelete = 1;
                intent = new Intent(g_apps.mContext.getApplicationContext(), ShowImageToDeleteActivity1.class);
            }
            startActivityForResult(intent, INTENT_REQUEST_REMOVE_IMAGES);
        } catch (Exception e) {
            staticUtilsMethods.LogIt("InstallationFragment-ImagetoDelete" + staticUtilsMethods.getStackTrace(e));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
                // The slot ids come back aligned with the picked files.
                Parcelable[] uris = data.getParcelableArrayExtra("com.obrator.polypicker.extra.selected_image_uris");
                String[] ids = data.getStringArrayExtra("com.obrator.polypicker.extra.selection_iv");
                if (uris == null) {
                    return;
                }
                for (int k = 0; k < uris.length; k++) {
                    VisitImagesDBEntity photo = new VisitImagesDBEntity();
                    photo.m_photo_url = uris[k].toString();
                    photo.imageid = ids[k];
                    setPhoto(Integer.parseInt(photo.imageid) - 1, photo);
                }
            } else if (requestCode == INTENT_REQUEST_REMOVE_IMAGES && photos[g_apps.imagepositiontodelete] != null) {
                // RESULT_OK is a confirmed delete; any other return may follow an edit of the file.
                setPhoto(g_apps.imagepositiontodelete, resultCode == RESULT_OK ? null : photos[g_apps.imagepositiontodelete]);
            }
        } catch (Exception e) {
            Log.d("ContentValues", "onActivityResult: InstallationFragment = " + e);
        }
    }

    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {
    }

    /**
     * Hands the answers of this screen's requests (the SGC lookup, the FE check, the update) to
     * the controller that sent them, by task id.
     */
    @Override
    public void APIResult(Object APIResult, int taskID) {
        if (taskID == 9) {
            g_apps.update_Controller.parseUpdateRequestUser(APIResult, taskID, getActivity());
        } else if (taskID == 12) {
            g_apps.signno_Controller.parseSignRequestUser(APIResult, taskID, getActivity());
        } else if (taskID == 35) {
            g_apps.signno_Controller.parseCheckFE(APIResult, taskID, getActivity());
        }
    }
}
