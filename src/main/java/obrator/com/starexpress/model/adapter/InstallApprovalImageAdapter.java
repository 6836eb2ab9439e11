/*
 * Shows installation-approval photos in a grid, loading each one from a fixed base address joined
 * with the record's mPhotoUrl. Tapping a photo opens ShowImageViewActivity with the full address
 * in the IMAGE_URL extra. It is started for result from InstallationApprovalTicketDetails with
 * request code 200, so that activity's onActivityResult receives the outcome.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.InstallationApprovalPhotoData;
import obrator.com.starexpress.util.staticUtilsMethods;
import obrator.com.starexpress.view.InstallationApprovalTicketDetails;
import obrator.com.starexpress.view.ShowImageViewActivity;

public class InstallApprovalImageAdapter extends RecyclerView.Adapter<InstallApprovalImageAdapter.MyViewHolder>
{
    Context mContext;
    InstallationApprovalTicketDetails fragmentActivity;
    List<InstallationApprovalPhotoData.Tinstallationphotosdtl> mLists;
    /**
     * This base prefix already ends in a slash, and each mPhotoUrl is appended directly, so it
     * must be a name relative to it.
     */
    String PHOTO_URL = "https://app.photos.example/storage/ReceeImages/";

    public InstallApprovalImageAdapter(InstallationApprovalTicketDetails fragmentActivity, Context mContext, List<InstallationApprovalPhotoData.Tinstallationphotosdtl> lists)
    {
        this.mLists = lists;
        this.mContext = mContext;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public InstallApprovalImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.images_grid_data_view, parent, false);
        InstallApprovalImageAdapter.MyViewHolder vhUser = new InstallApprovalImageAdapter.MyViewHolder(view, viewType, fragmentActivity);
        return vhUser;
    }

    @Override
    public void onBindViewHolder(final InstallApprovalImageAdapter.MyViewHolder holder, final int position)
    {
        try
        {
            String mPhotoUrl = PHOTO_URL + mLists.get(position).mPhotoUrl;
            // Logs every built address at error level on each bind.
            Log.e("PHOTO_URL",mPhotoUrl);
            // skipMemoryCache keeps these photos out of Picasso's memory cache, so scrolling back
            // loads them again.
            Picasso.with(mContext)
                    .load(mPhotoUrl)
                    .skipMemoryCache()
                    .into(holder.imgEmpImage);

            // The full address is stored in the view's tag so the click handler reads it from the
            // tapped view instead of depending on a captured position.
            holder.imgEmpImage.setTag(mPhotoUrl);
            holder.imgEmpImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent i = new Intent(fragmentActivity, ShowImageViewActivity.class);
                    i.putExtra("IMAGE_URL", v.getTag().toString());
                    fragmentActivity.startActivityForResult(i, 200);
                }
            });


        }
        catch(OutOfMemoryError e)
        {
            // Running out of memory while binding is only logged, leaving the photo empty.
            staticUtilsMethods.LogIt("Im" + "\u0335" + "ageRecyclerAda" + "\u0335\u0335" + "pter-onBindViewHolder" + staticUtilsMethods.getStackTrace(e));
        }
        catch(Exception e)
        {
            staticUtilsMethods.LogIt("ImageRecyclerAdapter-onBindViewHolder" + staticUtilsMethods.getStackTrace(e));
        }
    }

    @Override
    public int getItemCount()
    {
        return mLists.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }

    /**
     * Static, so it cannot see the adapter and keeps its own reference to the owning activity.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imgEmpImage;
        InstallationApprovalTicketDetails fragment;

        public MyViewHolder(View view, int ViewType, InstallationApprovalTicketDetails fragment)
        {
            super(view);
            this.fragment = fragment;
            this.imgEmpImage = (ImageView) view.findViewById(R.id.iv_immg);
        }
    }
}
