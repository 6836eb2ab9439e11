/*
 * Runs a complaint check screen. The user enters a complaint id, and a SignNo_Controller request
 * is sent with it; the reply reaches APIResult, which passes it to the controller's parser.
 * setHULSgcRequestData then fills in the counter details and the defect photo. Three part
 * checklists (back, front, CDU) load from the local database into recycler views, and the user
 * adds three photos and a remark. finalSubmitConfirm checks every part, the image count and the
 * remark. After a confirm dialog, finalSubmitConfirmed writes the complaint, checklist and image
 * rows locally, then sends all stored complaints or returns to the dashboard when offline.
 */
package obrator.com.starexpress.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import obrator.com.starexpress.LoginScreenActivity;
import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.SignNo_Controller;
import obrator.com.starexpress.model.HULCheckListApiResponse;
import obrator.com.starexpress.model.HULSgcDataModel;
import obrator.com.starexpress.model.PartMasterStatusDataModel;
import obrator.com.starexpress.model.PickupTicketDetailsData;
import obrator.com.starexpress.model.PickupTicketListData;
import obrator.com.starexpress.model.PickupTicketLocationsData;
import obrator.com.starexpress.model.UnitRequestData;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapter;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapterUnit;
import obrator.com.starexpress.model.adapter.PartListAdapterBack;
import obrator.com.starexpress.model.adapter.PartListAdapterCDU;
import obrator.com.starexpress.model.adapter.PartListAdapterFront;
import obrator.com.starexpress.model.adapter.PickUpAdaptor;
import obrator.com.starexpress.model.hulCheckApiSendlistData;
import obrator.com.starexpress.model.hulComplaintRequestData;
import obrator.com.starexpress.model.sql.MastersDBMethods;
import obrator.com.starexpress.model.sql.SE_ImageDBMethods;
import obrator.com.starexpress.model.sql.StatusMaster_DBMethods;
import obrator.com.starexpress.model.sql.TicketModelDBMethods;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;
import obrator.com.starexpress.view.ShowImageToDeleteActivity;
import obrator.com.starexpress.view.ShowImageToDeleteActivity1;
import obrator.com.starexpress.view.polypicker.ImagePickerActivity;

/**
 * Implements IHttpAsyncTask so that a SignNo_Controller built with this fragment can report
 * results back through APIResult. One click handler serves every registered button and image.
 */
public class HULComplaintFragment extends Fragment implements View.OnClickListener, IHttpAsyncTask {

    View rootView;
    /**
     * Holds the single instance handed out by getInstance, so that instance's field values stay
     * with it between uses.
     */
    static HULComplaintFragment fragment = null;
    TextView tv_counter_cd, tv_Address, tv_location, tv_Defect_part, tv_hul_sgc_view;
    TextView tv_Defect_part_image;

    EditText et_hul_sgc;
    EditText remark_id;

    ImageView iv_jobticket, iv_view_deatails, iv_location, iv_unit;
    LinearLayout ll_job_detail;
    LinearLayout ll_jobticket, ll_location_row, ll_PickupDeatails, ll_viewDetail_row, ll_PickupDeatails_row, ll_HUL_SGC, ll_chechkList;
    /**
     * Tracks whether the job detail block is shown, so the view-details click can toggle it.
     */
    boolean view_job_detaile = false;
    private HULSgcDataModel hulSgcDataModel;
    Button btn_hul_sgc_search, btn_hul_checklist, btn_front_counter, btn_back_counter, btn_cdu, btn_final_submit, btn_fcrr;
    ImageView iv_defect_part, iv_cl1, iv_cl2, iv_defect_part_correction;

    private RecyclerView.LayoutManager layoutManager;
    PartListAdapterFront partListAdapterFront;
    PartListAdapterBack partListAdapterBack;
    PartListAdapterCDU partListAdapterCDU;
    /**
     * These are the same list objects given to the three adapters. finalSubmitConfirm and
     * finalSubmitConfirmed read each row's f_correction_cd from them.
     */
    ArrayList<PartMasterStatusDataModel> PartListDataFront, PartListDataBack, PartListDataCDU;
    RecyclerView recycler_view_parts_front, recycler_view_parts_back, recycler_view_parts_cdu;

    PickUpAdaptor expandListAdaptor;
    PickupTicketLocationsData[] listDataChild;

    /**
     * Snapshot URL from the last complaint lookup. ImagetoDelete hands it to the viewer through
     * g_apps.ImagePath.
     */
    String dp_img;

    StatusMaster_DBMethods dbMethods;
    private String email;
    private String first6name;
    private String lastname;

    private String mobilke;
    private String m_sys_cd;
    private String apikey;
    private String f_ref_cd;
    private String f_role_cd;

    /**
     * Replaced in onCreateView by the resource string array. showPopup lists its entries.
     */
    List<String> clientList = new ArrayList<>();
    ArrayList<String> strURIs = null;

    /**
     * A value of 0 means no ticket has been picked from showPopup1, and the view-details click
     * treats that as missing input.
     */
    int jobtick_id = 0;
    int unit_id = 0;

    /**
     * Load flags for the three part lists: 1 after getPartList* has filled the list, 0 after a
     * search reset. A counter button reloads from the database only when its flag is 0. Otherwise
     * it shows the existing list, keeping the rows the user has already marked.
     */
    int f_front = 0;
    int f_back = 0;
    int f_cdu = 0;

    MasterDropDownAdapter spnTicketAdaptor;
    MasterDropDownAdapterUnit spnUnitAdaptor;
    private String imgPath;
    private String selectedImagePath;

    DashboardFragment dashboardFragment;
    public String mCurrentPhotoPath;
    int installationId;


    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static HULComplaintFragment getInstance() {
        if (fragment == null) {
            fragment = new HULComplaintFragment();
        }
        return fragment;
    }

