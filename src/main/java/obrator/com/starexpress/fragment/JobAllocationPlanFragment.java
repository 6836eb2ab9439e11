/*
 * A form screen where tapping a field opens a picker and the choice is written back into that
 * field's TextView. onCreateView inflates the layout, binds the TextViews, makes the root view
 * catch the back key and loads clientList from a string array resource. ButterKnife wires one
 * onClick handler to twelve view ids, and it switches on the tapped id. Ten ids open a list dialog
 * filled from the shared clientList, and two open a date picker that starts on today's date.
 * clientList must be loaded in onCreateView before any tap, since every list dialog reads it.
 */
package obrator.com.starexpress.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import obrator.com.starexpress.NavigationDrawerActivity;
import obrator.com.starexpress.R;

public class JobAllocationPlanFragment extends Fragment {

    final static String  LOG_TAG = "JobTicketsFragment";
    /**
     * Cached instance filled lazily by getInstance and held in a static field, so the same object
     * is returned on later calls; newInstance ignores it.
     */
    static JobAllocationPlanFragment fragment = null;
    @BindView(R.id.select_state)
    TextView select_state;
    @BindView(R.id.select_re)
    TextView select_re;
    @BindView(R.id.p_network)
    TextView p_network;
    @BindView(R.id.select_district)
    TextView select_district;
    @BindView(R.id.select_city)
    TextView select_city;
    @BindView(R.id.jobticket)
    TextView jobticket;
    @BindView(R.id.client)
    TextView client;
    @BindView(R.id.dispatch_mode)
    TextView dispatch_mode;
    @BindView(R.id.star_hub)
    TextView star_hub;

    /**
     * Entries shown by every list dialog; starts empty and is replaced in onCreateView by the
     * resource array.
     */
    List<String> clientList = new ArrayList<>();
    @BindView(R.id.element)
    TextView element;
    @BindView(R.id.date_dispatch)
    TextView date_dispatch;
    @BindView(R.id.expected_date_delivery)
    TextView expected_date_delivery;

