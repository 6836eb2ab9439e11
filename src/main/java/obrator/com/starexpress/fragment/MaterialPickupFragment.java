/*
 * Runs the material pick-up screen, which fetches a job ticket list on start, lets the user pick a
 * ticket and unit from local database lists, loads that ticket's details and pickup locations, and
 * then saves one location's pickup entry. Clicks arrive in onClick, which either opens a picker
 * dialog or builds a controller, stores it in the shared gApps object and starts a request. Each
 * response comes back through APIResult, which uses the task ID to choose the parser on the
 * controller currently stored in gApps. The public methods getsetTicketData,
 * preparePickupLocationListData and viewPickupDeatail fill the details card, fill the location
 * list and open the entry form. jobtick_id, unit_id and the gApps fields selectedLocationsId and
 * element_nm carry the user's choices between these steps.
 */
package obrator.com.starexpress.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
import obrator.com.starexpress.model.PickupTicketDetailsData;
import obrator.com.starexpress.model.PickupTicketListData;
import obrator.com.starexpress.model.PickupTicketLocationsData;
import obrator.com.starexpress.model.UnitRequestData;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapter;
import obrator.com.starexpress.model.adapter.MasterDropDownAdapterUnit;
import obrator.com.starexpress.model.adapter.PickUpAdaptor;
import obrator.com.starexpress.model.sql.MastersDBMethods;
import obrator.com.starexpress.model.sql.TicketModelDBMethods;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Implements IHttpAsyncTask so that it can be handed to the controllers as the receiver of their
 * results, and implements OnClickListener so that every clickable view shares the single onClick
 * dispatcher.
 */
