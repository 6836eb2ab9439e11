/*
 * Shows a horizontal strip of visit images held in a list of VisitImagesDBEntity records.
 * loadimage_flag picks how each row is filled. With 0, Picasso decodes the record's m_photo_url as
 * a local file into a 110 by 110 center-cropped square. With 1, the URL, the view and imageid1 go
 * to a method on navigationDrawerActivity inside g_apps. A tap on an image outside recee passes
 * its position to InstallationFragment.ImagetoDelete and then sets the delete flags on g_apps.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.fragment.InstallationFragment;
import obrator.com.starexpress.fragment.ReceeInstallationFragment;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

/**
 * Horizontal strip of visit images. g_apps is static, so every instance shares it and the latest
 * constructor call wins.
 */
public class ImageRecyclerAdapter extends RecyclerView.Adapter<ImageRecyclerAdapter.MyViewHolder>
{
    /**
     * Only 0 and 1 are handled; any other value binds nothing and the row stays empty.
     */
    int loadimage_flag = 0;
    InstallationFragment fragmentActivity;
    ReceeInstallationFragment receeFragmentActivity;
    Context mContext;
    static gApps g_apps;

    ArrayList<VisitImagesDBEntity> mLists;

    /**
     * Sets only the InstallationFragment field; the Recee field of this instance stays null.
     */
    public ImageRecyclerAdapter(InstallationFragment fragmentActivity, Context mContext, ArrayList<VisitImagesDBEntity> mLists, gApps g_apps, int loadimage_flag)
    {
        this.mLists = mLists;
        this.mContext = mContext;
        this.fragmentActivity = fragmentActivity;
        this.g_apps = g_apps;
        this.loadimage_flag = loadimage_flag;
    }

    /**
     * Sets only the ReceeInstallationFragment field; the InstallationFragment field of this
     * instance stays null.
     */
    public ImageRecyclerAdapter(ReceeInstallationFragment fragmentActivity, Context mContext, ArrayList<VisitImagesDBEntity> mLists, gApps g_apps, int loadimage_flag)
    {
        this.mLists = mLists;
        this.mContext = mContext;
        this.receeFragmentActivity = fragmentActivity;
        this.g_apps = g_apps;
        this.loadimage_flag = loadimage_flag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.images_horizontal_view, parent, false);
        MyViewHolder vhUser = new MyViewHolder(view, viewType);

        return vhUser;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        try
        {
            if(loadimage_flag == 0)
            {
                // In recee every row is loaded, whatever its image id.
                if(g_apps.fromRecee == 1)
                {
                    String URL = mLists.get(position).m_photo_url;
                    // skipMemoryCache makes Picasso read the file again on every bind, and resize
                    // followed by centerCrop fills the square without distortion.
                    Picasso.with(mContext)
                            .load(new File(URL))
                            .skipMemoryCache()
                            .resize(110, 110)
                            .centerCrop()
                            .into(holder.imgEmpImage);
                }
                else if(Integer.parseInt(mLists.get(position).imageid) >= 9)
                {
                    // Outside recee a row loads only when imageid parses to 9 or more, so "12"
                    // loads and "3" stays empty; a non-numeric id throws NumberFormatException,
                    // which the Exception catch logs.
                    String URL = mLists.get(position).m_photo_url;
                    Picasso.with(mContext)
                            .load(new File(URL))
                            .skipMemoryCache()
                            .resize(110, 110)
                            .centerCrop()

                            .into(holder.imgEmpImage);
                }
            } else if(loadimage_flag == 1)
            {
                String m_url = mLists.get(position).m_photo_url;
                int i_id = mLists.get(position).imageid1;
                // Loading is left entirely to the activity, which receives the view to fill.
                g_apps.navigationDrawerActivity.setimgformulr1(m_url, holder.imgEmpImage, i_id);

            }


        }
        catch(OutOfMemoryError e)
        {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; decoding
            // a large image can raise it, and the row is then left blank.
            staticUtilsMethods.LogIt("ImageRecyclerAdapter-onBindViewHolder" + staticUtilsMethods.getStackTrace(e));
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
        // Returning the position makes every row its own view type, so a holder is reused only for
        // the same position and one row's image never appears in another; the cost is one
        // inflation per new position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ImageView imgEmpImage;

        public MyViewHolder(View view, int ViewType)
        {
            super(view);

            this.imgEmpImage = (ImageView) view.findViewById(R.id.iv_immg);

            imgEmpImage.setOnClickListener(this);
        }


        @Override
        public void onClick(View v)
        {
            // The layout position is the index into mLists that is passed to ImagetoDelete.
            int position = getLayoutPosition();

            if(imgEmpImage.getId() == v.getId())
            {
                // Outside recee this calls the InstallationFragment field, so this adapter
                // must have been built with the first constructor.
                if(g_apps.fromRecee != 1)
                {
                    fragmentActivity.ImagetoDelete(position);
                }
                gApps.ImageViewName = "OtherImages";
                // Copies an fid of 0 or 1 into flagforimagedelete; any other fid leaves the
                // previous flag value in place.
                if(g_apps.fid == 0)
                {
                    g_apps.flagforimagedelete = 0;
                } else if(g_apps.fid == 1)
                {
                    g_apps.flagforimagedelete = 1;
                }

            }
        }
    }


}