    /**
     * mYear, mMonth and mDay take the current date on each date tap and become the picker's
     * initial selection; mMonth is zero-based, as Calendar returns it.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;

    public JobAllocationPlanFragment getInstance(){
        if(fragment==null){
            fragment = new JobAllocationPlanFragment();
        }
        return fragment;
    }

    public static JobAllocationPlanFragment newInstance() {
        return new JobAllocationPlanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coming_soon, container, false);
        // Binding has to follow inflation and come before any click, since the click handler
        // writes into the bound TextViews.
        ButterKnife.bind(this, view);
        getActivity().setTitle("Job Allocation Plan");

        // The root view must be focusable and hold focus, or its key listener would never receive
        // the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // back returns to the navigation drawer screen
                if(event.getAction()==KeyEvent.ACTION_DOWN && keyCode==KeyEvent.KEYCODE_BACK)
                {
                    // Checking ACTION_DOWN means one back press starts the activity once, rather
                    // than again when the key is released.
                    Intent navi = new Intent(getActivity(), NavigationDrawerActivity.class);
                    startActivity(navi);
                    // Returning true consumes the back key, so the default back handling does not
                    // also run.
                    return  true;
                }

                return false;
            }
        });

        // Arrays.asList gives a fixed-size list backed by the resource array; the dialogs only
        // read from it, by the position the user tapped.
        clientList = Arrays.asList(getResources().getStringArray(R.array.client_list));
                return view;
    }

    @OnClick({R.id.select_state, R.id.select_re, R.id.p_network, R.id.select_district, R.id.select_city,
            R.id.jobticket, R.id.client, R.id.dispatch_mode ,R.id.star_hub,R.id.element,R.id.expected_date_delivery,R.id.date_dispatch})
    public void onClick(View view) {
        // Ten cases build the same dialog: a list of clientList entries whose tapped row is
        // written into the tapped field's TextView. The two date cases open a DatePickerDialog
        // instead. An id not matched by any case does nothing.
        switch (view.getId()) {
            case R.id.select_state:

                final Dialog state=new Dialog(getActivity());
                // The no-title feature must be requested before setContentView, because Android
                // refuses window feature requests once content is set.
                state.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Cancelable lets the back key close the dialog without a choice, which leaves the
                // field's text as it was.
                state.setCancelable(true);
                state.setContentView(R.layout.client_list_dialog);
                ListView stateList = (ListView)state.findViewById(R.id.clientList);

                // The adapter wraps clientList itself, so row positions map straight onto
                // clientList indexes; for example, tapping the third row writes clientList.get(2).
                ArrayAdapter stateadapter=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                stateList.setAdapter(stateadapter);

                stateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Dismissing first is harmless, because the update below only uses the
                        // captured list and the fragment's bound TextView.
                        state.dismiss();
                        select_state.setText(clientList.get(position));
                    }
                });

                // show() returns at once; the choice arrives later through the item listener.
                state.show();
            break;
            case R.id.select_re:

                // Same list dialog as the state case, writing the tapped entry into select_re.
                final Dialog re=new Dialog(getActivity());
                re.requestWindowFeature(Window.FEATURE_NO_TITLE);
                re.setCancelable(true);
                re.setContentView(R.layout.client_list_dialog);
                ListView reList = (ListView)re.findViewById(R.id.clientList);

                ArrayAdapter readapter=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                reList.setAdapter(readapter);

                reList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        re.dismiss();
                        select_re.setText(clientList.get(position));
                    }
                });

                re.show();
                break;
            case R.id.p_network:

                // Same list dialog, writing the tapped entry into p_network.
                final Dialog network=new Dialog(getActivity());
                network.requestWindowFeature(Window.FEATURE_NO_TITLE);
                network.setCancelable(true);
                network.setContentView(R.layout.client_list_dialog);
                ListView networkList = (ListView)network.findViewById(R.id.clientList);

                ArrayAdapter networkadapter=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                networkList.setAdapter(networkadapter);

                networkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        network.dismiss();
                        p_network.setText(clientList.get(position));
                    }
                });

                network.show();
                break;


            case R.id.select_district:

                // Same list dialog, writing the tapped entry into select_district.
                final Dialog district=new Dialog(getActivity());
                district.requestWindowFeature(Window.FEATURE_NO_TITLE);
                district.setCancelable(true);
                district.setContentView(R.layout.client_list_dialog);
                ListView districtList = (ListView)district.findViewById(R.id.clientList);

                ArrayAdapter districtListadapter=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                districtList.setAdapter(districtListadapter);

                districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        district.dismiss();
                        select_district.setText(clientList.get(position));
                    }
                });

                district.show();
                break;


            case R.id.select_city:

                // Same list dialog, writing the tapped entry into select_city.
                final Dialog city=new Dialog(getActivity());
                city.requestWindowFeature(Window.FEATURE_NO_TITLE);
                city.setCancelable(true);
                city.setContentView(R.layout.client_list_dialog);
                ListView cityList = (ListView)city.findViewById(R.id.clientList);

                ArrayAdapter cityadapter=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                cityList.setAdapter(cityadapter);

                cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        city.dismiss();
                        select_city.setText(clientList.get(position));
                    }
                });

                city.show();
                break;
            case R.id.jobticket:
                // Same list dialog, writing the tapped entry into jobticket.
                final Dialog dialog= new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.client_list_dialog);
                ListView clientLists = (ListView)dialog.findViewById(R.id.clientList);

                ArrayAdapter adapter=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                clientLists.setAdapter(adapter);

                clientLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialog.dismiss();
                        jobticket.setText(clientList.get(position));
                    }
                });


                dialog.show();
                break;
            case R.id.client:
                // Same list dialog, writing the tapped entry into client.
                final Dialog dialogs= new Dialog(getActivity());
                dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogs.setCancelable(true);
                dialogs.setContentView(R.layout.client_list_dialog);
                ListView clientLists1 = (ListView)dialogs.findViewById(R.id.clientList);

                ArrayAdapter adapter1=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                clientLists1.setAdapter(adapter1);

                clientLists1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dialogs.dismiss();
                        client.setText(clientList.get(position));
                    }
                });


                dialogs.show();
                break;
            case R.id.dispatch_mode:
                // Same list dialog, writing the tapped entry into dispatch_mode.
                final Dialog dispatchmode=new Dialog(getActivity());
                dispatchmode.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dispatchmode.setCancelable(true);
                dispatchmode.setContentView(R.layout.client_list_dialog);
                ListView dispatch_modeList = (ListView)dispatchmode.findViewById(R.id.clientList);

                ArrayAdapter dispatch_modeadapter=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                dispatch_modeList.setAdapter(dispatch_modeadapter);

                dispatch_modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        dispatchmode.dismiss();
                        dispatch_mode.setText(clientList.get(position));
                    }
                });

                dispatchmode.show();
                break;
            case R.id.star_hub:
                // Same list dialog, writing the tapped entry into star_hub.
                final Dialog starhub=new Dialog(getActivity());
                starhub.requestWindowFeature(Window.FEATURE_NO_TITLE);
                starhub.setCancelable(true);
                starhub.setContentView(R.layout.client_list_dialog);
                ListView star_hubList = (ListView)starhub.findViewById(R.id.clientList);

                ArrayAdapter starhubadapter=new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, clientList);
                star_hubList.setAdapter(starhubadapter);

                star_hubList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        starhub.dismiss();
                        star_hub.setText(clientList.get(position));
                    }
                });

                starhub.show();
                break;

            case R.id.element:
                // Same list dialog, writing the tapped entry into element.
                final Dialog elements = new Dialog(getActivity());
                elements.requestWindowFeature(Window.FEATURE_NO_TITLE);
                elements.setCancelable(true);
                elements.setContentView(R.layout.client_list_dialog);

                ListView elementList = (ListView)elements.findViewById(R.id.clientList);

                ArrayAdapter elementadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, clientList);
                elementList.setAdapter(elementadapter);

                elementList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        elements.dismiss();
                        element.setText(clientList.get(position));
                    }
                });

                elements.show();
            break;
            case R.id.date_dispatch:
                // Calendar.getInstance() gives the current date in the device's default time zone,
                // which the picker uses as its starting selection.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dateDispatch = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {

                                    // DatePicker months are zero-based, so one is added for
                                    // display. Day 5 with monthOfYear 2 shows as 5-3- followed by
                                    // the year, with no zero padding on day or month.
                                    date_dispatch.setText(dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-" + year);

                            }
                        }, mYear, mMonth, mDay);
                dateDispatch.show();
            break;

            case R.id.expected_date_delivery:
                // Reads the current date afresh rather than reusing the stored fields, so this
                // picker also opens on today.
                final Calendar cal = Calendar.getInstance();
                mYear = cal.get(Calendar.YEAR);
                mMonth = cal.get(Calendar.MONTH);
                mDay = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {

                                // Same day-month-year text as date_dispatch, with the month
                                // shifted by one and no padding.
                                expected_date_delivery.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            break;
        }

    }

}
