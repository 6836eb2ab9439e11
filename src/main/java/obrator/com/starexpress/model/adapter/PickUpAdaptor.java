/*
 * Binds an array of PickupTicketLocationsData into rows showing element name, pickup date, total
 * quantity and full address. Tapping a row's ll_locations container copies that row's
 * f_pick_sched_id and m_element_nm into the shared gApps object, then asks a fragment to show
 * detail. The list, row layout, gApps reference, both fragment references and flagfrag are static,
 * so each constructor call replaces them for all instances and holders. flagfrag 1 routes taps to
 * the pickup fragment, 2 to the dispatch fragment; any other value only stores the selection.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import obrator.com.starexpress.R;
import obrator.com.starexpress.fragment.MaterialDispatchFragment;
import obrator.com.starexpress.fragment.MaterialPickupFragment;
import obrator.com.starexpress.model.PickupTicketLocationsData;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class PickUpAdaptor  extends RecyclerView.Adapter<PickUpAdaptor.MyViewHolder>
{
    private static final String TAG = "";
    Context mContext;
    static PickupTicketLocationsData[] mLists;
    static int mRowLayoutID;
    static gApps g_apps;
    /**
     * Public and static, so whatever the last constructor passed decides which fragment's detail
     * method every holder's onClick calls.
     */
    public static int flagfrag=0;
    /**
     * Each constructor sets only one of these two references; the other keeps whatever an earlier
     * construction left in it.
     */
    static MaterialPickupFragment mMaterialPickupFragment ;
    static MaterialDispatchFragment mMaterialDispatchFragment;
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_location_element, tv_location_element_data,tv_location_date,tv_location_date_data,tv_location_Quantity,tv_location_Quantity_data,tv_location_address,tv_location_address_data;
        int Holderid ;
        LinearLayout ll_locations;
        public MyViewHolder(View v,int ViewType)
        {
            super(v);
            try {

                ll_locations = (LinearLayout) v.findViewById(R.id.ll_locations);
                tv_location_element = (TextView) v.findViewById(R.id.tv_location_element);
                tv_location_element_data = (TextView) v.findViewById(R.id.tv_location_element_data);
                tv_location_date = (TextView) v.findViewById(R.id.tv_location_date);
                tv_location_date_data = (TextView) v.findViewById(R.id.tv_location_date_data);
                tv_location_Quantity = (TextView) v.findViewById(R.id.tv_location_Quantity);
                tv_location_Quantity_data = (TextView) v.findViewById(R.id.tv_location_Quantity_data);
                tv_location_address = (TextView) v.findViewById(R.id.tv_location_address);
                tv_location_address_data = (TextView) v.findViewById(R.id.tv_location_address_data);

                // Only the ll_locations container gets the listener; if the row layout lacks that
                // id, the NullPointerException is caught below and logged, and the row stays
                // unclickable.
                ll_locations.setOnClickListener(this);
            }
            catch(Exception ex)
            {
                staticUtilsMethods.LogIt("ComplaintListRecyclerAdapter-MyViewHolder"+staticUtilsMethods.getStackTrace(ex));
            }
        }
        @Override
        public void onClick(View v)
        {
            // The layout position indexes the static mLists directly, so it must match the array
            // the adapter is currently showing.
            int position = getLayoutPosition();
            if(ll_locations.getId() == v.getId())
            {
                PickupTicketLocationsData ltc = mLists[position];
               // The selection is written to gApps before the fragment call, so it is already in
               // place when the detail method runs.
               g_apps.selectedLocationsId = mLists[position].f_pick_sched_id;
                g_apps.element_nm = mLists[position].m_element_nm;
                if(flagfrag==1){
                    mMaterialPickupFragment.viewPickupDeatail();
                }else if(flagfrag==2){
                    mMaterialDispatchFragment.viewDispatchDeatail();
                }

            }

        }

    }


    /**
     * Pickup-screen constructor; pass flagfrag 1 so taps reach
     * materialPickupFragment.viewPickupDeatail.
     */
    public PickUpAdaptor(Context mContext,PickupTicketLocationsData[] mLists,gApps g_aps, int mRowLayoutID,MaterialPickupFragment materialPickupFragment,int flagfrag) {
        this.mLists = mLists;
        this.g_apps = g_aps;
        this.mContext = mContext;
        this.mRowLayoutID = mRowLayoutID;
        mMaterialPickupFragment = materialPickupFragment;
        this.flagfrag=flagfrag;

    }
    /**
     * Dispatch-screen constructor; pass flagfrag 2 so taps reach
     * materialDispatchFragment.viewDispatchDeatail.
     */
    public PickUpAdaptor(Context mContext,PickupTicketLocationsData[] mLists,gApps g_aps, int mRowLayoutID,MaterialDispatchFragment materialDispatchFragment,int flagfrag) {
        this.mLists = mLists;
        this.g_apps = g_aps;
        this.mContext = mContext;
        this.mRowLayoutID = mRowLayoutID;
        mMaterialDispatchFragment = materialDispatchFragment;
        this.flagfrag=flagfrag;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The row layout comes from the id given at construction, so any layout containing the ids
        // looked up in MyViewHolder can be used.
        View v = LayoutInflater.from(parent.getContext()).inflate(mRowLayoutID, parent, false);
        MyViewHolder vhRow = new MyViewHolder(v,viewType);
        return vhRow;
    }
    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder,final int position)
    {

        // Any failure, such as a TextView missing from the row layout, is logged with an empty tag
        // and leaves the row partly filled.
        try
        {

                viewHolder.tv_location_element_data.setText(mLists[position].m_element_nm);
                viewHolder.tv_location_date_data.setText(mLists[position].org_pick_up_date);
                viewHolder.tv_location_Quantity_data.setText(mLists[position].m_total_quantity);
                viewHolder.tv_location_address_data.setText(mLists[position].fulladdress);
        }
        catch (Exception ex)
        {
            Log.d(TAG, "onBindViewHolder: "+ex);
        }

    }



    @Override
    public int getItemCount()
    {
        // The count is the length of the static array, so a null array passed to a constructor
        // throws here.
        return mLists.length;
    }


}