    gApps g_apps;
    public IHttpAsyncTask iHttpAsyncTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hul_complaint_fragment, container, false);
        getActivity().setTitle("Lakme Complaint");
        // Lets the root view take focus once it is attached.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        g_apps = ((gApps) getActivity().getApplication());
        // Later Intents, dialogs, Picasso loads and controllers all use g_apps.mContext, so it
        // must point at the current activity before any of them run.
        g_apps.mContext = getActivity();
        // The controller is given this reference, which is how its replies reach APIResult on this
        // fragment.
        iHttpAsyncTask = this;
        dbMethods = new StatusMaster_DBMethods(getActivity());
        /*get email and api, m_sys_cd, first6name from preferences*/
        SharedPreferences prefs = getActivity().getSharedPreferences("my_preference", Context.MODE_PRIVATE);
        email = prefs.getString("email", null);
        m_sys_cd = prefs.getString("m_sys_cd", null);
        apikey = prefs.getString("apikey", null);
        f_role_cd = prefs.getString("f_role_cd", null);
        f_ref_cd = prefs.getString("f_ref_cd", null);
        first6name = prefs.getString("first6name", null);
        lastname = prefs.getString("lastname", null);
        mobilke = prefs.getString("mobilke", null);
        clientList = Arrays.asList(getResources().getStringArray(R.array.client_list));


        return rootView;
    }

    /**
     * Runs after onCreateView, so rootView already exists when InitUI looks up views in it.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InitUI();
    }

    /**
     * Binds every view field from rootView and sets the starting visibility. Registers this
     * fragment as the click listener, then loads all three part lists.
     */
    private void InitUI() {

        recycler_view_Pickup_Location = (RecyclerView) rootView.findViewById(R.id.recycler_view_Pickup_Location);
        recycler_view_parts_front = (RecyclerView) rootView.findViewById(R.id.recycler_view_parts_front);
        recycler_view_parts_back = (RecyclerView) rootView.findViewById(R.id.recycler_view_parts_back);
        recycler_view_parts_cdu = (RecyclerView) rootView.findViewById(R.id.recycler_view_parts_cdu);
        // The back list is the one visible at start, and the front and CDU lists stay hidden.
        recycler_view_parts_back.setVisibility(View.VISIBLE);
        recycler_view_parts_cdu.setVisibility(View.GONE);
        recycler_view_parts_front.setVisibility(View.GONE);
        tv_counter_cd = (TextView) rootView.findViewById(R.id.tv_counter_cd);
        tv_Address = (TextView) rootView.findViewById(R.id.tv_Address);
        tv_location = (TextView) rootView.findViewById(R.id.tv_location);
        tv_Defect_part = (TextView) rootView.findViewById(R.id.tv_Defect_part);
        tv_hul_sgc_view = (TextView) rootView.findViewById(R.id.tv_hul_sgc_view);
        tv_Defect_part_image = (TextView) rootView.findViewById(R.id.tv_Defect_part_image);
        scroll_id = (NestedScrollView) rootView.findViewById(R.id.scroll_id);


        et_hul_sgc = (EditText) rootView.findViewById(R.id.et_hul_sgc);
        remark_id = (EditText) rootView.findViewById(R.id.remark_id);
        btn_hul_sgc_search = (Button) rootView.findViewById(R.id.btn_hul_sgc_search);
        btn_hul_checklist = (Button) rootView.findViewById(R.id.btn_hul_checklist);
        btn_front_counter = (Button) rootView.findViewById(R.id.btn_front_counter);
        btn_back_counter = (Button) rootView.findViewById(R.id.btn_back_counter);
        btn_cdu = (Button) rootView.findViewById(R.id.btn_cdu);
        btn_fcrr = (Button) rootView.findViewById(R.id.btn_fcrr);
        btn_final_submit = (Button) rootView.findViewById(R.id.btn_final_submit);

        iv_jobticket = (ImageView) rootView.findViewById(R.id.iv_jobticket);
        iv_view_deatails = (ImageView) rootView.findViewById(R.id.iv_view_deatails);
        iv_location = (ImageView) rootView.findViewById(R.id.iv_location);
        iv_unit = (ImageView) rootView.findViewById(R.id.iv_unit);

        iv_defect_part = (ImageView) rootView.findViewById(R.id.iv_defect_part);
        iv_cl1 = (ImageView) rootView.findViewById(R.id.iv_cl1);
        iv_cl2 = (ImageView) rootView.findViewById(R.id.iv_cl2);
        iv_defect_part_correction = (ImageView) rootView.findViewById(R.id.iv_defect_part_correction);

        ll_job_detail = (LinearLayout) rootView.findViewById(R.id.ll_job_detail);
        ll_jobticket = (LinearLayout) rootView.findViewById(R.id.ll_jobticket);
        ll_location_row = (LinearLayout) rootView.findViewById(R.id.ll_location_row);
        ll_PickupDeatails = (LinearLayout) rootView.findViewById(R.id.ll_PickupDeatails);
        ll_viewDetail_row = (LinearLayout) rootView.findViewById(R.id.ll_viewDetail_row);
        ll_PickupDeatails_row = (LinearLayout) rootView.findViewById(R.id.ll_PickupDeatails_row);
        ll_HUL_SGC = (LinearLayout) rootView.findViewById(R.id.ll_HUL_SGC);
        ll_chechkList = (LinearLayout) rootView.findViewById(R.id.ll_chechkList);

        // The complaint detail block, the checklist and its button stay hidden until a lookup
        // returns data.
        ll_HUL_SGC.setVisibility(View.GONE);
        ll_chechkList.setVisibility(View.GONE);
        btn_hul_checklist.setVisibility(View.GONE);


        btn_hul_sgc_search.setOnClickListener(this);
        btn_cdu.setOnClickListener(this);
        btn_back_counter.setOnClickListener(this);
        btn_front_counter.setOnClickListener(this);
        btn_hul_checklist.setOnClickListener(this);
        btn_final_submit.setOnClickListener(this);
        iv_defect_part.setOnClickListener(this);
        iv_cl1.setOnClickListener(this);
        iv_cl2.setOnClickListener(this);
        iv_defect_part_correction.setOnClickListener(this);
        btn_fcrr.setOnClickListener(this);
        // Element ids map as 2 to front, 1 to back and 3 to CDU. The same mapping is used
        // everywhere in this class. Each call also sets its f_ load flag to 1.
        getPartListFront(2);
        getPartListBack(1);
        getPartListCDU(3);

    }

    /**
     * Last counter chosen, using the element ids above: 2 front, 1 back, 3 CDU.
     */
    int selected_element_id = 2;

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Ids with no branch are ignored.
        if (view.getId() == R.id.client) {
            showPopup();
        } else if (view.getId() == R.id.tv_jobticket || view.getId() == R.id.iv_jobticket) {
            showPopup1();
        } else if (view.getId() == R.id.tv_unit || view.getId() == R.id.iv_unit) {
            showPopupUnit();
        } else if (view.getId() == R.id.tv_view_deatails || view.getId() == R.id.iv_view_deatails) {
            // Toggles the job detail block only after a ticket has been chosen. A jobtick_id of 0
            // shows a prompt instead.
            if (jobtick_id == 0) {
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please Enter Complaint Id.");
            } else if (view_job_detaile) {
                view_job_detaile = false;
                ll_job_detail.setVisibility(View.GONE);
            } else {
                view_job_detaile = true;
                ll_job_detail.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.tv_pick_up_date) {
            // Process to get Current Date
            final Calendar c = Calendar.getInstance();
            // The dialog opens on today's date.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar cal = Calendar.getInstance();
                    // Zeroing the calendar first means the hour, minute, second and millisecond
                    // fields come from the epoch rather than the current time. Only the date
                    // fields are then set.
                    cal.setTimeInMillis(0);
                    cal.set(year, monthOfYear, dayOfMonth);
                    Date chosenDate = cal.getTime();

                    String date_str = "dd-MMM-yyyy";
                    SimpleDateFormat date_format = new SimpleDateFormat(date_str);
                    date_format.format(chosenDate);
                }
            }, mYear, mMonth, mDay);
            // Caps the picker at the current moment, so future dates cannot be chosen.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            datePickerDialog.show();
        } else if (view.getId() == R.id.btn_hul_sgc_search) {


            // The search clears the remark first, even when the id is empty. An empty id then only
            // shows the prompt.
            remark_id.setText("");
            if (!et_hul_sgc.getText().toString().equalsIgnoreCase("")) {
                // Resets all per-complaint state before the new lookup. That covers the list load
                // flags, picked images, thumbnails, full-replacement mode and validation flags, so
                // nothing from the previous complaint reaches the next submit.
                f_front = 0;
                f_back = 0;
                f_cdu = 0;
                btn_hul_checklist.setVisibility(View.VISIBLE);
                ll_chechkList.setVisibility(View.GONE);
                str_visitImageII.clear();
                iv_cl1.setImageResource(R.drawable.image_defualt);
                iv_cl2.setImageResource(R.drawable.image_defualt);
                iv_defect_part_correction.setImageResource(R.drawable.image_defualt);
                // The fcrr button's normal background stands for "off", and
                // showFullCounterReplacement switches it to the red one for "on".
                fullReplacment = 0;
                fullrequestflag = false;
                btn_fcrr.setBackgroundResource(R.drawable.btn_counter_selected);
                btn_back_counter.setEnabled(true);
                btn_front_counter.setEnabled(true);
                btn_cdu.setEnabled(true);
                checkFrontList = false;
                checkBackList = false;
                checkCduList = false;
                checkImages = false;
                checkRemark = false;

                imgd1 = 0;
                imgd2 = 0;
                imgd3 = 0;

                // After a search, the back counter is highlighted and its list is the visible one.
                btn_front_counter.setBackgroundResource(R.drawable.btn_counter_non_selected);
                btn_cdu.setBackgroundResource(R.drawable.btn_counter_non_selected);
                btn_back_counter.setBackgroundResource(R.drawable.btn_counter_selected);

                recycler_view_parts_front.setVisibility(View.GONE);
                recycler_view_parts_back.setVisibility(View.VISIBLE);
                recycler_view_parts_cdu.setVisibility(View.GONE);

                g_apps.sgc_no = et_hul_sgc.getText().toString();
                // A new controller is stored on g_apps for each search. APIResult parses with
                // whatever controller g_apps holds at that moment.
                g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, et_hul_sgc.getText().toString(), f_ref_cd, f_role_cd);
                g_apps.signno_Controller.SetHulJobTicketRequest();
            } else {
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please Enter Complaint Id.");
            }


        } else if (view.getId() == R.id.btn_hul_checklist) {
            btn_hul_checklist.setVisibility(View.VISIBLE);
            // Shows the checklist section, then scrolls to its button.
            ll_chechkList.setVisibility(View.VISIBLE);

            // Posting the scroll makes it run after the next layout pass, so getTop reflects the
            // section that has just become visible.
            scroll_id.post(new Runnable() {
                public void run() {
                    scroll_id.smoothScrollTo(0, btn_hul_checklist.getTop());
                }
            });

        } else if (view.getId() == R.id.btn_front_counter) {

            // Highlights the front counter and shows only its list.
            btn_back_counter.setBackgroundResource(R.drawable.btn_counter_non_selected);
            btn_cdu.setBackgroundResource(R.drawable.btn_counter_non_selected);
            btn_front_counter.setBackgroundResource(R.drawable.btn_counter_selected);

            selected_element_id = 2;

            // Worked case: a search sets f_front to 0. If the lookup returns data,
            // setHULSgcRequestData reloads the list and sets it back to 1, so this click just
            // shows it. If no data came back, this click reloads from the database.
            if (f_front == 0) {
                getPartListFront(2);
                recycler_view_parts_front.setVisibility(View.VISIBLE);
                recycler_view_parts_back.setVisibility(View.GONE);
                recycler_view_parts_cdu.setVisibility(View.GONE);
            } else {
                recycler_view_parts_front.setVisibility(View.VISIBLE);
                recycler_view_parts_back.setVisibility(View.GONE);
                recycler_view_parts_cdu.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.btn_back_counter) {
            btn_front_counter.setBackgroundResource(R.drawable.btn_counter_non_selected);
            btn_cdu.setBackgroundResource(R.drawable.btn_counter_non_selected);
            btn_back_counter.setBackgroundResource(R.drawable.btn_counter_selected);

            selected_element_id = 1;

            if (f_back == 0) {
                getPartListBack(1);
                recycler_view_parts_front.setVisibility(View.GONE);
                recycler_view_parts_back.setVisibility(View.VISIBLE);
                recycler_view_parts_cdu.setVisibility(View.GONE);
            } else {
                recycler_view_parts_front.setVisibility(View.GONE);
                recycler_view_parts_back.setVisibility(View.VISIBLE);
                recycler_view_parts_cdu.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.btn_cdu) {
            btn_back_counter.setBackgroundResource(R.drawable.btn_counter_non_selected);
            btn_front_counter.setBackgroundResource(R.drawable.btn_counter_non_selected);
            btn_cdu.setBackgroundResource(R.drawable.btn_counter_selected);

            selected_element_id = 3;

            if (f_cdu == 0) {
                getPartListCDU(3);
                recycler_view_parts_front.setVisibility(View.GONE);
                recycler_view_parts_back.setVisibility(View.GONE);
                recycler_view_parts_cdu.setVisibility(View.VISIBLE);
            } else {
                recycler_view_parts_front.setVisibility(View.GONE);
                recycler_view_parts_back.setVisibility(View.GONE);
                recycler_view_parts_cdu.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.btn_final_submit) {

            // Validation and the confirm dialog happen in finalSubmitConfirm. Nothing is saved
            // directly from this click.
            finalSubmitConfirm();


        } else if (view.getId() == R.id.iv_defect_part) {
            // Opens the read-only view of the server's defect image with slot 0.
            ImagetoDelete(0);
        } else if (view.getId() == R.id.iv_cl1) {
            // Each of the three photo slots uses its imgd flag. 0 opens the picker for one image
            // tagged with the slot id ("1", "2" or "3"). 1 opens the delete viewer for that slot.
            if (imgd1 == 0) {
                getNImages("1", 1);

            } else if (imgd1 == 1) {
                ImagetoDelete1(1);
            }
        } else if (view.getId() == R.id.iv_cl2) {
            if (imgd2 == 0) {
                getNImages("2", 1);

            } else if (imgd2 == 1) {
                ImagetoDelete1(2);
            }
        } else if (view.getId() == R.id.iv_defect_part_correction) {
            if (imgd3 == 0) {
                getNImages("3", 1);

            } else if (imgd3 == 1) {
                ImagetoDelete1(3);
            }
        } else if (view.getId() == R.id.btn_fcrr) {
            // The prompt wording depends on the current mode, and confirming in the dialog flips
            // the mode.
            if (fullrequestflag) {
                showFullCounterReplacement("Want To Remove Full counter Replacement Request?");
            } else {
                showFullCounterReplacement("Want To Place Full counter Replacement Request?");
            }
        }

    }

    // image intent id
    public final int INTENT_REQUEST_REMOVE_IMAGES = 1125;

    /**
     * Starts the image picker with a selection limit of i and the slot id. It passes false under
     * the gallery key and uses request code 139. onActivityResult reads the same selection_iv key
     * back as a String array to know which slot each returned URI belongs to. Launch failures are
     * only logged.
     */
    private void getNImages(String imageid, int i) {
        try {
            Intent intent = new Intent(g_apps.mContext, ImagePickerActivity.class);
            intent.putExtra("com.obrator.polypicker.extra.selection_limit", i);
            intent.putExtra("com.obrator.polypicker.extra.selection_iv", imageid);
            intent.putExtra("com.obrator.polypicker.extra.include.gallary", false);
            startActivityForResult(intent, 139);
        } catch (Exception e) {
            staticUtilsMethods.LogIt("ExpenseAddFragment-getNImages" + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Sends the defect image path and flags through the shared gApps object instead of Intent
     * extras. The result comes back under INTENT_REQUEST_REMOVE_IMAGES with position 0. No picked
     * image has id "0", so the removal code in onActivityResult finds nothing to delete for it.
     */
    public void ImagetoDelete(int position) {
        try {
            g_apps.ImagePath = dp_img;

            g_apps.imagepositiontodelete = position;
            g_apps.flagforimagedelete = 1;
            g_apps.flagforimageview = 1;
            Intent i = new Intent(g_apps.mContext.getApplicationContext(),
                    ShowImageToDeleteActivity1.class);
            startActivityForResult(i, INTENT_REQUEST_REMOVE_IMAGES);
        } catch (Exception e) {
            staticUtilsMethods.LogIt("ExpenseAddFragment-ImagetoDelete" + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Looks up the picked image for the given slot and passes its path through g_apps.ImagePath.
     * If several entries match, the last one wins; if none match, ImagePath keeps its earlier
     * value. Setting itd to 1 lets onActivityResult carry out the removal when the viewer returns.
     */
    public void ImagetoDelete1(int position) {
        try {
            itd = 1;
            for (int i = 0; i < str_visitImageII.size(); i++) {
                if (str_visitImageII.get(i).imageid.equalsIgnoreCase(String.valueOf(position))) {
                    g_apps.ImagePath = str_visitImageII.get(i).m_photo_url;
                }
            }
            g_apps.imagepositiontodelete = position;
            g_apps.flagforimagedelete = 0;
            g_apps.flagforimageview = 0;
            Intent i = new Intent(g_apps.mContext.getApplicationContext(),
                    ShowImageToDeleteActivity.class);
            startActivityForResult(i, INTENT_REQUEST_REMOVE_IMAGES);
        } catch (Exception e) {
            staticUtilsMethods.LogIt("ExpenseAddFragment-" + staticUtilsMethods.getStackTrace(e));
        }
    }

    public RecyclerView recyclerView;
    RecyclerView recycler_view_Pickup_Location;

    private int mYear, mMonth, mDay;
    NestedScrollView scroll_id;

    /**
     * Shows the client list from the resource array in a plain dialog. Picking an entry only
     * closes it.
     */
    private void showPopup() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);
        ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, clientList);

        clientLists.setAdapter(adapter);
        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Lists the tickets stored in the local database. The chosen ticket's m_sys_cd becomes
     * jobtick_id, which the view-details toggle checks.
     */
    private void showPopup1() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);
        ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);

        TicketModelDBMethods dbmethods2 = new TicketModelDBMethods(getContext());
        final ArrayList<PickupTicketListData> arraylists2 = dbmethods2.SelectTicketList();

        spnTicketAdaptor = new MasterDropDownAdapter(getActivity().getApplicationContext(), R.layout.spinner_rows, arraylists2);

        clientLists.setAdapter(spnTicketAdaptor);
        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                dialog.dismiss();
                jobtick_id = arraylists2.get(i).m_sys_cd;
            }
        });
        dialog.show();
    }

    /**
     * Lists the units from the local masters table. The chosen unit's m_sys_cd is stored in
     * unit_id.
     */
    private void showPopupUnit() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);
        ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);


        MastersDBMethods mastersDBMethods = new MastersDBMethods(getContext());

        /*get unit list*/
        final ArrayList<UnitRequestData> arraylists = mastersDBMethods.SelectRecords_Units();

        spnUnitAdaptor = new MasterDropDownAdapterUnit(getActivity().getApplicationContext(), R.layout.spinner_rows, arraylists);

        clientLists.setAdapter(spnUnitAdaptor);
        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                dialog.dismiss();
                unit_id = arraylists.get(i).m_sys_cd;
            }
        });
        dialog.show();
    }

    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {

    }


    @Override
    public void APIResult(Object APIResult, int taskID) {


        if (taskID == 39) {
            g_apps.signno_Controller.parseHulSignRequestUser(APIResult, taskID, getActivity());
        } else if (taskID == 40) {
            g_apps.signno_Controller.parseHulChecklistRequestUser(APIResult, taskID, getActivity());
        }
    }

    /**
     * Ignores the passed list and only switches section visibility. It shows the job detail,
     * location and view-details rows and the location list, and hides the pickup detail rows until
     * viewPickupDeatail.
     */
    public void getsetTicketData(ArrayList<PickupTicketDetailsData> entity) {
        ll_job_detail.setVisibility(View.VISIBLE);
        ll_location_row.setVisibility(View.VISIBLE);
        ll_viewDetail_row.setVisibility(View.VISIBLE);
        recycler_view_Pickup_Location.setVisibility(View.VISIBLE);
        ll_PickupDeatails_row.setVisibility(View.GONE);
        ll_PickupDeatails.setVisibility(View.GONE);
    }

    /**
     * Keeps the array in listDataChild and sets up the location list with a new linear layout
     * manager. An empty array shows a toast instead. A null array throws inside the try and is
     * only logged.
     */
    public void preparePickupLocationListData(PickupTicketLocationsData[] entity) {
        try {
            if (entity.length > 0) {
                listDataChild = entity;

                if (expandListAdaptor != null) {
                    expandListAdaptor = null;
                }

                // create instance of layout manager and attach it to recycler view
                layoutManager = new LinearLayoutManager(getContext());
                recycler_view_Pickup_Location.setLayoutManager(layoutManager);
                recycler_view_Pickup_Location.setItemAnimator(new DefaultItemAnimator());

                // set adapter to recycler view
                recycler_view_Pickup_Location.setAdapter(expandListAdaptor);
            } else {
                Toast.makeText(getActivity(), "No Date.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("FollowUpFragment-prepareFollowupListData() " + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Shows the pickup detail rows that getsetTicketData hides.
     */
    public void viewPickupDeatail() {
        ll_PickupDeatails_row.setVisibility(View.VISIBLE);
        ll_PickupDeatails.setVisibility(View.VISIBLE);
    }


    /**
     * With at least one record, reloads all three part lists from the database, which discards any
     * marks made earlier, and shows the detail section. With several records, the last one wins
     * for the text fields, complaint_cd, dp_img and hulSgcDataModel. An empty array hides the
     * section and shows a toast.
     */
    public void setHULSgcRequestData(HULSgcDataModel[] data) {
        if (data.length > 0) {

            getPartListFront(2);
            getPartListBack(1);
            getPartListCDU(3);

            ll_HUL_SGC.setVisibility(View.VISIBLE);
            btn_hul_checklist.setVisibility(View.VISIBLE);
            for (HULSgcDataModel hulSgcDataModels : data) {
                hulSgcDataModel = hulSgcDataModels;
                tv_counter_cd.setText(hulSgcDataModels.m_CounterCode);
                tv_Address.setText(hulSgcDataModels.m_CounterName);
                tv_location.setText(hulSgcDataModels.m_City + " " + hulSgcDataModels.m_State + " " + hulSgcDataModels.m_Pincode);
                tv_Defect_part.setText(hulSgcDataModels.m_DefectPart);
                // complaint_cd is the key for every row finalSubmitConfirmed writes. A non-numeric
                // m_sys_cd throws NumberFormatException here, and no handler catches it in this
                // method.
                complaint_cd = Integer.parseInt(hulSgcDataModels.m_sys_cd);
                dp_img = hulSgcDataModels.m_SnapURL;

                // Skipping the memory cache makes Picasso fetch this URL's bitmap instead of
                // reusing a cached one.
                Picasso.with(g_apps.mContext).load(hulSgcDataModels.m_SnapURL).skipMemoryCache().into(iv_defect_part);

            }
        } else {
            Toast.makeText(g_apps.mContext, "No Data Found!", Toast.LENGTH_SHORT).show();
            ll_HUL_SGC.setVisibility(View.GONE);
            btn_hul_checklist.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores its argument and hides the detail section and checklist button, like the no-argument
     * form below.
     */
    public void setHULNoDataRequestData(HULSgcDataModel[] data) {

        ll_HUL_SGC.setVisibility(View.GONE);
        btn_hul_checklist.setVisibility(View.GONE);
    }

    public void setHULNoDataRequestData() {

        ll_HUL_SGC.setVisibility(View.GONE);
        btn_hul_checklist.setVisibility(View.GONE);
    }

    /**
     * Detaches the old adapter, then reads the part rows for element_id from the status master
     * tables. Marks the front list as loaded and attaches a fresh adapter and layout manager. The
     * shared layoutManager field is overwritten on each call, but each recycler keeps the instance
     * it was given.
     */
    public void getPartListFront(int element_id) {
        recycler_view_parts_front.setAdapter(null);
        PartListDataFront = dbMethods.SelectPartListData(element_id);
        f_front = 1;
        partListAdapterFront = new PartListAdapterFront(getActivity(), PartListDataFront);

        // create instance of layout manager and attach it to recycler view
        layoutManager = new LinearLayoutManager(getActivity());
        recycler_view_parts_front.setLayoutManager(layoutManager);
        recycler_view_parts_front.setItemAnimator(new DefaultItemAnimator());

        // set adapter to recycler view
        recycler_view_parts_front.setAdapter(partListAdapterFront);
    }

    /**
     * Same steps as getPartListFront for the back list, setting f_back to 1.
     */
    private void getPartListBack(final int element_id) {
        recycler_view_parts_back.setAdapter(null);
        PartListDataBack = dbMethods.SelectPartListData(element_id);
        f_back = 1;
        partListAdapterBack = new PartListAdapterBack(getActivity(), PartListDataBack);

        // create instance of layout manager and attach it to recycler view
        layoutManager = new LinearLayoutManager(getActivity());
        recycler_view_parts_back.setLayoutManager(layoutManager);
        recycler_view_parts_back.setItemAnimator(new DefaultItemAnimator());

        // set adapter to recycler view
        recycler_view_parts_back.setAdapter(partListAdapterBack);
    }

    /**
     * Same steps as getPartListFront for the CDU list, setting f_cdu to 1.
     */
    private void getPartListCDU(int element_id) {
        recycler_view_parts_cdu.setAdapter(null);
        PartListDataCDU = dbMethods.SelectPartListData(element_id);
        f_cdu = 1;
        partListAdapterCDU = new PartListAdapterCDU(getActivity(), PartListDataCDU);

        // create instance of layout manager and attach it to recycler view
        layoutManager = new LinearLayoutManager(getActivity());
        recycler_view_parts_cdu.setLayoutManager(layoutManager);
        recycler_view_parts_cdu.setItemAnimator(new DefaultItemAnimator());

        // set adapter to recycler view
        recycler_view_parts_cdu.setAdapter(partListAdapterCDU);
    }

    private final int IMAGE_EDIT_REQUEST = 28;

    /**
     * Copied into the Lat and Lon of each picked image entity.
     */
    public String lat;
    public String lon;
    private String filePath;

    /**
     * Handles picker results (code 139) and delete-viewer results, only when the result is
     * RESULT_OK. Any exception in either branch is logged and the rest of the handling is skipped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
            try {

                if (requestCode == 139) {
                    // The picker returns the chosen URIs and, in the same order, the slot ids. A
                    // null URI array ends handling with no change.
                    Parcelable[] parcelableUris = data.getParcelableArrayExtra("com.obrator.polypicker.extra.selected_image_uris");
                    String[] i_id = data.getStringArrayExtra("com.obrator.polypicker.extra.selection_iv");
                    if (parcelableUris == null) {
                        return;
                    }

                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    df.format(c.getTime());


                    // Java doesn't allow array casting, this is a little hack
                    Uri[] uris = new Uri[parcelableUris.length];
                    // System.arraycopy checks each element's type at runtime. A non-Uri element
                    // throws ArrayStoreException, which the catch below logs.
                    System.arraycopy(parcelableUris, 0, uris, 0, parcelableUris.length);
                    int l = 0;
                    strURIs = new ArrayList<>();
                    for (Uri uri : uris) {
                        VisitImagesDBEntity entity = new VisitImagesDBEntity();
                        strURIs.add(uri.toString());
                        entity.m_photo_url = (uri.toString());
                        // Pairs the l-th URI with the l-th slot id. A shorter slot array throws
                        // out of bounds and is logged.
                        entity.imageid = i_id[l];
                        entity.m_sys_cd = staticUtilsMethods.getImageFileName(uri.toString());
                        entity.Lat = lat;
                        entity.Lon = lon;
                        // imageid1 keeps only the last parsed slot. The thumbnail block below
                        // therefore updates just that slot, and the picker's limit of 1 keeps this
                        // at one URI per result.
                        imageid1 = Integer.parseInt(entity.imageid);
                        mCurrentPhotoPath = entity.m_photo_url;
                        // Slot 1 is labelled "Checklist 1", slot 2 "Checklist 2" and slot 3
                        // "Defect Element Image". Other slots get no header.
                        if (imageid1 == 1) {
                            entity.header = "Checklist 1";
                        } else if (imageid1 == 2) {
                            entity.header = "Checklist 2";
                        } else if (imageid1 == 3) {
                            entity.header = "Defect Element Image";
                        }

                        // Only slot ids below 9 are kept: "3" is added, while "10" is dropped. No
                        // earlier entry for the slot is replaced. onClick opens the picker only
                        // for a slot whose imgd flag is 0, which holds after a search reset or a
                        // removal.
                        if (imageid1 < 9) {
                            str_visitImageII.add(entity);
                        }
                        l++;
                    }
                    // With nothing stored, imageid1 falls back to 0, so no thumbnail is touched.
                    if (str_visitImageII.size() == 0) {
                        imageid1 = 0;
                    }
                    // Marks the slot as filled and shows the picked file as a 110 by 110
                    // centre-cropped thumbnail. The next tap on that slot then opens the delete
                    // viewer instead of the picker.
                    if (imageid1 < 9) {
                        if (imageid1 == 1) {
                            imgd1 = 1;
                            String URL = mCurrentPhotoPath;
                            Picasso.with(getActivity()).load(new File(URL)).resize(110, 110).centerCrop().
                                    into(iv_cl1);

                        }
                        if (imageid1 == 2) {
                            imgd2 = 1;
                            String URL = mCurrentPhotoPath;
                            Picasso.with(getActivity()).load(new File(URL)).resize(110, 110).centerCrop().
                                    into(iv_cl2);

                        }

                        if (imageid1 == 3) {
                            imgd3 = 1;
                            String URL = mCurrentPhotoPath;
                            Picasso.with(getActivity()).load(new File(URL)).resize(110, 110).centerCrop().
                                    into(iv_defect_part_correction);

                        }
                    }

                } else if (requestCode == INTENT_REQUEST_REMOVE_IMAGES) {
                    // Removes images only when ImagetoDelete1 set itd and at least one slot holds
                    // an image. Entries whose imageid matches g_apps.imagepositiontodelete are
                    // dropped, then that slot's flag and thumbnail are reset. Example: position 2
                    // removes the "2" entry, sets imgd2 to 0 and restores iv_cl2's default image.
                    if (itd == 1) {
                        if (imgd1 == 1 || imgd2 == 1 || imgd3 == 1) {
                            //---[ IMAGES DELETED ]-----------------------------------------------------------------------
                            for (int i = 0; i < str_visitImageII.size(); i++) {

                                if (str_visitImageII.get(i).imageid.equalsIgnoreCase(String.valueOf(g_apps.imagepositiontodelete))) {
                                    String delImagePath = str_visitImageII.get(i).m_photo_url;
                                    str_visitImageII.remove(i);
                                }
                            }
                            if (g_apps.imagepositiontodelete == 1) {
                                imgd1 = 0;
                                iv_cl1.setImageResource(R.drawable.image_defualt);
                            } else if (g_apps.imagepositiontodelete == 2) {
                                imgd2 = 0;
                                iv_cl2.setImageResource(R.drawable.image_defualt);
                            } else if (g_apps.imagepositiontodelete == 3) {
                                imgd3 = 0;
                                iv_defect_part_correction.setImageResource(R.drawable.image_defualt);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("ContentValues", "onActivityResult: InstallationFragment = " + e);
            }
        }

    }


    /**
     * imgd1 to imgd3 are 0 for an empty slot and 1 for a filled one. itd becomes 1 once
     * ImagetoDelete1 has run.
     */
    public int imgd1 = 0, imgd2 = 0, imgd3 = 0, itd = 0;
    /**
     * Images picked for this complaint, one per slot in normal use. finalSubmitConfirm requires
     * exactly three of them.
     */
    public ArrayList<VisitImagesDBEntity> str_visitImageII = new ArrayList<>();
    /**
     * Numeric m_sys_cd of the complaint loaded by setHULSgcRequestData.
     */
    int complaint_cd;

    /**
     * Validation results set by finalSubmitConfirm and cleared by each search. A later check can
     * leave a flag unchanged, so a stale value may remain until the next search.
     */
    boolean checkFrontList = false, checkBackList = false, checkCduList = false;
    boolean checkImages = false, checkRemark = false;

    /**
     * 1 while a full counter replacement is requested, otherwise 0. It is saved with the
     * complaint, and a value of 1 skips the part checks and checklist rows.
     */
    int fullReplacment = 0;
    String m_remark = "";

    /**
     * Asks for confirmation before toggling full-replacement mode. The dialog cannot be cancelled
     * by back or outside touch, so one of the buttons must be pressed. "No" only closes it.
     */
    private void showFullCounterReplacement(String title) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(g_apps.mContext);
        alertDialogBuilder
                .setMessage(title)
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Turning the mode off restores the search defaults: back list
                                // visible and highlighted, all three counters enabled and
                                // fullReplacment 0.
                                if (fullrequestflag) {
                                    fullrequestflag = false;
                                    btn_fcrr.setBackgroundResource(R.drawable.btn_counter_selected);

                                    recycler_view_parts_back.setVisibility(View.VISIBLE);
                                    recycler_view_parts_cdu.setVisibility(View.GONE);
                                    recycler_view_parts_front.setVisibility(View.GONE);

                                    btn_front_counter.setBackgroundResource(R.drawable.btn_counter_non_selected);
                                    btn_cdu.setBackgroundResource(R.drawable.btn_counter_non_selected);
                                    btn_back_counter.setBackgroundResource(R.drawable.btn_counter_selected);

                                    btn_back_counter.setEnabled(true);
                                    btn_front_counter.setEnabled(true);
                                    btn_cdu.setEnabled(true);
                                    fullReplacment = 0;

                                } else {

                                    // Turning the mode on hides all three lists and disables the
                                    // counters, so no part can be marked, and sets fullReplacment
                                    // to 1.
                                    fullrequestflag = true;
                                    btn_fcrr.setBackgroundResource(R.drawable.btn_counter_red_selected);

                                    recycler_view_parts_back.setVisibility(View.GONE);
                                    recycler_view_parts_cdu.setVisibility(View.GONE);
                                    recycler_view_parts_front.setVisibility(View.GONE);

                                    btn_back_counter.setEnabled(false);
                                    btn_front_counter.setEnabled(false);
                                    btn_cdu.setEnabled(false);
                                    fullReplacment = 1;
                                }
                            }
                        });
        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Takes the complaint code from the server response and asks the navigation drawer activity to
     * upload this complaint's images with the API key. It then shows the message and replaces the
     * content frame with a new DashboardFragment.
     */
    public void setUpdateRequestData(HULCheckListApiResponse.resultdata data, String message) {
        installationId = data.f_complaint_cd;
        g_apps.navigationDrawerActivity.calluploadHULImage(installationId, apikey);

        //---------[ MISC MESSAGES ]----------------------------------------------------------------------------------
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // reload the dashboard fragment
        FragmentManager fragmentManager = g_apps.navigationDrawerActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, new DashboardFragment());
        fragmentTransaction.commit();
    }


    /**
     * Final confirmation. "Yes" exports the database through the utility call and then runs
     * finalSubmitConfirmed. Outside touches do not close the dialog, but back does, because it is
     * cancelable.
     */
    private void FinalSubmitDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle("Final Submit")
                .setMessage("Are you sure you want to Final Submit?");

        builder1.setCancelable(true);

        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        staticUtilsMethods.ExportDB("obrator.com.starexpress", "STAREXPRESS");
                        finalSubmitConfirmed();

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
     * Checks the remark, the checklists, the images and the remark text. Only when all five flags
     * pass does it open FinalSubmitDialog.
     */
    public void finalSubmitConfirm() {
        m_remark = remark_id.getText().toString();

        // In normal mode each list passes only if every row has a non-zero f_correction_cd. A list
        // is checked only after the previous one passed. Example: front corrections [3, 0, 5] stop
        // at the 0, so back and CDU are not checked. An empty list skips its loop, and its flag
        // keeps its previous value, which is false after a search.
        if (fullReplacment == 0) {
            for (int i = 0; i < PartListDataFront.size(); i++) {
                if (PartListDataFront.get(i).f_correction_cd == 0) {
                    checkFrontList = false;
                    break;
                } else {
                    checkFrontList = true;
                }
            }

            if (checkFrontList) {
                for (int i = 0; i < PartListDataBack.size(); i++) {
                    if (PartListDataBack.get(i).f_correction_cd == 0) {
                        checkBackList = false;
                        break;
                    } else {
                        checkBackList = true;
                    }
                }
            }

            if (checkBackList) {
                for (int i = 0; i < PartListDataCDU.size(); i++) {
                    if (PartListDataCDU.get(i).f_correction_cd == 0) {
                        checkCduList = false;
                        break;
                    } else {
                        checkCduList = true;
                    }
                }
            }
        } else {
            // In full-replacement mode all three lists count as passed without being read.
            checkFrontList = true;
            checkBackList = true;
            checkCduList = true;

        }


        // Exactly three images are required, none with an empty path. With two picked, the "Please
        // click all images" toast shows and checkImages is false.
        if (str_visitImageII.size() == 3) {
            for (int i = 0; i < str_visitImageII.size(); i++) {
                if (str_visitImageII.get(i).m_photo_url.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please click images" + str_visitImageII.get(i).f_inst_dets_id, Toast.LENGTH_SHORT).show();
                    checkImages = false;
                    break;
                } else {
                    checkImages = true;
                }
            }
        } else {
            Toast.makeText(getActivity(), "Please click all images", Toast.LENGTH_SHORT).show();
            checkImages = false;
        }
        // Any non-empty text passes, including spaces only.
        if (m_remark.length() != 0) {
            checkRemark = true;
        } else {
            Toast.makeText(getActivity(), "Please Enter Remark", Toast.LENGTH_SHORT).show();
            checkRemark = false;
        }

        // The image and remark toasts above have already run on their own, so one submit can queue
        // several messages.
        if (checkFrontList && checkBackList && checkCduList) {
            if (checkImages && checkRemark) {
                FinalSubmitDialog();
            }
        } else {
            Toast.makeText(getActivity(), "Please select all options in checklist.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the complaint locally, then, when online, sends every stored complaint. Order
     * matters: tables are created before any insert, and old checklist and image rows are deleted
     * before the new ones are added.
     */
    public void finalSubmitConfirmed() {
        SE_ImageDBMethods db = new SE_ImageDBMethods(g_apps.mContext);
        db.CheckAndCreateHULTables();


        dbMethods.CheckAndCreateTablesHulCompaintlist();
        // A non-zero count means this complaint was saved before. Its row is then updated, and its
        // old checklist and image rows are deleted, so a resubmission replaces them instead of
        // adding duplicates.
        int count = dbMethods.CheckRecordHulCompaintList(complaint_cd);

        if (count == 0) {
            dbMethods.InsertHulCompaintlist(f_role_cd, m_sys_cd, f_ref_cd, complaint_cd, fullReplacment, 2, m_remark);
        } else {
            dbMethods.UpdateHulCompaintlist(f_role_cd, m_sys_cd, f_ref_cd, complaint_cd, fullReplacment, 2, m_remark);

            dbMethods.DeleteChecklist(complaint_cd);
            dbMethods.DeleteHULImage(complaint_cd);

        }


        // Checklist rows are written only in normal mode. There is one row per part from all three
        // lists, holding the element, the part code and the chosen correction.
        dbMethods.CheckAndCreateTablesChecklist();

        if (fullReplacment == 0) {
            for (int i = 0; i < PartListDataFront.size(); i++) {
                dbMethods.InsertChecklist(complaint_cd, PartListDataFront.get(i).f_hul_element_cd, PartListDataFront.get(i).hul_part_cd, PartListDataFront.get(i).f_correction_cd);
            }
            for (int i = 0; i < PartListDataBack.size(); i++) {
                dbMethods.InsertChecklist(complaint_cd, PartListDataBack.get(i).f_hul_element_cd, PartListDataBack.get(i).hul_part_cd, PartListDataBack.get(i).f_correction_cd);
            }

            for (int i = 0; i < PartListDataCDU.size(); i++) {
                dbMethods.InsertChecklist(complaint_cd, PartListDataCDU.get(i).f_hul_element_cd, PartListDataCDU.get(i).hul_part_cd, PartListDataCDU.get(i).f_correction_cd);
            }
        }

        // Copies each picked image into a new entity tagged with complaint_cd in sig, which ties
        // the stored image rows to this complaint.
        for (int i = 0; i < str_visitImageII.size(); i++) {
            VisitImagesDBEntity entity = new VisitImagesDBEntity();
            entity.m_photo_url = (str_visitImageII.get(i).m_photo_url);
            entity.imageid = str_visitImageII.get(i).imageid;
            entity.Lat = (str_visitImageII.get(i).Lat);
            entity.Lon = (str_visitImageII.get(i).Lon);
            entity.header = (str_visitImageII.get(i).header);
            entity.m_sys_cd = (str_visitImageII.get(i).m_sys_cd);
            entity.sig = complaint_cd;
            SE_ImageDBMethods.InsertUpdateHULImage(entity);


        }


        // When online, every complaint in the local table is sent, not just this one, each with
        // its own checklist rows. Each send stores a new controller on g_apps, so the last one
        // created is the one APIResult uses.
        if (LoginScreenActivity.InternetConnection.checkConnection(getActivity())) {

            SelectComplaintData = dbMethods.SelectHulComplaintData();

            Log.i("SelectList123", String.valueOf(SelectComplaintData.size()));
            for (int i1 = 0; i1 < SelectComplaintData.size(); i1++) {
                SelectChecklistData = dbMethods.SelectChecklistData(SelectComplaintData.get(i1).f_complaint_cd);
                g_apps.signno_Controller = new SignNo_Controller(this, g_apps, iHttpAsyncTask, g_apps.mContext, apikey, "HULFragment", f_ref_cd, f_role_cd);
                g_apps.signno_Controller.SetHulChecklistRequest(SelectComplaintData.get(i1).f_role_cd, SelectComplaintData.get(i1).f_usr_cd, SelectComplaintData.get(i1).f_ref_cd,
                        SelectComplaintData.get(i1).f_complaint_cd, SelectComplaintData.get(i1).f_ele_replacement_required, SelectComplaintData.get(i1).f_status, SelectComplaintData.get(i1).m_remark, SelectChecklistData);
            }


            // Logs the checklist of the last complaint sent. With no stored complaints this is
            // still the previous value, which is null on first use.
            Log.i("SelectList123", String.valueOf(SelectChecklistData));
        } else {
            // Offline, the rows stay in the local tables. The options menu is refreshed and the
            // dashboard singleton replaces this fragment.
            Toast.makeText(getActivity(), "Data saved offline.", Toast.LENGTH_LONG).show();
            g_apps.navigationDrawerActivity.invalidateOptionsMenu();
            dashboardFragment = DashboardFragment.getInstance();
            getFragmentManager().beginTransaction().replace(R.id.content_frame, dashboardFragment).commit();
        }
    }

    /**
     * Results of the last database reads in finalSubmitConfirmed.
     */
    ArrayList<hulCheckApiSendlistData> SelectChecklistData;
    ArrayList<hulComplaintRequestData> SelectComplaintData;
    /**
     * Last slot id parsed in onActivityResult.
     */
    int imageid1;
    /**
     * True while full counter replacement is requested. It always moves together with
     * fullReplacment in showFullCounterReplacement.
     */
    boolean fullrequestflag = false;

}