public class MaterialPickupFragment extends Fragment implements  View.OnClickListener, IHttpAsyncTask {
    /**
     * Filled by getInstance and never cleared, so every caller of getInstance gets the same object
     * and its fields, such as jobtick_id and view_job_detaile, keep their values between uses
     * unless a method resets them.
     */
    static MaterialPickupFragment fragment;
   View rootView;
    RecyclerView recycler_view_Pickup_Location;
    ImageView iv_jobticket,iv_view_deatails,iv_location,iv_unit;
    Button btn_search,btn_save;
    TextView tv_view_deatails,tv_location,tv_pick_up_date,tv_element,tv_unit,tv_jobticket,
            tv_job_name,tv_client_name,tv_vender_name,tv_tot_quantity,tv_grades,tv_cre_name,tv_cre_mob_no,
            tv_job_owner_name,tv_jo_mobile_no;
    EditText et_height,et_length,et_breadth,et_no_of_box,et_total_quantity,et_weight_in_kg,et_pick_up_person,
            et_contact_mobile;
    LinearLayout ll_job_detail,ll_jobticket,ll_location_row,ll_PickupDeatails_row,ll_PickupDeatails,ll_viewDetail_row;
    public RecyclerView recyclerView;
    public IHttpAsyncTask iHttpAsyncTask;
    gApps g_apps;
    private String email;
    /**
     * Session values read from the "my_preference" store in onCreateView and passed unchanged to
     * each controller; any of them is null when its key was never stored, because null is the
     * default given to getString.
     */
    private String f_ref_cd,m_sys_cd,f_role_cd ,apikey;
    private String mobilke;
    private String lastname;
    private String first6name;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the array passed to the most recent non-empty call of preparePickupLocationListData,
     * which is the array that the current PickUpAdaptor displays.
     */
    PickupTicketLocationsData[] listDataChild;
    PickUpAdaptor expandListAdaptor;
    MasterDropDownAdapter spnTicketAdaptor;
    MasterDropDownAdapterUnit spnUnitAdaptor;
   /**
    * Returns one shared instance held in a static field.
    */
   public  static  MaterialPickupFragment getInstance() {if(fragment == null) {fragment = new MaterialPickupFragment();} return fragment;}
    /**
     * True while the job detail card is shown; the view-details click flips it together with the
     * card's visibility, and getsetTicketData sets it to true when it shows the card.
     */
    boolean view_job_detaile=false;
    /**
     * Replaced in onCreateView by Arrays.asList over a resource array, which gives a fixed-size
     * list that can be read and indexed but not grown.
     */
    List<String> clientList = new ArrayList<>();
     TextView client;
    /**
     * Refilled with today's year, zero-based month and day each time the date picker opens, so the
     * picker always starts on the current date.
     */
    private int mYear, mMonth, mDay;
    /**
     * Zero means nothing chosen; the search, view-details and save branches test these against 0,
     * and they take the m_sys_cd of the row picked in the ticket or unit dialog.
     */
    int jobtick_id =0,unit_id=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.material_pickup_fragment, container, false);
        getActivity().setTitle("Material Pick Up");
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        this.g_apps = ((gApps) getActivity().getApplication());
        // Stores this activity in the shared gApps object, because later code passes
        // g_apps.mContext to the controllers and to the location adapter as their context.
        this.g_apps.mContext=getActivity();
        // The fragment itself serves as the result receiver, and this reference is what the
        // controllers are given.
        this.iHttpAsyncTask = ((IHttpAsyncTask)this);
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the preference file.
        SharedPreferences sPreferences = getActivity().getSharedPreferences("my_preference",
                0);
        this.email = sPreferences.getString("email", null);
        this.m_sys_cd = sPreferences.getString("m_sys_cd", null);
        this.apikey = sPreferences.getString("apikey", null);
        this.f_role_cd = sPreferences.getString("f_role_cd", null);
        this.f_ref_cd =sPreferences.getString("f_ref_cd", null);
        this.first6name = sPreferences.getString("first6name", null);
        this.lastname = sPreferences.getString("lastname", null);
        this.mobilke = sPreferences.getString("mobilke", null);
        this.clientList = Arrays.asList(getResources().getStringArray(R.array.client_list));


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onActivityCreated runs after onCreateView, so rootView already exists when InitUI looks
        // up its child views.
        super.onActivityCreated(savedInstanceState);
        InitUI();
        // The first ticket-list request starts only after the views are bound, because its result
        // handling may update them.
        ticketapicall();

    }

    /**
     * Builds a list controller and keeps it in g_apps, so that when APIResult later receives task
     * 14 it can reach this same controller through g_apps.pickupTicketsList_controller.
     */
    private void ticketapicall() {
        this.g_apps.pickupTicketsList_controller = new PickupTicketsList_Controller(this,
                this.g_apps, this.iHttpAsyncTask, this.g_apps.mContext,
                this.apikey, this.f_ref_cd, this.m_sys_cd, this.f_role_cd, 1);
        this.g_apps.pickupTicketsList_controller.SetJobTicketList();
    }

    /**
     * Binds every widget from rootView and registers the fragment as the click listener, so it
     * must run after onCreateView has inflated the layout.
     */
    private void InitUI() {
        recycler_view_Pickup_Location=(RecyclerView)rootView.findViewById(R.id.recycler_view_Pickup_Location);

        tv_jobticket=(TextView)rootView.findViewById(R.id.tv_jobticket);
        tv_view_deatails=(TextView)rootView.findViewById(R.id.tv_view_deatails);
        tv_location=(TextView)rootView.findViewById(R.id.tv_location);
        tv_pick_up_date=(TextView)rootView.findViewById(R.id.tv_pick_up_date);
        tv_element=(TextView)rootView.findViewById(R.id.tv_element);
        tv_unit=(TextView)rootView.findViewById(R.id.tv_unit);
        tv_job_name=(TextView)rootView.findViewById(R.id.tv_job_name);
        tv_client_name=(TextView)rootView.findViewById(R.id.tv_client_name);
        tv_vender_name=(TextView)rootView.findViewById(R.id.tv_vender_name);
        tv_tot_quantity=(TextView)rootView.findViewById(R.id.tv_tot_quantity);
        tv_grades=(TextView)rootView.findViewById(R.id.tv_grades);
        tv_cre_name=(TextView)rootView.findViewById(R.id.tv_cre_name);
        tv_cre_mob_no=(TextView)rootView.findViewById(R.id.tv_cre_mob_no);
        tv_job_owner_name=(TextView)rootView.findViewById(R.id.tv_job_owner_name);
        tv_jo_mobile_no=(TextView)rootView.findViewById(R.id.tv_jo_mobile_no);
       // // EditText
        et_height=(EditText)rootView.findViewById(R.id.et_height);
        et_length=(EditText)rootView.findViewById(R.id.et_length);
        et_breadth=(EditText)rootView.findViewById(R.id.et_breadth);
        et_no_of_box=(EditText)rootView.findViewById(R.id.et_no_of_box);
        et_total_quantity=(EditText)rootView.findViewById(R.id.et_total_quantity);
        et_weight_in_kg=(EditText)rootView.findViewById(R.id.et_weight_in_kg);
        et_pick_up_person=(EditText)rootView.findViewById(R.id.et_pick_up_person);
        et_contact_mobile=(EditText)rootView.findViewById(R.id.et_contact_mobile);
        //// Button
        btn_search=(Button)rootView.findViewById(R.id.btn_search);
        btn_save=(Button)rootView.findViewById(R.id.btn_save);
       /// ImageView
        iv_jobticket=(ImageView)rootView.findViewById(R.id.iv_jobticket);
        iv_view_deatails=(ImageView)rootView.findViewById(R.id.iv_view_deatails);
        iv_location=(ImageView)rootView.findViewById(R.id.iv_location);
        iv_unit=(ImageView)rootView.findViewById(R.id.iv_unit);


        /// LinearLayout
        ll_job_detail=(LinearLayout)rootView.findViewById(R.id.ll_job_detail);
        ll_jobticket=(LinearLayout)rootView.findViewById(R.id.ll_jobticket);
        ll_location_row=(LinearLayout)rootView.findViewById(R.id.ll_location_row);
        ll_PickupDeatails=(LinearLayout)rootView.findViewById(R.id.ll_PickupDeatails);
        ll_viewDetail_row=(LinearLayout)rootView.findViewById(R.id.ll_viewDetail_row);
        ll_PickupDeatails_row=(LinearLayout)rootView.findViewById(R.id.ll_PickupDeatails_row);


        // View
        iv_jobticket.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        iv_view_deatails.setOnClickListener(this);
        iv_unit.setOnClickListener(this);
        tv_view_deatails.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        tv_pick_up_date.setOnClickListener(this);
        tv_unit.setOnClickListener(this);
        tv_jobticket.setOnClickListener(this);

        // Button
        btn_search.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Branches are chosen by view ID; a view ID that matches none of them is ignored.
        if(view.getId()==R.id.client){
            showPopup();
        }else if (view.getId()==R.id.tv_jobticket || view.getId()==R.id.iv_jobticket){
            showPopup1();
        }else if (view.getId()==R.id.tv_unit || view.getId()==R.id.iv_unit){
            showPopupUnit();
        }else if (view.getId()==R.id.tv_view_deatails || view.getId()==R.id.iv_view_deatails){
            // The detail card can only be toggled once a ticket is selected; each click flips
            // view_job_detaile and sets the card's visibility to match it.
            if(jobtick_id == 0){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please select Job Ticket.");
            }else{
                if(view_job_detaile){
                    view_job_detaile=false;
                    ll_job_detail.setVisibility(View.GONE);
                }else{
                    view_job_detaile=true;
                    ll_job_detail.setVisibility(View.VISIBLE);
                }
            }

        }else if (view.getId()==R.id.tv_pick_up_date ){
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // The listener writes the chosen date into tv_pick_up_date, which the save branch
            // later checks for emptiness and sends as text.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            Calendar cal = Calendar.getInstance();
                            // Resetting to the epoch before set means the hour, minute and second
                            // come from that fixed instant and not from the current time; only the
                            // date fields reach the output format.
                            cal.setTimeInMillis(0);
                            // monthOfYear arrives zero-based from DatePicker, and Calendar.set
                            // also expects a zero-based month, so 0 maps to January without any
                            // adjustment.
                            cal.set(year, monthOfYear, dayOfMonth);
                            Date date1 = cal.getTime();
                            String dateFormat = "dd-MMM-yyyy";
                            // No locale is given, so the short month name from MMM follows the
                            // device's default language, and the saved text changes with it.
                            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                            String dpdate = sdf.format(date1);
                            tv_pick_up_date.setText(dpdate);

                        }
                    }, mYear, mMonth, mDay);


            // Capping the picker at the current moment prevents a future pick-up date from being
            // chosen.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            datePickerDialog.show();
        }else if (view.getId()==R.id.btn_search ){

            // A search needs a selected ticket; it builds a new controller for jobtick_id that
            // replaces the one in g_apps, and the task 15 result is then parsed by this new
            // instance.
            if(jobtick_id == 0){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please select Job Ticket.");
            }else{
                this.g_apps.pickupTicketsList_controller = new PickupTicketsList_Controller(this,
                        this.g_apps, this.iHttpAsyncTask, this.g_apps.mContext,
                        this.apikey, this.f_ref_cd, this.m_sys_cd,  this.f_role_cd,jobtick_id,1);
                this.g_apps.pickupTicketsList_controller.SetJobTicketDetails();
            }

        }else if (view.getId()==R.id.btn_save ){
            // The checks run in order and the first failing field shows its message and stops the
            // save, so the user sees only one message at a time.
            if(tv_pick_up_date.getText().toString() .isEmpty()){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter pick-up date.");
            }else if(tv_element.getText().toString() .isEmpty()){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please select element.");
            }else if(et_height.getText().toString() .isEmpty()){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter height.");
            }else if(et_length.getText().toString() .isEmpty()){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter length.");
            }else if(et_breadth.getText().toString() .isEmpty()){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter breadth.");
            }else if(unit_id == 0){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please select unit.");
            }else if(et_no_of_box.getText().toString() .isEmpty()){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter no of boxes.");
            }else if(et_total_quantity.getText().toString() .isEmpty()){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter Total quantity.");
            }else if(et_weight_in_kg.getText().toString() .isEmpty()){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter weight.");
            }else if(et_pick_up_person.getText().toString() .isEmpty()){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter pick-up person name.");
            }else if(et_contact_mobile.getText().toString() .isEmpty()||et_contact_mobile.length()<10){
                staticUtilsMethods.showMsg(getActivity(), "Star Express", "", "Please enter proper mobile number.");
            }else {
                // The location ID is read from g_apps.selectedLocationsId, not from a field of
                // this fragment, so it is whatever value gApps holds when save is pressed.
                System.out.println("pickup id(pickup id  --> )"+this.g_apps.selectedLocationsId);
                // Each value from the form is passed as its raw text, apart from the ticket,
                // location and unit IDs, and the response to this save comes back to APIResult as
                // task 22.
                this.g_apps.update_Controller = new Update_Controller(this, this.g_apps, this.iHttpAsyncTask,
                        this.g_apps.mContext, this.apikey, this.jobtick_id, this.g_apps.selectedLocationsId,
                        tv_pick_up_date.getText().toString(),tv_element.getText().toString(),et_height.getText().toString(),
                        et_length.getText().toString(), et_breadth.getText().toString(),unit_id,et_no_of_box.getText().toString(),
                        et_total_quantity.getText().toString(),et_weight_in_kg.getText().toString(), et_pick_up_person.getText().toString(),
                        et_contact_mobile.getText().toString(),m_sys_cd);
                this.g_apps.update_Controller.setPickupData();
            }

        }
    }
    private void showPopup() {
        // Lists clientList in a dialog that the user can cancel; picking a row closes the dialog
        // and writes the chosen name into client.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);
        ListView clientLists = dialog.findViewById(R.id.clientList);

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, clientList);
        clientLists.setAdapter(adapter);
        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                client.setText(clientList.get(i));

            }
        });
        dialog.show();
    }
    ///////////////// Job Ticket List/////////////////////////////
    private void showPopup1() {
        // Reads the ticket list from the local database each time the dialog opens, so it shows
        // whatever rows are stored at that moment.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);
        ListView clientLists = dialog.findViewById(R.id.clientList);
        TicketModelDBMethods ticketModelDBMethods =new TicketModelDBMethods(getContext());
        final ArrayList<PickupTicketListData> arraylists=ticketModelDBMethods.SelectTicketList();

        // The adapter is given the application context and the same list that the click handler
        // indexes, so the row position i matches arraylists.get(i).
        this.spnTicketAdaptor = new MasterDropDownAdapter(getActivity().getApplicationContext(),R.layout.spinner_rows,arraylists);
        clientLists.setAdapter(spnTicketAdaptor);

        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                tv_jobticket.setText(arraylists.get(i).m_tckt_no);
                // Stores the ticket's m_sys_cd as the ID that search and save send, while the text
                // view shows m_tckt_no.
                jobtick_id=arraylists.get(i).m_sys_cd;
                // Sections loaded for the previous ticket stay hidden until the next search.
                ll_job_detail.setVisibility(View.GONE);
                ll_location_row.setVisibility(View.GONE);
                ll_viewDetail_row.setVisibility(View.GONE);
                recycler_view_Pickup_Location.setVisibility(View.GONE);
                ll_PickupDeatails_row.setVisibility(View.GONE);
                ll_PickupDeatails.setVisibility(View.GONE);
                btn_save.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }
    ///////////////// Job Unit List/////////////////////////////
    private void showPopupUnit() {
        // Loads the units from the masters table each time the dialog opens; picking a row sets
        // both the shown unit name and the unit_id that save requires.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.client_list_dialog);
        ListView clientLists = dialog.findViewById(R.id.clientList);
        MastersDBMethods mastersDBMethods = new MastersDBMethods(getContext());
        final ArrayList<UnitRequestData> arraylists = mastersDBMethods.SelectRecords_Units();

        this.spnUnitAdaptor = new MasterDropDownAdapterUnit(getActivity().getApplicationContext(),R.layout.spinner_rows,arraylists);
        clientLists.setAdapter(spnUnitAdaptor);

        clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                tv_unit.setText(arraylists.get(i).m_name);
                unit_id=arraylists.get(i).m_sys_cd;
            }
        });
        dialog.show();
    }


    /**
     * Left empty, so any result delivered through this callback has no effect on this screen.
     */
    @Override
    public void APIResultWithObject(Object apiResult, int taskID, Object passedEntity) {

    }

    @Override
    public void APIResult(Object apiResult, int taskID) {
        // Task 14 parses the ticket list, 15 the ticket details, 22 the save reply and 24 the
        // location details, and any other ID is ignored; each parse goes through whichever
        // controller g_apps holds at that moment.
        if (taskID == 14){
            this.g_apps.pickupTicketsList_controller.parseJobTicketList(apiResult, taskID, getActivity());
        }else if (taskID == 15){
            this.g_apps.pickupTicketsList_controller.parseSetJobTicketDetails(apiResult, taskID, getActivity());
        }else if (taskID == 22){
            this.g_apps.update_Controller.parsesetPickupData(apiResult, taskID, getActivity());
        }else if (taskID == 24){
            this.g_apps.pickupTicketsList_controller.parseSetJobTicketLocationDetails(apiResult, taskID, getActivity());
        }
    }

    /**
     * Shows the detail card and the location section and hides the entry form and save button
     * until a location opens them; only element 0 is read, so an empty list throws
     * IndexOutOfBoundsException.
     */
    public void getsetTicketData(ArrayList<PickupTicketDetailsData> jobTicketDetailsList) {
        ll_job_detail.setVisibility(View.VISIBLE);
        // Kept in step with the card, which is now visible, so the next view-details click hides
        // it.
        view_job_detaile=true;
        ll_location_row.setVisibility(View.VISIBLE);
        ll_viewDetail_row.setVisibility(View.VISIBLE);
        recycler_view_Pickup_Location.setVisibility(View.VISIBLE);

        ll_PickupDeatails_row.setVisibility(View.GONE);
        ll_PickupDeatails.setVisibility(View.GONE);
        btn_save.setVisibility(View.GONE);

        tv_job_name.setText(jobTicketDetailsList.get(0).job_name);
        tv_client_name.setText(jobTicketDetailsList.get(0).client);
        tv_vender_name.setText(jobTicketDetailsList.get(0).vendor);
        tv_tot_quantity.setText(jobTicketDetailsList.get(0).m_tot_qty);
        tv_grades.setText(jobTicketDetailsList.get(0).grade);
        tv_cre_name.setText(jobTicketDetailsList.get(0).cre_m_name);
        tv_cre_mob_no.setText(jobTicketDetailsList.get(0).cre_m_mob_no);
        tv_job_owner_name.setText(jobTicketDetailsList.get(0).m_client_job_owner_nm);
        tv_jo_mobile_no.setText(jobTicketDetailsList.get(0).m_client_job_owner_mobile);
    }

    /**
     * A non-empty array gets a fresh layout manager, animator and adapter on every call, and an
     * empty array only shows a toast; a null array throws inside the try and is logged by the
     * catch.
     */
    public void preparePickupLocationListData(PickupTicketLocationsData[] pickupLocationsList) {
        try {
            if (pickupLocationsList.length > 0) {
                listDataChild=pickupLocationsList;
                if (this.expandListAdaptor != null) {
                    this.expandListAdaptor = null;
                }
                this.layoutManager = new LinearLayoutManager(getContext());
                recycler_view_Pickup_Location.setLayoutManager(this.layoutManager);
                recycler_view_Pickup_Location.setItemAnimator(new DefaultItemAnimator());
                // The adapter receives this fragment and gApps, which gives it access to this
                // fragment's public methods and to the shared state that save reads.
                this.expandListAdaptor = new PickUpAdaptor(this.g_apps.mContext, listDataChild,
                        this.g_apps, R.layout.location_row, this, 1);
                recycler_view_Pickup_Location.setAdapter(this.expandListAdaptor);
            } else {
                Toast.makeText(getActivity(), "No Date.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            staticUtilsMethods.LogIt("FollowUpFragment-prepareFollowupListData() " + staticUtilsMethods.getStackTrace(e));
        }

    }

    /**
     * Clears the entry form before showing it, so values from a previous location are not carried
     * over. unit_id is reset too, so a unit must be chosen again for this location.
     */
    public void viewPickupDeatail() {
        unit_id = 0;
        tv_pick_up_date.setText("");
        tv_element.setText("");
        et_height.setText("");
        et_length.setText("");
        et_breadth.setText("");
        tv_unit.setText("-- Select Unit --");
        et_no_of_box.setText("");
        et_total_quantity.setText("");
        et_weight_in_kg.setText("");
        et_pick_up_person.setText("");
        et_contact_mobile.setText("");

        // The form is shown only after every field has been cleared, so an earlier location's
        // entries never appear under the new one.
        ll_PickupDeatails_row.setVisibility(View.VISIBLE);
        ll_PickupDeatails.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.VISIBLE);

        // Runs after the clears, so the element text from g_apps.element_nm is the only value
        // already filled in, and it satisfies the element check in save.
        tv_element.setText(g_apps.element_nm);
    }
}
