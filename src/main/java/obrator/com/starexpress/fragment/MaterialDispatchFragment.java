/*
 * Lets a user pick a job ticket, load its details and pickup locations from the server, fill in a
 * dispatch form and submit it. onCreateView reads the saved session values. onActivityCreated then
 * binds the views and requests the ticket list. Server responses arrive in APIResult, which routes
 * each task id to a parse method on the controller instance last stored in g_apps. Selections live
 * in int id fields where 0 means nothing chosen: state must be chosen before district, and
 * district before city. The public methods getsetTicketData, prepareDispatchLocationListData and
 * viewDispatchDeatail switch which sections of the form are visible.
 */
package obrator.com.starexpress.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.PickupTicketsList_Controller;
import obrator.com.starexpress.controller.Update_Controller;
import obrator.com.starexpress.model.CitiesRequestData;
import obrator.com.starexpress.model.DistricRequestData;
import obrator.com.starexpress.model.NetworkRequestData;
import obrator.com.starexpress.model.PickupTicketDetailsData;
import obrator.com.starexpress.model.PickupTicketListData;
import obrator.com.starexpress.model.PickupTicketLocationsData;
import obrator.com.starexpress.model.StarHubRequestData;
import obrator.com.starexpress.model.StateRequestData;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapter;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapterCity;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapterDistrict;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapterNetwork;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapterStarHub;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapterState;
import obrator.com.starexpress.model.adapter.PickUpAdaptor;
import obrator.com.starexpress.model.sql.MastersDBMethods;
import obrator.com.starexpress.model.sql.TicketModelDBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * A single onClick handles every view registered in InitUI, and APIResult receives the HTTP task
 * results passed back to this fragment as its IHttpAsyncTask.
 */
public class MaterialDispatchFragment extends Fragment implements View.OnClickListener,IHttpAsyncTask {

    /**
     * Inflated in onCreateView. InitUI looks every view up from it, so InitUI only works after
     * onCreateView has run.
     */
    View rootView;
    /**
     * The application object, shared with other code through its fields: mContext, the two
     * controllers, selectedLocationsId and element_nm.
     */
    gApps g_apps;
    /**
     * Shared instance returned by getInstance().
     */
    static MaterialDispatchFragment fragment=null;
    /**
     * Session values read from "my_preference" in onCreateView. Each is null when its key was
     * never saved, and they are passed unchanged to the controllers.
     */
    private String email;
    private String m_sys_cd;
    private String apikey;
    private String f_role_cd;
    private String f_ref_cd;
    private String first6name, lastname, mobilke;
    /**
     * Set to today's date each time the dispatch date is tapped, and used as the date picker's
     * starting day.
     */
    private int mYear, mMonth, mDay;

   TextView tv_dispatch_date,tv_element,tv_view_deatails,tv_unit,tv_jobticket,tv_location;
   TextView tv_job_name,tv_client_name,tv_vender_name,tv_tot_quantity,tv_grades,tv_cre_name,tv_cre_mob_no,tv_job_owner_name,tv_jo_mobile_no;
   EditText et_height,et_length,et_breadth,et_no_of_box,et_weight_in_kg,et_pick_up_person,et_contact_mobile,et_awb_no,et_eway_bill_no,et_total_quantity,et_chln_invc_no;
   Button btn_search,btn_save;
   TextView client,tv_state,tv_dist,tv_city,tv_star_hub,tv_network;

   ImageView iv_jobticket,iv_view_deatails,iv_location,iv_star_hub,iv_state,iv_dist,iv_city,iv_network;
   /**
    * Whether ll_job_detail is shown. getsetTicketData sets it to true, and the view-details tap
    * flips it.
    */
   boolean view_job_detaile=false;

    LinearLayout ll_job_detail,ll_jobticket,ll_viewDetail_row,ll_DispactLocation_row,ll_DispatchDeatails_row,ll_DispatchDeatails;
    /**
     * Read from R.array.client_list; only showPopup uses it. Arrays.asList returns a fixed-size
     * list, so it cannot be added to or removed from.
     */
    List<String> clientList = new ArrayList<>();
    private String imgPath;
    private String selectedImagePath;
    private String filePath;

