/*
 * Runs an attendance screen where the logged-in user records a time in or time out with the device
 * location and lists attendance records between two chosen dates. When the view is created it
 * binds the widgets and restores which of the in and out buttons are enabled from a local table
 * through TimeInDBMethode. It then fills both date fields with today and requests the report for
 * that range. In and out taps pass permission, network and GPS checks, write the local state, then
 * hand the add request to an Update_Controller kept on the shared gApps object. Report requests go
 * through that same shared controller, and server replies come back through APIResult keyed by
 * task ID. MapLocationPopUp opens a map dialog whose onMapReady callback reads the coordinates it
 * left in static fields.
 */
package obrator.com.starexpress.view;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import obrator.com.starexpress.R;
import obrator.com.starexpress.basic.IHttpAsyncTask;
import obrator.com.starexpress.controller.Update_Controller;
import obrator.com.starexpress.model.AttendanceReportResultEntity;
import obrator.com.starexpress.model.adapter.AttendanceReportRecyclerAdapter;
import obrator.com.starexpress.model.sql.TimeInDBMethode;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Acts as its own listener for clicks, swipe refresh, map readiness and HTTP results, so one
 * instance receives callbacks from its widgets, from the map dialog and from the controllers it
 * creates.
 */
public class AttendanceFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        OnMapReadyCallback, View.OnClickListener, IHttpAsyncTask {
    public static final String LOG_TAG = "AttendanceFragment";
    /**
     * Shared static instance: getInstance creates it lazily, onCreateView replaces it with
     * whichever instance last built its view, and the report adapter is handed this field rather
     * than this.
     */
    static AttendanceFragment fragment = null;
    Button btn_in_time, btn_out_time;
    Button btn_retrive_attendance, btn_add_attendance, btn_view_attendance;
    LinearLayout ll_user, ll_addViewbtn, ll_time_in_out;
    LinearLayout ll_RC, ll_SS, ll_SE;
    TextView tv_RC, tv_SS, tv_SE;


    /**
     * Set to 1 and 0 by TimeIn and to 0 and 1 by TimeOut; the buttons enabled on a new view come
     * from the local table, not from these fields.
     */
    int timeIn = 0, timeOut = 0;
    int setTextflag = 0;
    /**
     * 1 means add mode, where the calendar and the in and out buttons show; 2 means view mode, set
     * by the view button; the retrieve button reads it to decide whether to reset reqUserCD.
     */
    int setAddViewFlag = 1;
    /**
     * Starts as the logged-in user's code in onViewCreated and is reset to it when retrieving in
     * add mode.
     */
    int reqUserCD = 0;

    LocationManager locationManager;

    /**
     * Filled by getdate with today's date so the picker opens on today.
     */
    int mYear, mMonth, mDay;

    private RecyclerView recycler_view_attendance;
    private RecyclerView.LayoutManager layoutManager;
    private AttendanceReportResultEntity.AttendanceReportEntity[] searchInList;
    private AttendanceReportRecyclerAdapter adapter;


    gApps g_apps;
    private View rootView;
    /**
     * fdate holds today's dd-MMM-yyyy text from view creation and is the latest allowed from date;
     * fromdates holds the last accepted from date and bounds the to date; tdate only seeds the to
     * field.
     */
    String fdate,fromdates, tdate;
    TextView tv_from_dt, tv_to_dt;

    ImageView btn_cancel_map_location_dialog;
    CalendarPickerView calendar;
    MapView map;

    /**
     * Set to this in onViewCreated and passed to each Update_Controller so its replies reach
     * APIResult.
     */
    public IHttpAsyncTask iHttpAsyncTask;
    public AlertDialog alertDialogMapLocation = null;

    private android.app.AlertDialog reassignAlertDialog = null;



    /**
     * Static so the coordinates chosen in MapLocationPopUp are still there when the map later
     * calls onMapReady; every instance shares them.
     */
    private static Double longitude = 0.0, latitude = 0.0;
    /**
     * Stored time-in state read from the local table; TimeIn writes 1 and TimeOut writes 0.
     */
    int time = 0;
    /**
     * Date text read from the local table and compared with today's dd-MMM-yyyy text to decide
     * which button is enabled.
     */
    public String tim_in_date;

