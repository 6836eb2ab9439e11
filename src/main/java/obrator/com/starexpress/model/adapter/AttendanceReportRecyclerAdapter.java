/*
 * Fills RecyclerView rows from an array of attendance records. Each row shows the record's date as
 * received and its time-in and time-out reduced to 12-hour clock times. onCreateViewHolder
 * inflates the caller's row layout, and MyViewHolder looks up the three TextViews once;
 * onBindViewHolder then parses and formats the times for the given position. The array is read by
 * index both when binding and in the holder's click handler, so it must keep the length that
 * getItemCount reported.
 */
package obrator.com.starexpress.model.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.AttendanceReportResultEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;
import obrator.com.starexpress.view.AttendanceFragment;

public class AttendanceReportRecyclerAdapter extends RecyclerView.Adapter<AttendanceReportRecyclerAdapter.MyViewHolder>
{

    Context mContext;
    AttendanceReportResultEntity.AttendanceReportEntity[] mLists;
    gApps g_apps;
    int mRowLayoutID;
    public String flag_ampm = "";
    public double distance;
    GoogleMap googleMap;
    MapFragment mapFragment;
    AttendanceFragment attendanceFragment;
    String[] languages = {"Existing call not closed ","Not keeping well","Others"};

    /**
     * Keeps the caller's own array, so later edits to its elements appear on the next bind, but
     * rows change only once the adapter is notified.
     */
    public AttendanceReportRecyclerAdapter(Context context, AttendanceReportResultEntity.AttendanceReportEntity[] lists, gApps gapp, int mRowLAYOUTID,
                                          AttendanceFragment fragment)
    {
        mLists = lists;
        g_apps = gapp;
        mContext = context;
        mRowLayoutID = mRowLAYOUTID;
        attendanceFragment = fragment;
    }

    private AlertDialog reassignAlertDialog = null;

    @Override
    public AttendanceReportRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
        // layout given as mRowLayoutID must contain tv_att_date, tv_att_time_in and
        // tv_att_time_out.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mRowLayoutID, parent, false);

        MyViewHolder vhRow = new AttendanceReportRecyclerAdapter.MyViewHolder(view, viewType);

        return vhRow;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        try
        {
            String time1 = "";
            String time2 = "";
            String adate1 = "";
            adate1 = mLists[position].m_time_in_date;
            time1 = mLists[position].m_time_in;
            time2 = mLists[position].m_time_out;
            // Null times become empty strings so the equalsIgnoreCase checks below do not throw.
            if(mLists[position].m_time_in == null)
            {
                time1 = "";
            }
            if(mLists[position].m_time_out == null)
            {
                time2 = "";
            }
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2 = new SimpleDateFormat("dd-MMM-yyyy");
            // If either time fails to parse, control jumps to the catch before any formatting, so
            // both fields keep their raw strings; for example, a good time-in with a bad time-out
            // shows the full time-in text unchanged.
            try
            {
                // Incoming times must be full date-times in this pattern; for example, a time-in
                // ending in 14:05:00 is shown as 02:05 PM.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dateObj1 = null;
                Date dateObj2 = null;
                // An empty time is not parsed, so a missing time-out simply shows blank instead of
                // failing.
                if(!time1.equalsIgnoreCase(""))
                {
                    dateObj1 = sdf.parse(time1);
                }
                if(!time2.equalsIgnoreCase(""))
                {
                    dateObj2 = sdf.parse(time2);
                }

                // Show only the time part, e.g. "09:30 AM"
                if(dateObj1 != null)
                {
                    time1 = new SimpleDateFormat("hh:mm aa").format(dateObj1);
                }
                if(dateObj2 != null)
                {
                    time2 = new SimpleDateFormat("hh:mm aa").format(dateObj2);
                }
            } catch(final ParseException e)
            {
                e.printStackTrace();
            }

            // The date is displayed as received, not reformatted.
            holder.tv_att_date.setText(staticUtilsMethods.RemoveNullAndBlank(adate1));
            holder.tv_att_time_in.setText(staticUtilsMethods.RemoveNullAndBlank(time1));
            holder.tv_att_time_out.setText(staticUtilsMethods.RemoveNullAndBlank(time2));
        }
        catch(Exception e)
        {
            // Any other failure is only logged, so a recycled holder may keep the text of the row
            // it showed before.
            staticUtilsMethods.LogIt("AttendanceReportRecyclerAdapter-onBindViewHolder" + staticUtilsMethods.getStackTrace(e));
        }
    }

    @Override
    public int getItemCount()
    {
        // A null array would throw here, so the constructor must be given an array, even an empty
        // one.
        return mLists.length;
    }


    /**
     * Non-static inner class so the click handler can read the adapter's mLists and g_apps
     * directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        int Holderid;
        TextView tv_att_date;
        TextView tv_att_time_in;
        TextView tv_att_time_out;

        public MyViewHolder(View view, int ViewType)
        {
            super(view);
            try
            {
                this.tv_att_time_in = (TextView) view.findViewById(R.id.tv_att_time_in);
                this.tv_att_time_out = (TextView) view.findViewById(R.id.tv_att_time_out);
                this.tv_att_date = (TextView) view.findViewById(R.id.tv_att_date);

                // Only the two time views listen for taps; the date view does not.
                tv_att_time_in.setOnClickListener(this);
                tv_att_time_out.setOnClickListener(this);
            }
            catch(Exception e)
            {
                staticUtilsMethods.LogIt("AttendanceReportRecyclerAdapter-MyViewHolder" + staticUtilsMethods.getStackTrace(e));
            }
        }


        @Override
        public void onClick(View v)
        {
            // The layout position indexes mLists directly, which holds only while the array
            // matches the displayed rows.
            int position = getLayoutPosition();
            if(tv_att_time_out.getId() == v.getId())
            {
                if(staticUtilsMethods.IsNetworkConnected(g_apps.mContext))
                {
                    AttendanceReportResultEntity.AttendanceReportEntity attendanceReportEntity = mLists[position];
                }
            } else if(tv_att_time_in.getId() == v.getId())
            {


                if(staticUtilsMethods.IsNetworkConnected(g_apps.mContext))
                {
                    AttendanceReportResultEntity.AttendanceReportEntity attendanceReportEntity = mLists[position];
                }
            }
        }
    }

}