    MasterDropDownAdapter spnTicketAdaptor;

    RecyclerView recycler_view_Dispatch_Location;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * The last non-empty location array given to prepareDispatchLocationListData; it backs the
     * current PickUpAdaptor.
     */
    PickupTicketLocationsData[] listDataChild;
    PickUpAdaptor expandListAdaptor;
    /**
     * Set to this fragment in onCreateView and handed to every controller, so their results come
     * back to APIResult here.
     */
    public IHttpAsyncTask iHttpAsyncTask;

    /**
     * Ids of the current selections, 0 meaning none. A 0 jobtick_id blocks search and view
     * details, and save refuses while any of the hub, state, district, city or network ids is 0.
     */
    int jobtick_id=0,starHub_id=0,state_id=0,dist_id=0,city_id=0,network_id=0;
    /**
     * Display names used when the star hub choice fills state, district and city. They are cleared
     * on each star hub choice and set when the matching lookup runs.
     */
    String City_nm="",Dist_nm="",State_nm="",Network_nm="",StarHub_nm="";

    /**
     * A new adapter is built each time its popup opens, from a fresh database read.
     */
    MasterDropDownAdapterStarHub spnStarHubAdaptor;
    MasterDropDownAdapterState spnStateAdaptor;
    MasterDropDownAdapterDistrict spnDistrictAdaptor;
    MasterDropDownAdapterCity spnCityAdaptor;
    MasterDropDownAdapterNetwork spnNetworkAdator;