    /**
     * Request code sent with the fine location permission request from both the in and the out
     * tap.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS_LOCATION = 124;

    /**
     * Returns the shared static instance, creating one only when none exists yet; after any view
     * has been built this is the instance from the latest onCreateView.
     */
    public static AttendanceFragment getInstance() {
        if (null == fragment) {
            fragment = new AttendanceFragment();
        }

        return fragment;
    }

    /**
     * Returns a fresh fragment and leaves the static field unchanged.
     */
    public static AttendanceFragment newInstance() {
        AttendanceFragment fragment = new AttendanceFragment();
        return fragment;
    }

    public AttendanceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The application object carries the context, logged-in user code, attendance coordinates,
        // activity and controller that the rest of this fragment uses.
        g_apps = (gApps) getActivity().getApplication();
        // Points the static field at the instance whose view is being built, so the adapter and
        // getInstance reach this one.
        fragment = AttendanceFragment.this;
        locationManager = (LocationManager) g_apps.mContext
                .getSystemService(Context.LOCATION_SERVICE);
        // Inflate the layout for this fragment
        View headerView = inflater.inflate(R.layout.attendance_layout, container, false);
        return headerView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            iHttpAsyncTask = this;
            rootView = view;
            getActivity().setTitle("Attendance");

            Date c = Calendar.getInstance().getTime();

            // dd-MMM-yyyy is the form shown in both date fields and used for the stored time-in
            // date; getdate and retrivalAttendance parse it back with the same pattern.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");

            String formattedDate = df.format(c);

            DateFormat dateFormatMonth = new SimpleDateFormat("MM");
            DateFormat dateFormatDay = new SimpleDateFormat("dd");
            DateFormat dateFormatYear = new SimpleDateFormat("yyyy");

            Date date = new Date();
            System.out.println("swappy --> Date()" + date + "\n" + "cal date" + formattedDate);

            int iYear = Integer.parseInt(dateFormatYear.format(date));
            int iMonth = Integer.parseInt(dateFormatMonth.format(date));
            Integer.parseInt(dateFormatDay.format(date));
            if (iMonth == 2) {
                if (iYear % 400 != 0 && (iYear % 4 != 0 || iYear % 100 == 0)) {
                    System.out.println("Year " + iYear + " is a leap year");
                }
            }

            // Adding one day gives the end of the picker's range; the start below adds zero months
            // and so stays at the current moment, making the calendar span today and tomorrow.
            Calendar nextYear = Calendar.getInstance();
            nextYear.add(Calendar.DATE, 1);

            Calendar lastYear = Calendar.getInstance();
            lastYear.add(Calendar.MONTH, 0);


            // A vertical linear list; rows are supplied later by fillAttendanceRepotList.
            recycler_view_attendance = (RecyclerView) view.findViewById(R.id.recycler_view_attendance);
            layoutManager = new LinearLayoutManager(getContext());
            recycler_view_attendance.setLayoutManager(layoutManager);
            recycler_view_attendance.setItemAnimator(new DefaultItemAnimator());

            ll_time_in_out = (LinearLayout) rootView.findViewById(R.id.ll_time_in_out);
            ll_addViewbtn = (LinearLayout) rootView.findViewById(R.id.ll_addViewbtn);
            ll_user = (LinearLayout) rootView.findViewById(R.id.ll_user);
            ll_RC = (LinearLayout) rootView.findViewById(R.id.ll_RC);
            ll_SS = (LinearLayout) rootView.findViewById(R.id.ll_SS);
            ll_SE = (LinearLayout) rootView.findViewById(R.id.ll_SE);

            btn_in_time = (Button) rootView.findViewById(R.id.btn_in_time);
            btn_out_time = (Button) rootView.findViewById(R.id.btn_out_time);