    /**
     * Creates the fragment lazily on the first call and stores it in the static field. Every later
     * call returns that same object.
     */
    public static MaterialDispatchFragment getInstance() {
        if(fragment == null) {
            fragment = new MaterialDispatchFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the fragment
        // manager adds the view itself.
        rootView = inflater.inflate(R.layout.material_dispatch_fragment, container, false);
        ButterKnife.bind(this, rootView);
        getActivity().setTitle("Material Dispatch");

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        clientList = Arrays.asList(getResources().getStringArray(R.array.client_list));
        g_apps = ((gApps) this.getActivity().getApplication());
        // Controllers and PickUpAdaptor receive g_apps.mContext, so it must point at this activity
        // before ticketapicall runs.
        g_apps.mContext = getActivity();
        iHttpAsyncTask = this;
        // MODE_PRIVATE storage under "my_preference". Each getString below falls back to null.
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


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and click listeners must exist before the ticket list request goes out, because
        // later results update these views.
        InitUI();
        ticketapicall();
    }

    private void ticketapicall() {

        // This overload takes no ticket id. The controller is stored in g_apps because APIResult
        // parses task 14 through g_apps.pickupTicketsList_controller, so a newer controller stored
        // there replaces this one.
        g_apps.pickupTicketsList_controller = new PickupTicketsList_Controller(this,g_apps,iHttpAsyncTask,g_apps.mContext,apikey,f_ref_cd,m_sys_cd,f_role_cd,2);
        g_apps.pickupTicketsList_controller.SetJobTicketList();

    }


    /**
     * Looks up every widget from rootView and registers this fragment as the click listener. The
     * text label and the icon of each picker lead to the same onClick branch.
     */
    private void InitUI() {
        tv_jobticket = (TextView) rootView.findViewById(R.id.tv_jobticket);
        tv_view_deatails = (TextView) rootView.findViewById(R.id.tv_view_deatails);
        tv_location = (TextView) rootView.findViewById(R.id.tv_location);
        tv_dispatch_date = (TextView) rootView.findViewById(R.id.tv_dispatch_date);
        tv_element = (TextView) rootView.findViewById(R.id.tv_element);
        tv_unit = (TextView) rootView.findViewById(R.id.tv_unit);
        tv_job_name = (TextView) rootView.findViewById(R.id.tv_job_name);
        tv_client_name = (TextView) rootView.findViewById(R.id.tv_client_name);
        tv_vender_name = (TextView) rootView.findViewById(R.id.tv_vender_name);
        tv_tot_quantity = (TextView) rootView.findViewById(R.id.tv_tot_quantity);
        tv_grades = (TextView) rootView.findViewById(R.id.tv_grades);
        tv_cre_name = (TextView) rootView.findViewById(R.id.tv_cre_name);
        tv_cre_mob_no = (TextView) rootView.findViewById(R.id.tv_cre_mob_no);
        tv_job_owner_name = (TextView) rootView.findViewById(R.id.tv_job_owner_name);
        tv_jo_mobile_no = (TextView) rootView.findViewById(R.id.tv_jo_mobile_no);

        tv_star_hub = (TextView) rootView.findViewById(R.id.tv_star_hub);
        tv_state = (TextView) rootView.findViewById(R.id.tv_state);
        tv_dist = (TextView) rootView.findViewById(R.id.tv_dist);
        tv_city = (TextView) rootView.findViewById(R.id.tv_city);
        tv_network = (TextView) rootView.findViewById(R.id.tv_network);

        et_height = (EditText) rootView.findViewById(R.id.et_height);
        et_length = (EditText) rootView.findViewById(R.id.et_length);
        et_breadth = (EditText) rootView.findViewById(R.id.et_breadth);
        et_no_of_box = (EditText) rootView.findViewById(R.id.et_no_of_box);
        et_total_quantity = (EditText) rootView.findViewById(R.id.et_total_quantity);
        et_weight_in_kg = (EditText) rootView.findViewById(R.id.et_weight_in_kg);
        et_pick_up_person = (EditText) rootView.findViewById(R.id.et_pick_up_person);
        et_contact_mobile = (EditText) rootView.findViewById(R.id.et_contact_mobile);
        et_awb_no = (EditText) rootView.findViewById(R.id.et_awb_no);
        et_eway_bill_no = (EditText) rootView.findViewById(R.id.et_eway_bill_no);
        et_chln_invc_no = (EditText) rootView.findViewById(R.id.et_chln_invc_no);

        btn_search = (Button) rootView.findViewById(R.id.btn_search);
        btn_save = (Button) rootView.findViewById(R.id.btn_save);

        iv_jobticket = (ImageView) rootView.findViewById(R.id.iv_jobticket);
        iv_view_deatails = (ImageView) rootView.findViewById(R.id.iv_view_deatails);
        iv_location = (ImageView) rootView.findViewById(R.id.iv_location);

        iv_star_hub = (ImageView) rootView.findViewById(R.id.iv_star_hub);
        iv_state = (ImageView) rootView.findViewById(R.id.iv_state);
        iv_dist = (ImageView) rootView.findViewById(R.id.iv_dist);
        iv_city = (ImageView) rootView.findViewById(R.id.iv_city);
        iv_network = (ImageView) rootView.findViewById(R.id.iv_network);


        recycler_view_Dispatch_Location = (RecyclerView) rootView.findViewById(R.id.recycler_view_Dispatch_Location);

        ll_jobticket = (LinearLayout) rootView.findViewById(R.id.ll_jobticket);
        ll_viewDetail_row = (LinearLayout) rootView.findViewById(R.id.ll_viewDetail_row);
        ll_job_detail = (LinearLayout) rootView.findViewById(R.id.ll_job_detail);
        ll_DispactLocation_row = (LinearLayout) rootView.findViewById(R.id.ll_DispactLocation_row);

        ll_DispatchDeatails_row = (LinearLayout) rootView.findViewById(R.id.ll_DispatchDeatails_row);
        ll_DispatchDeatails = (LinearLayout) rootView.findViewById(R.id.ll_DispatchDeatails);


        // Only the views registered here and below reach onClick. The height, length, breadth,
        // weight, pick-up person and contact mobile fields get no listener and are not read
        // anywhere in this fragment.
        iv_jobticket.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        iv_view_deatails.setOnClickListener(this);
        tv_view_deatails.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        tv_dispatch_date.setOnClickListener(this);

        tv_star_hub.setOnClickListener(this);
        tv_state.setOnClickListener(this);
        tv_dist.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_network.setOnClickListener(this);
        tv_jobticket.setOnClickListener(this);


        btn_search.setOnClickListener(this);

        iv_star_hub.setOnClickListener(this);
        iv_state.setOnClickListener(this);
        iv_dist.setOnClickListener(this);
        iv_city.setOnClickListener(this);
        iv_network.setOnClickListener(this);
        btn_save.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // The int passed to showPopup is not read inside it; the popup writes to a label chosen by
        // the tapped row position.
        if(view.getId()==R.id.client) {
            showPopup(1);
        } else if(view.getId() == R.id.tv_jobticket || view.getId() == R.id.iv_jobticket) {
            showPopup1();
        }
        else if(view.getId() == R.id.tv_star_hub || view.getId() == R.id.iv_star_hub) {

           showPopupStarHub();
        }
        else if(view.getId() == R.id.tv_state || view.getId() == R.id.iv_state) {

           showPopupState();

        }
        else if(view.getId() == R.id.tv_dist || view.getId() == R.id.iv_dist) {

            showPopupDist();
        }
        else if(view.getId() == R.id.tv_city || view.getId() == R.id.iv_city) {

            showPopupCity();
        }
        else if(view.getId() == R.id.tv_network || view.getId() == R.id.iv_network) {

           showPopupNetwork();
        }
        else if(view.getId() == R.id.tv_view_deatails || view.getId() == R.id.iv_view_deatails) {

            // Details can only be toggled once a ticket is chosen in showPopup1. Each tap flips
            // visibility, so two taps bring the section back to how it was.
            if(jobtick_id==0){
                staticUtilsMethods.showMsg(getActivity(),"Star Express","","Please select Job Ticket.");
            }else {
                if (view_job_detaile) {
                    view_job_detaile = false;
                    ll_job_detail.setVisibility(View.GONE);
                } else {
                    view_job_detaile = true;
                    ll_job_detail.setVisibility(View.VISIBLE);
                }
            }

        }
        else if(view.getId() == R.id.tv_dispatch_date) {

            // A fresh Calendar gives the current date, which the picker opens on.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            Calendar cal = Calendar.getInstance();
                            // Starting from time 0 drops the current time of day. Only the picked
                            // year, month and day matter, because the format prints no time.
                            // monthOfYear is zero-based, as Calendar.set expects, so it is passed
                            // through unchanged.
                            cal.setTimeInMillis(0);
                            cal.set(year, monthOfYear, dayOfMonth);
                            Date date = cal.getTime();
                            // Writes a two-digit day, the short month name in the default locale
                            // and a four-digit year, joined by hyphens. Save sends this label text
                            // as the dispatch date.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                            String dpdate = sdf.format(date);

                            tv_dispatch_date.setText(dpdate);
                        }
                    }, mYear, mMonth, mDay);
            // Caps the picker at the current moment, so no future dispatch date can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            datePickerDialog.show();

        }
        else if(view.getId() == R.id.btn_search) {

           // A ticket must be selected first; jobtick_id is only set in showPopup1.
           if(jobtick_id == 0){
               staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please select Job Ticket.");
           }
            else{
               // A new controller that carries the ticket id replaces the shared one. APIResult
               // routes tasks 15 and 24 to its detail and location parse methods.
               g_apps.pickupTicketsList_controller = new PickupTicketsList_Controller(this,g_apps,iHttpAsyncTask,g_apps.mContext,apikey,f_ref_cd,m_sys_cd,f_role_cd,jobtick_id,2);
               g_apps.pickupTicketsList_controller.SetJobTicketDetails();
           }

        }
        else if(view.getId() == R.id.btn_save) {

             // Checks run top to bottom and stop at the first failure, so only one message shows
             // per tap. The challan/invoice number is sent but never checked, so it may be empty.
             if(tv_dispatch_date.getText().toString().isEmpty()){
                staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please enter dispatch date.");
            }else if(tv_element.getText().toString().isEmpty()){
                staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please enter element.");
            }else if(et_no_of_box.getText().toString().isEmpty()){
                staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please enter no of boxes.");
            }else if(et_total_quantity.getText().toString().isEmpty()){
                staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please enter total quantity.");
            }
            else if(starHub_id == 0){
                 staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please select star hub.");
             }
            else if(state_id == 0){
                 staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please select state.");
             }
            else if(dist_id == 0){
                 staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please select district.");
             }
            else if(city_id == 0){
                 staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please select city.");
             }
            else if(et_awb_no.getText().toString().isEmpty()){
                 staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please enter AWB no.");
             }
            else if(et_eway_bill_no.getText().toString().isEmpty()){
                 staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please enter eway bill no.");
             }
            else if(network_id == 0){
                 staticUtilsMethods.showMsg(getActivity(),"Star Express", "", "Please select network.");
             }else{

                // selectedLocationsId is read from g_apps; nothing in this fragment assigns it.
                System.out.println("dispatch id(pickup id  --> )"+g_apps.selectedLocationsId);

                // Of the location ids, only city_id and starHub_id are sent; state_id and dist_id
                // are only validated. APIResult routes task 23 to parsesetDispatchData on this
                // stored controller.
                g_apps.update_Controller = new Update_Controller(this,g_apps,iHttpAsyncTask,g_apps.mContext,apikey,jobtick_id,g_apps.selectedLocationsId,tv_dispatch_date.getText().toString(),tv_element.getText().toString(),et_chln_invc_no.getText().toString(),et_awb_no.getText().toString(),et_eway_bill_no.getText().toString(),network_id,et_no_of_box.getText().toString(),et_total_quantity.getText().toString(),city_id,starHub_id,m_sys_cd);
                g_apps.update_Controller.setDispatchData();

            }

        }

    }


    /**
     * Lists star hubs from the local masters table. Picking one fills the hub and derives city,
     * district and state from the hub's city id.
     */
    private void showPopupStarHub() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);

        ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);

        // The instance is needed for the id and name lookups below; the hub list itself comes from
        // a static method.
        final MastersDBMethods dbmethods2 = new MastersDBMethods(getContext());
        final ArrayList<StarHubRequestData> arraylists2 = MastersDBMethods.SelectRecords_StarHub();

        spnStarHubAdaptor = new MasterDropDownAdapterStarHub(getActivity().getApplicationContext(),R.layout.spinner_rows,arraylists2);
        clientLists.setAdapter(spnStarHubAdaptor);
        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                tv_star_hub.setText(arraylists2.get(i).m_name);
                starHub_id=arraylists2.get(i).m_sys_cd;

                // Integer.parseInt throws NumberFormatException for a null or non-numeric
                // f_city_id, and nothing here catches it.
                if(starHub_id!=0) {
                    // Fill city, district and state from the star hub's city
                    city_id = Integer.parseInt(arraylists2.get(i).f_city_id);

                    // Earlier district, state and names are cleared. When the hub's city is 0 the
                    // lookups are skipped and they stay empty.
                    dist_id = 0; state_id = 0;
                    City_nm = ""; Dist_nm = ""; State_nm = "";
                    if (city_id != 0) {
                        // The derivation runs as a chain: city to district, then district to
                        // state. For example, a hub whose city is 12 gets dist_id = getDistid(12).
                        // If that returns 0, the state lookup is skipped, and the district and
                        // state labels stay blank.
                        dist_id = dbmethods2.getDistid(city_id);
                        City_nm = dbmethods2.getCitynm(city_id);
                    }

                    // The state is only looked up from a district that was found. When this is
                    // skipped, state_id stays 0 and save asks for a state.
                    if (dist_id != 0) {
                        state_id = dbmethods2.getStateid(dist_id);
                        Dist_nm = dbmethods2.getDistnm(dist_id);
                        State_nm = dbmethods2.getStatenm(state_id);
                    }

                    // Labels are set even when a name is empty, which hides the old selection.
                    tv_state.setText(State_nm);
                    tv_dist.setText(Dist_nm);
                    tv_city.setText(City_nm);
                }
                else{

                    // A hub row with id 0 works as a reset. starHub_id stays 0, so save still
                    // blocks until a real hub is picked.
                    state_id=0;dist_id=0;city_id=0;
                    tv_state.setText("-- Select State --");
                    tv_dist.setText("-- Select District --");
                    tv_city.setText("-- Select City --");

                }
            }
        });
        dialog.show();
    }


    /**
     * Picking a state clears district and city, because both lists depend on the chosen state.
     */
    private void showPopupState() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);

        ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);
        final MastersDBMethods dbmethods2 = new MastersDBMethods(getContext());
        final ArrayList<StateRequestData> arraylists2 = MastersDBMethods.SelectRecords_State();
        spnStateAdaptor = new MasterDropDownAdapterState(getActivity().getApplicationContext(),R.layout.spinner_rows,arraylists2);
        clientLists.setAdapter(spnStateAdaptor);
        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                tv_state.setText(arraylists2.get(i).m_name);
                state_id=arraylists2.get(i).m_sys_cd;

                // Cleared so that save cannot send a district or city from another state.
                dist_id=0;city_id=0;

                // With no state, the district label is blank, because showPopupDist refuses to
                // open until state_id is non-zero.
                if(state_id==0) {
                    tv_dist.setText("");
                }else{
                    tv_dist.setText("-- Select District --");
                }

                tv_city.setText("");

            }
        });
        dialog.show();
    }

    /**
     * Districts are listed only for the current state_id, so a state must be chosen first.
     */
    private void showPopupDist() {
        if(state_id==0){
            staticUtilsMethods.showMsg(getActivity(),"Star Express","","Please select state.");
        }else {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.client_list_dialog);

            ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);

            final MastersDBMethods dbmethods2 = new MastersDBMethods(getContext());
            final ArrayList<DistricRequestData> arraylists2 = MastersDBMethods.SelectRecords_Districts(state_id);


            spnDistrictAdaptor = new MasterDropDownAdapterDistrict(getActivity().getApplicationContext(), R.layout.spinner_rows, arraylists2);
            clientLists.setAdapter(spnDistrictAdaptor);
            clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    dialog.dismiss();
                    tv_dist.setText(arraylists2.get(i).m_name);
                    dist_id = arraylists2.get(i).m_sys_cd;

                    // A new district clears the city, since cities are listed per district.
                    city_id = 0;

                    if (dist_id == 0) {
                        tv_city.setText("");
                    } else {
                        tv_city.setText("-- Select City --");
                    }

                }
            });
            dialog.show();
        }
    }


    /**
     * Cities are listed only for dist_id, which needs a state and then a district. The first
     * missing one is named in the message.
     */
    private void showPopupCity() {
        if(state_id==0){
            staticUtilsMethods.showMsg(getActivity(),"Star Express","","Please select state.");
        }else if(dist_id==0){
            staticUtilsMethods.showMsg(getActivity(),"Star Express","","Please select district.");
        }else {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.client_list_dialog);

            ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);

            final MastersDBMethods dbmethods2 = new MastersDBMethods(getContext());
            // Reads the cities of the current district from the local masters table each time the
            // popup opens.
            final ArrayList<CitiesRequestData> arraylists2 = MastersDBMethods.SelectRecords_Cities(dist_id);

            spnCityAdaptor = new MasterDropDownAdapterCity(getActivity().getApplicationContext(), R.layout.spinner_rows, arraylists2);
            clientLists.setAdapter(spnCityAdaptor);
            clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    dialog.dismiss();
                    tv_city.setText(arraylists2.get(i).m_name);
                    city_id = arraylists2.get(i).m_sys_cd;

                }
            });
            dialog.show();
        }
    }



    /**
     * The network choice is independent of the location chain; it only sets network_id and its
     * label.
     */
    private void showPopupNetwork() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);

        ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);
        final MastersDBMethods dbmethods2 = new MastersDBMethods(getContext());
        final ArrayList<NetworkRequestData> arraylists2 = MastersDBMethods.SelectRecords_Networks();
        spnNetworkAdator = new MasterDropDownAdapterNetwork(getActivity().getApplicationContext(),R.layout.spinner_rows,arraylists2);
        clientLists.setAdapter(spnNetworkAdator);

        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                tv_network.setText(arraylists2.get(i).m_name);
                network_id=arraylists2.get(i).m_sys_cd;

            }
        });
        dialog.show();
    }


    /**
     * Shows the client_list strings and writes the tapped entry into a label chosen by row
     * position. For example, tapping the third row (i = 2) fills tv_jobticket but leaves
     * jobtick_id unchanged. Rows 0 and those past 4 write nothing.
     */
    private void showPopup(final int type) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);
        ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);
        ArrayAdapter adapter = new ArrayAdapter (getActivity(), android.R.layout.simple_list_item_1, clientList);
        clientLists.setAdapter(adapter);
        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                if(i==1)
                    client.setText(clientList.get(i));
                if(i==2)
                    tv_jobticket.setText(clientList.get(i));
                if(i==3)
                    tv_location.setText(clientList.get(i));
                if(i==4)
                    tv_unit.setText(clientList.get(i));

            }
        });
        dialog.show();
    }

    /**
     * Lists tickets from the local ticket table. Picking one stores its id and hides every section
     * loaded for an earlier ticket.
     */
    private void showPopup1() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);
        ListView clientLists = (ListView) dialog.findViewById(R.id.clientList);
        final TicketModelDBMethods dbmethods2 = new TicketModelDBMethods(getContext());
        final ArrayList<PickupTicketListData> arraylists2 = dbmethods2.SelectTicketList();
        spnTicketAdaptor = new MasterDropDownAdapter(getActivity().getApplicationContext(),R.layout.spinner_rows,arraylists2);
        clientLists.setAdapter(spnTicketAdaptor);

        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i,
                                    long id) {
                dialog.dismiss();
                tv_jobticket.setText(arraylists2.get(i).m_tckt_no);
                jobtick_id=arraylists2.get(i).m_sys_cd;
                // Sections loaded for the previous ticket stay hidden until the next search.
                ll_job_detail.setVisibility(View.GONE);
                ll_viewDetail_row.setVisibility(View.GONE);
                ll_DispactLocation_row.setVisibility(View.GONE);
                recycler_view_Dispatch_Location.setVisibility(View.GONE);
                ll_DispatchDeatails_row.setVisibility(View.GONE);
                ll_DispatchDeatails.setVisibility(View.GONE);
                // Save stays hidden until viewDispatchDeatail shows it again.
                btn_save.setVisibility(View.GONE);
            }

        });
        dialog.show();
    }

    /**
     * Nothing is handled for results that carry a passed entity.
     */
    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {

    }

    /**
     * Routes each result by taskID to the controller stored in g_apps. Ids other than 14, 15, 24
     * and 23 are ignored. Task 23 uses update_Controller, which is only assigned when save passes
     * validation.
     */
    @Override
    public void APIResult(Object APIResult, int taskID) {
        if (taskID == 14) {

            g_apps.pickupTicketsList_controller.parseJobTicketList(APIResult,taskID,getActivity());

        } else if (taskID == 15) {

            g_apps.pickupTicketsList_controller.parseSetJobTicketDetails(APIResult,taskID,getActivity());

        }else  if (taskID == 24) {

            g_apps.pickupTicketsList_controller.parseSetJobTicketLocationDetails(APIResult,taskID,getActivity());

        }else  if (taskID == 23) {

            g_apps.update_Controller.parsesetDispatchData(APIResult,taskID,getActivity());
        }
    }


    //json data
    public void getsetTicketData(ArrayList<PickupTicketDetailsData> entity) {

        // Shows the ticket details and the location list, but keeps the dispatch form and save
        // hidden until viewDispatchDeatail runs. The flag is set so the next view-details tap
        // hides the details.
        ll_viewDetail_row.setVisibility(View.VISIBLE);
        ll_job_detail.setVisibility(View.VISIBLE);
        view_job_detaile = true;
        ll_DispactLocation_row.setVisibility(View.VISIBLE);
        ll_DispatchDeatails_row.setVisibility(View.GONE);
        ll_DispatchDeatails.setVisibility(View.GONE);
        recycler_view_Dispatch_Location.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.GONE);

        // Only the first element is shown. An empty list makes get(0) throw
        // IndexOutOfBoundsException, which is not caught in this method.
        tv_job_name.setText(entity.get(0).job_name);
        tv_client_name.setText(entity.get(0).client);
        tv_vender_name.setText(entity.get(0).vendor);

        tv_tot_quantity.setText(entity.get(0).m_tot_qty);

        tv_grades.setText(entity.get(0).grade);
        tv_cre_name.setText(entity.get(0).cre_m_name);
        tv_cre_mob_no.setText(entity.get(0).cre_m_mob_no);
        tv_job_owner_name.setText(entity.get(0).m_client_job_owner_nm);
        tv_jo_mobile_no.setText(entity.get(0).m_client_job_owner_mobile);

    }

    //json data
    public void prepareDispatchLocationListData(final PickupTicketLocationsData[] entity) {

        // Any exception, including a NullPointerException from a null array, is caught and logged
        // instead of reaching the caller.
        try{

            // On an empty array only the toast is shown; the adapter already set on the list, if
            // any, stays in place.
            if(entity.length>0) {
                listDataChild=entity;
                if (expandListAdaptor != null) {

                    expandListAdaptor = null;

                }
                // A new layout manager is set on each call before the adapter, so the list is
                // rebuilt for the new array.
                layoutManager = new LinearLayoutManager(getContext());
                recycler_view_Dispatch_Location.setLayoutManager(layoutManager);
                recycler_view_Dispatch_Location.setItemAnimator(new DefaultItemAnimator());
                // The trailing 2 is passed as given. The adapter receives this fragment.
                expandListAdaptor = new PickUpAdaptor(g_apps.mContext,listDataChild,g_apps,R.layout.location_row,this,2);
                recycler_view_Dispatch_Location.setAdapter(expandListAdaptor);
            }else{

                Toast.makeText(getActivity(),"No Date.",Toast.LENGTH_LONG).show();

            }

        }catch (Exception e){

            // The log message text names another fragment and method; search the logs for that
            // text, not this class's name.
            staticUtilsMethods.LogIt("FollowUpFragment-prepareFollowupListData() "+staticUtilsMethods.getStackTrace(e));

        }


    }

    /**
     * Resets the dispatch form and makes it and the save button visible. The labels and the
     * selected hub, state, district, city and network ids are reset.
     */
    public void viewDispatchDeatail() {
        // The form is cleared on each call, so a later dispatch starts with no values from an
        // earlier one.
        tv_dispatch_date.setText("");
        tv_element.setText("");
        et_no_of_box.setText("");
        et_total_quantity.setText("");
        et_chln_invc_no.setText("");
        // All selections are zeroed, so each must be picked again before save passes validation.
        starHub_id=0;state_id=0;dist_id=0;city_id=0;network_id=0;

        tv_star_hub.setText("-- Select Starhub --");
        tv_state.setText("-- Select State --");
        // District and city start blank, because their popups refuse to open until a state is
        // picked.
        tv_dist.setText("");
        tv_city.setText("");
        et_awb_no.setText("");
        et_eway_bill_no.setText("");
        tv_network.setText("-- Select Network --");

        ll_DispatchDeatails_row.setVisibility(View.VISIBLE);
        ll_DispatchDeatails.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.VISIBLE);
        // Runs after the clear above, so the element label ends up holding g_apps.element_nm
        // rather than staying empty.
        tv_element.setText(g_apps.element_nm);
    }
}