            tv_from_dt = (TextView) rootView.findViewById(R.id.tv_from_dt);
            tv_to_dt = (TextView) rootView.findViewById(R.id.tv_to_dt);

            calendar = (CalendarPickerView) rootView.findViewById(R.id.calendar_view);
            btn_retrive_attendance = (Button) rootView.findViewById(R.id.btn_retrive_attendance);


            btn_add_attendance = (Button) rootView.findViewById(R.id.btn_add_attendance);
            btn_view_attendance = (Button) rootView.findViewById(R.id.btn_view_attendance);

            tv_RC = (TextView) rootView.findViewById(R.id.tv_RC);
            tv_SS = (TextView) rootView.findViewById(R.id.tv_SS);
            tv_SE = (TextView) rootView.findViewById(R.id.tv_SE);

            /***************Common View************************/

            ll_user.setVisibility(View.GONE);

            // Must run after the lookups above because it changes the visibility of those views
            // and sets setAddViewFlag.
            viewAttendanceAsPerLogin();

            ArrayList<Integer> list = new ArrayList<Integer>();
            list.add(1);

            ArrayList<Date> arrayList = new ArrayList<>();
            // Range selection starts with today selected; arrayList is empty, so no days are
            // highlighted.
            calendar.init(lastYear.getTime(), nextYear.getTime(), new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()))
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDate(new Date())
                    .withHighlightedDates(arrayList);

            // Both dates start as today, so the first retrieval below covers only the current day.
            fdate=tdate=formattedDate;

            tv_from_dt.setText(formattedDate);
            tv_to_dt.setText(tdate);
            fromdates=fdate;

            btn_add_attendance.setOnClickListener(this);


            try {
                // Makes sure the table exists before the stored flag and date are read.
                TimeInDBMethode timeInDBMethode = new TimeInDBMethode(g_apps.mContext);
                timeInDBMethode.CheckAndCreateTables();
                time = timeInDBMethode.GetIsTimeIn();
                tim_in_date = timeInDBMethode.GetTimeInDate();


                // State 1 with today's date means the user timed in today, so only out is allowed;
                // state 0 with today's date means the day is finished and both are off; any other
                // date, or any other state, allows only in.
                if (time == 1) {
                    if (tim_in_date.compareTo(staticUtilsMethods.getCurrentDateFormated("dd-MMM-yyyy")) == 0) {
                        btn_in_time.setEnabled(false);
                        btn_out_time.setEnabled(true);
                    } else {
                        btn_in_time.setEnabled(true);
                        btn_out_time.setEnabled(false);
                    }
                } else if (time == 0) {
                    if (tim_in_date.compareTo(staticUtilsMethods.getCurrentDateFormated("dd-MMM-yyyy")) == 0) {
                        btn_in_time.setEnabled(false);
                        btn_out_time.setEnabled(false);

                    } else {
                        btn_in_time.setEnabled(true);
                        btn_out_time.setEnabled(false);
                    }
                } else {
                    btn_out_time.setEnabled(false);
                    btn_in_time.setEnabled(true);
                }
            } catch (Exception e) {
                staticUtilsMethods.LogIt("time in out enabaling  " + e);
            }

            btn_in_time.setOnClickListener(this);
            btn_out_time.setOnClickListener(this);

            btn_retrive_attendance.setOnClickListener(this);
            tv_from_dt.setOnClickListener(this);
            tv_to_dt.setOnClickListener(this);

            btn_view_attendance.setOnClickListener(this);
            ll_SS.setOnClickListener(this);
            ll_SE.setOnClickListener(this);
            ll_RC.setOnClickListener(this);


            // Loads the report for today's range as soon as the screen opens.
            reqUserCD = g_apps.loggedInUserCd;
            retrivalAttendance(reqUserCD);


        } catch (Exception e) {
            staticUtilsMethods.LogIt("ExpenseAddFragment-onViewCreated" + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Its net effect is add mode: calendar and in/out row visible, the user and role pickers
     * hidden, setAddViewFlag left at 1; the earlier view-mode settings are overwritten by the
     * later ones.
     */
    private void viewAttendanceAsPerLogin() {


        ll_addViewbtn.setVisibility(View.GONE);
        calendar.setVisibility(View.GONE);
        ll_time_in_out.setVisibility(View.GONE);

        ll_user.setVisibility(View.VISIBLE);
        ll_SS.setVisibility(View.GONE);
        ll_SE.setVisibility(View.GONE);


        tv_RC.setText("Select Regional Service Coordinator");
        setAddViewFlag = 2;

        ll_addViewbtn.setVisibility(View.GONE);
        calendar.setVisibility(View.VISIBLE);
        ll_time_in_out.setVisibility(View.VISIBLE);
        ll_user.setVisibility(View.GONE);
        ll_RC.setVisibility(View.GONE);
        ll_SS.setVisibility(View.GONE);
        ll_SE.setVisibility(View.GONE);

        setAddViewFlag = 1;

    }

    /**
     * Opens a date picker on today and, when a day is picked, validates it as the from date for
     * dateType 1 or the to date for dateType 2; any other value does nothing with the pick.
     */
    public void getdate(final int dateType) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(g_apps.mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                /********************************/
                Calendar cal = Calendar.getInstance();
                // Resets the calendar to a fixed instant before setting year, month and day, so
                // the time part no longer follows the clock; the dd-MMM-yyyy formatting below
                // drops it anyway.
                cal.setTimeInMillis(0);
                cal.set(year, monthOfYear, dayOfMonth);
                Date date = cal.getTime(); //the date variable is the date you want
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                String dpdate = sdf.format(date);
                /**************************************/
                if (dateType == 1) {
                    try {
                        // the from date may not be later than today
                        if ((sdf.parse(dpdate).before(sdf.parse(fdate)) || sdf.parse(fdate).equals(sdf.parse(dpdate)))) {
                            tv_from_dt.setText(dpdate);
                            fromdates=dpdate;
                            // Keeps the range ordered: if the to field shows an earlier day than
                            // the new from date, it is moved up, e.g. choosing three days ago
                            // while to shows five days ago makes both show three days ago.
                            if (sdf.parse(tv_to_dt.getText().toString()).before(sdf.parse(dpdate))) {
                                tv_to_dt.setText(dpdate);
                            }
                        } else {
                            // A from date later than today is rejected and both fields keep their
                            // values.
                            Toast.makeText(g_apps.mContext, "Please select proper date.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }




                } else if (dateType == 2) {
                    try {
                        // A to date is accepted when it is on or after the accepted from date, or
                        // equal to today. A to date already shown that falls before a newly
                        // accepted from date is moved up to that from date.
                        if ((sdf.parse(dpdate).after(sdf.parse(fromdates)) || sdf.parse(dpdate).equals(sdf.parse(fromdates)) || sdf.parse(fdate).equals(sdf.parse(dpdate)))) {

                            // fromdates is not touched here, so picking a to date never changes
                            // the lower bound.
                            tv_to_dt.setText(dpdate);
                        } else {
                            Toast.makeText(g_apps.mContext, "Please select proper date.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }

            }
        }, mYear, mMonth, mDay);
        // The listener runs only if the user confirms a date; cancelling leaves both fields as
        // they are.
        datePickerDialog.show();
    }

    /**
     * Sends the attendance record to the server, 1 for time in and 2 for time out, but only when
     * both shared coordinates are set; otherwise it asks the user to enable location.
     */
    private void datenlatlong(int attendanceType) {
        g_apps.navigationDrawerActivity.displayLocation();

        if (g_apps.attendanceLat != null && g_apps.attendanceLong != null) {
            // The new controller replaces the one on gApps, and APIResult parses through that
            // shared field, so replies are handled by the controller made for the latest request.
            g_apps.update_Controller = new Update_Controller(AttendanceFragment.this, g_apps, iHttpAsyncTask, g_apps.mContext);
            g_apps.update_Controller.AddAttendance(attendanceType);
        } else {
            staticUtilsMethods.showMsg(getActivity(), "STAREXPRESS", "", "Please enable location services");
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Shows the report rows; a null array leaves the list as it was, while a non-null one gets a
     * new adapter each call.
     */
    public void fillAttendanceRepotList(AttendanceReportResultEntity.AttendanceReportEntity[] lists) {

            if (null != lists) {
                recycler_view_attendance.setVisibility(View.VISIBLE);
                // Clears the rows on screen before the new adapter is attached.
                recycler_view_attendance.removeAllViews();
                searchInList = lists;
                adapter = new AttendanceReportRecyclerAdapter(getContext(),
                        lists, g_apps, R.layout.attendance_list_row, fragment);

                recycler_view_attendance.setAdapter(adapter);
            }

    }

    /**
     * Opens a dialog with a map centred on a report row's location, using the time-in coordinates
     * when i is 1 and the time-out ones when i is 2; any other i keeps the coordinates from the
     * previous popup.
     */
    public void MapLocationPopUp(final AttendanceReportResultEntity.AttendanceReportEntity singleEntity, int i) {
        try {

            new AlertDialog.Builder(g_apps.mContext);

            getLayoutInflater();


            if (i == 1) {

                latitude = Double.valueOf(singleEntity.m_time_in_lat);
                longitude = Double.valueOf(singleEntity.m_time_in_long);

            }else if(i==2){
                latitude = Double.valueOf(singleEntity.m_time_out_lat);
                longitude = Double.valueOf(singleEntity.m_time_out_long);
            }

            // A plain Dialog without a title, shown before the MapView is looked up so its content
            // view exists.
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.map_location_layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            MapView mapView = (MapView) dialog.findViewById(R.id.map);
            MapsInitializer.initialize(getActivity());

            final MapView mMapView = (MapView) dialog.findViewById(R.id.map);
            // A MapView inside a dialog has to be driven by hand: onCreate and onResume here,
            // onPause and onDestroy on dismiss.
            mMapView.onCreate(dialog.onSaveInstanceState());
            mMapView.onResume();// needed to get the map to display immediately
            // Calls back onMapReady on this fragment, which reads the static latitude and
            // longitude set above.
            mMapView.getMapAsync(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    mMapView.onPause();
                    mMapView.onDestroy();
                }
            });

            // Touching outside does not close the dialog, so this image is the way to dismiss it
            // and release the map.
            btn_cancel_map_location_dialog = (ImageView) dialog.findViewById(R.id.btn_cancel_map_location_dialog);

            btn_cancel_map_location_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Also catches a coordinate text that Double.valueOf cannot read, or a null one; the
            // parse comes first, so no dialog is shown then.
            staticUtilsMethods.LogIt("SparesFragment-callAddSparesPopUp" + staticUtilsMethods.getStackTrace(e));
        }

    }

    public GoogleMap googleMap = null;

    /**
     * Places markers at the stored coordinates, turns on traffic, indoor, buildings and zoom
     * controls, and leaves the camera on the point at zoom 14.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        try {
            googleMap = map;


            LatLng latLng = new LatLng(latitude, longitude);

            MarkerOptions marker = new MarkerOptions().position(latLng).title("");

            googleMap.addMarker(marker);

            LatLng sydney = new LatLng(latitude, longitude);
            googleMap.addMarker(new MarkerOptions().position(sydney).title(""));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
            googleMap.setTrafficEnabled(true);
            googleMap.setIndoorEnabled(true);
            googleMap.setBuildingsEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            LatLng dealer = new LatLng(latitude, longitude);

            //my location
            googleMap.isMyLocationEnabled();

            // This last move centres on the same point at zoom 14 and replaces the move without
            // zoom above.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(dealer, 14));
            googleMap.addMarker(new MarkerOptions()
                    .title("STAREXPRESS")
                    .position(dealer));


        } catch (Exception e) {
            staticUtilsMethods.LogIt("AttendanceFragment-OnMapReady" + staticUtilsMethods.getStackTrace(e));
        }
    }

    /**
     * Walks every entry of result, so the array must not be null; each m_time_in_date is read in
     * yyyy-MM-dd form.
     */
    public void fillAttendanceRepotListCal(AttendanceReportResultEntity.AttendanceReportEntity[] result) {

        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.DATE, 1);

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.MONTH, 0);

        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(1);


        for (int i = 0; i < result.length; i++) {
            String datetocal;

            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
            datetocal = result[i].m_time_in_date;

            // With a ParsePosition, parse returns null instead of throwing on bad text, and
            // formatting that null throws.
            String strDate = dateformat.format(dateformat.parse(datetocal, new ParsePosition(0)));

        }

        ArrayList<Date> arrayList = new ArrayList<>();


    }

    /**
     * Dispatches by view id across the add, view, in, out, retrieve and both date fields; any
     * other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (btn_add_attendance.getId() == v.getId()) {
            calendar.setVisibility(View.VISIBLE);
            ll_time_in_out.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.GONE);
            recycler_view_attendance.setVisibility(View.GONE);
            setAddViewFlag = 1;


        } else if (btn_view_attendance.getId() == v.getId()) {
            // Switches to view mode: the list and the add controls hide, and the user and role
            // pickers show.
            recycler_view_attendance.setVisibility(View.GONE);
            calendar.setVisibility(View.GONE);
            ll_time_in_out.setVisibility(View.GONE);
            ll_user.setVisibility(View.VISIBLE);
            ll_SS.setVisibility(View.VISIBLE);
            ll_SE.setVisibility(View.VISIBLE);
            tv_SE.setText("Select Service Engineer");
            setAddViewFlag = 2;
        } else if (btn_in_time.getId() == v.getId()) {
            // On API 23 and later the fine location permission is checked first; when it is
            // missing it is requested and the tap ends there, so the user has to tap again once it
            // is granted.
            if (Build.VERSION.SDK_INT >= 23) {
                int permissionSpareCheckLocation = g_apps.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionSpareCheckLocation != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
                    return;
                } else if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                    // With network available, a disabled GPS provider leads to the settings prompt
                    // instead of recording attendance.
                    boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!isGPS) {
                        showGPSDisabledAlertToUser();
                    } else {
                        g_apps.navigationDrawerActivity.displayLocation();
                        TimeIn();
                    }
                } else {
                    Toast.makeText(g_apps.mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            } else if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!isGPS) {
                    showGPSDisabledAlertToUser();
                } else {
                    g_apps.navigationDrawerActivity.displayLocation();
                    TimeIn();
                }
            } else {
                Toast.makeText(g_apps.mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        } else if (btn_out_time.getId() == v.getId()) {
            if (Build.VERSION.SDK_INT >= 23) {
                int permissionSpareCheckLocation = g_apps.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

                if (permissionSpareCheckLocation != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
                    return;
                } else if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                    boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!isGPS) {
                        showGPSDisabledAlertToUser();
                    } else {
                        g_apps.navigationDrawerActivity.displayLocation();
                        TimeOut();
                    }
                } else {
                    Toast.makeText(g_apps.mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            } else if (staticUtilsMethods.IsNetworkConnected(g_apps.mContext)) {
                boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!isGPS) {
                    showGPSDisabledAlertToUser();
                } else {
                    g_apps.navigationDrawerActivity.displayLocation();
                    TimeOut();
                }
            } else {
                Toast.makeText(g_apps.mContext, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        } else if (btn_retrive_attendance.getId() == v.getId()) {
            // Add mode always queries for the logged-in user; view mode keeps whatever reqUserCD
            // holds.
            if (setAddViewFlag == 1) {
                reqUserCD = g_apps.loggedInUserCd;
                retrivalAttendance(reqUserCD);

            } else if (setAddViewFlag == 2) {
                retrivalAttendance(reqUserCD);
            }

        } else if (tv_from_dt.getId() == v.getId()) {
            getdate(1);
        } else if (tv_to_dt.getId() == v.getId()) {
            getdate(2);
        }
    }

    /**
     * Asks the user to turn on GPS; the positive button opens the system location settings and the
     * dialog cannot be dismissed by back or outside touch.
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
     * Records a time out: both buttons are disabled for the rest of the day, the stored state
     * becomes 0, then the server request is sent.
     */
    private void TimeOut() {
        // Without both coordinates nothing is stored or sent, so the buttons keep their state.
        if (g_apps.attendanceLat == null || g_apps.attendanceLong == null) {
            staticUtilsMethods.showMsg(getActivity(), "STAREXPRESS", "", "Please enable location services");
            return;
        }

        timeIn = 0;
        timeOut = 1;
        btn_in_time.setEnabled(false);
        btn_out_time.setEnabled(false);


        TimeInDBMethode timeInDBMethode = new TimeInDBMethode(g_apps.mContext);
        TimeInDBMethode.CheckAndCreateTables();
        int cnt = TimeInDBMethode.countRec();
        // Writes state 0, inserting the row when the table is empty and updating it otherwise;
        // onViewCreated reads this state back on the next visit.
        if (cnt == 0) {
            TimeInDBMethode.InsertRecords(0);
        } else {
            TimeInDBMethode.updateRecords(0);
        }

        datenlatlong(2);
    }

    /**
     * Records a time in: in is disabled and out enabled, the stored state becomes 1, then the
     * server request is sent.
     */
    private void TimeIn() {
        if (g_apps.attendanceLat == null || g_apps.attendanceLong == null) {
            staticUtilsMethods.showMsg(getActivity(), "STAREXPRESS", "", "Please enable location services");
            return;
        }
        timeIn = 1;
        timeOut = 0;
        btn_in_time.setEnabled(false);
        btn_out_time.setEnabled(true);


        TimeInDBMethode timeInDBMethode = new TimeInDBMethode(g_apps.mContext);
        // The table is dropped and recreated, so each time in starts from an empty table before
        // state 1 is written.
        timeInDBMethode.DropTable();
        TimeInDBMethode.CheckAndCreateTables();

        TimeInDBMethode.InsertRecords(1);

        int cnt = TimeInDBMethode.countRec();
        if (cnt == 0) {
            TimeInDBMethode.InsertRecords(1);
        } else {
            TimeInDBMethode.updateRecords(1);
        }

        datenlatlong(1);

    }

    /**
     * Reads the stored time-in state, as written by TimeIn and TimeOut.
     */
    private int updatedTimein() {
        TimeInDBMethode timeInDBMethode = new TimeInDBMethode(g_apps.mContext);
        TimeInDBMethode.CheckAndCreateTables();
        int resu = TimeInDBMethode.GetIsTimeIn();
        return resu;
    }

    /**
     * Converts both shown dates from dd-MMM-yyyy to yyyy/MM/dd and asks a new shared controller
     * for the report in that range.
     */
    private void retrivalAttendance(int reqUserCd) {

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy");

        try {
            String fdate1 = tv_from_dt.getText().toString();
            String tdate1 = tv_to_dt.getText().toString();
            // A field holding text that is not in dd-MMM-yyyy form throws here, and then no
            // request is sent.
            Date d1 = formatter2.parse(fdate1);
            Date d2 = formatter2.parse(tdate1);
            fdate1 = dateformat.format(d1);
            tdate1 = dateformat.format(d2);

            g_apps.update_Controller = new Update_Controller(AttendanceFragment.this, g_apps, iHttpAsyncTask, g_apps.mContext);
            g_apps.update_Controller.GetAttendance(fdate1, tdate1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void APIResultWithObject(Object APIResult, int taskID, Object passedEntity) {

    }

    /**
     * Routes replies by task ID: 30 goes to parseAttendance and 31 to parseAttendanceReport on the
     * shared controller; every other ID is ignored.
     */
    @Override
    public void APIResult(Object APIResult, int taskID) {
        if (taskID == 30) {
            g_apps.update_Controller.parseAttendance(APIResult, taskID, getActivity());
        }
        if (taskID == 31) {
            g_apps.update_Controller.parseAttendanceReport(APIResult, taskID, getActivity());
        }
    }
}
