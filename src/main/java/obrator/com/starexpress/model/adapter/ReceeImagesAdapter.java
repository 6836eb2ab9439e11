/*
 * Shows a grid of labelled image slots: mStoreName supplies the row count and each label, and the
 * static mLists supplies the photo for the same position. loadimage_flag picks the mode: 0 loads a
 * local file path, 1 loads a remote URL built from img_url plus the stored path, and any other
 * value shows only labels. In modes 0 and 1, tapping a slot with a photo calls ImagetoDelete and
 * sets gApps flags; tapping an empty slot calls uploadImage. mLists, g_apps and
 * receeFragmentActivity are static, so they are shared across instances and set only by the second
 * constructor.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.fragment.ReceeInstallationFragment;
import obrator.com.starexpress.model.ReceeElementDataModel;
import obrator.com.starexpress.util.VisitImagesDBEntity;
import obrator.com.starexpress.util.gApps;
import obrator.com.starexpress.util.staticUtilsMethods;

public class ReceeImagesAdapter extends RecyclerView.Adapter<ReceeImagesAdapter.ViewHolder> {

    ArrayList<ReceeElementDataModel>  mStoreName = new ArrayList<>();
    int old_dob=0;
    Boolean m9=true;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Intent searchIntent;
    int loadimage_flag=0;
    static ArrayList<VisitImagesDBEntity> mLists;
    ReceeInstallationFragment receeInstallationFragment;
    Context context;
    static gApps g_apps;
    /**
     * Prefix for mode 1; the stored m_photo_url is appended to it, so that path must be relative
     * to this base.
     */
    String img_url = "https://app.company.example/storage/ReceeImages/";

    /**
     * Static and set only by the second constructor; the tap handlers in modes 0 and 1 call
     * through it.
     */
    static ReceeInstallationFragment receeFragmentActivity;
    // data is passed into the constructor
    public ReceeImagesAdapter(ReceeInstallationFragment createTicketFragment,Context context, ArrayList<ReceeElementDataModel> mStoreName, int flag) {
        // This constructor sets receeInstallationFragment and mInflater but not mLists, g_apps or
        // receeFragmentActivity. It fits the label-only mode; modes 0 and 1 would rely on values
        // left by an earlier second-constructor call.
        this.mInflater = LayoutInflater.from(context);
        this.mStoreName = mStoreName;
        this.receeInstallationFragment = createTicketFragment;
        this.context = context;
        loadimage_flag=flag;
    }


    /**
     * Full constructor for modes 0 and 1; mLists must hold at least as many entries as mStoreName,
     * or the bind for the extra rows throws and is only logged.
     */
    public ReceeImagesAdapter(ReceeInstallationFragment receeInstallationFrag, Context mContext, ArrayList<ReceeElementDataModel> mStoreName, ArrayList<VisitImagesDBEntity> image_list, gApps g_aps,int flag) {
        this.mLists = image_list;
        this.context = mContext;
        this.receeFragmentActivity = receeInstallationFrag;
        this.mStoreName=mStoreName;
        this.g_apps = g_aps;
        loadimage_flag=flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recee_images_layout, parent, false);
        ViewHolder vhUser = new ViewHolder(v);
        return vhUser;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            if (loadimage_flag==0) {
                String menuName = mStoreName.get(position).m_name;
                holder.text_id.setText(menuName);
                // For an empty path, the pending Picasso request on this ImageView is cancelled so
                // a recycled view does not later receive another row's image; the default drawable
                // is shown instead.
                if (!mLists.get(position).m_photo_url.equalsIgnoreCase("")) {
                    String URL = mLists.get(position).m_photo_url;
                    File yourImage = new File(URL);
                    // skipMemoryCache makes Picasso reread the file rather than serve a cached
                    // bitmap for the same path; the image is resized to 110x100 and
                    // centre-cropped.
                    Picasso.with(context).load(yourImage).skipMemoryCache().centerCrop().resize(110,100).into(holder.image_id);
                } else {
                    Picasso.with(context).cancelRequest(holder.image_id);
                    holder.image_id.setImageResource(R.drawable.image_defualt);
                }
                holder.image_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The emptiness check runs at tap time against the current mLists, using
                        // the position captured when the row was bound.
                        if (!mLists.get(position).m_photo_url.equalsIgnoreCase("")) {
                            receeFragmentActivity.ImagetoDelete(position);
                            g_apps.ImageViewName="OtherImages";
                            // fid 0 sets flagforimagedelete to 0 and fid 1 sets it to 1; any other
                            // fid leaves it unchanged.
                            if(g_apps.fid==0){
                                g_apps.flagforimagedelete=0;
                            }else if(g_apps.fid==1){
                                g_apps.flagforimagedelete=1;
                            }

                        } else {
                            // Slot numbers passed to uploadImage are one-based: the row at
                            // position 0 sends "1".
                            receeFragmentActivity.uploadImage(String.valueOf(position + 1), 1);
                        }
                    }
                });
            }else if(loadimage_flag==1){
                String menuName = mStoreName.get(position).m_name;
                holder.text_id.setText(menuName);
                if (!mLists.get(position).m_photo_url.equalsIgnoreCase("")) {
                    // For example, a stored path "a.jpg" becomes img_url followed by "a.jpg"; here
                    // the image is resized to 110x110 before the crop.
                    String URL = img_url+mLists.get(position).m_photo_url;
                    Picasso.with(context).load(URL).skipMemoryCache().resize(110,110).centerCrop().into(holder.image_id);
                } else {
                    Picasso.with(context).cancelRequest(holder.image_id);
                    holder.image_id.setImageResource(R.drawable.image_defualt);
                }
                holder.image_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mLists.get(position).m_photo_url.equalsIgnoreCase("")) {
                            receeFragmentActivity.ImagetoDelete(position);
                            g_apps.ImageViewName="OtherImages";
                            // In mode 1 only fid 0 changes the flag, and it sets it to 1 rather
                            // than 0.
                            if(g_apps.fid==0){
                                g_apps.flagforimagedelete=1;
                            }

                        } else {
                            receeFragmentActivity.uploadImage(String.valueOf(position + 1), 1);
                        }
                    }
                });

            }else {
                // Label-only mode for any flag other than 0 or 1: no image is loaded, so the
                // ImageView keeps what the layout or a previous binding set.
                System.out.println("RE size"+mStoreName.size());
                String menuName = mStoreName.get(position).m_name;
                holder.text_id.setText(menuName);
                holder.image_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Calls the instance fragment from the first constructor, not the static
                        // receeFragmentActivity used by the other modes.
                        receeInstallationFragment.uploadImage(String.valueOf(position+1),1);
                    }
                });
            }
        }
        catch (Exception e)
        {
            // Exceptions from any mode, including index or null errors from mLists, end up here
            // and leave the row partly bound.
            staticUtilsMethods.LogIt("recee images adaptor -- "+e);
        }
    }

    /**
     * The holder's own onClick is empty and it is never registered as a listener; all tap handling
     * is attached in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image_id;
        public TextView text_id;
        public ViewHolder(View itemView) {
            super(itemView);

            image_id = (ImageView) itemView.findViewById(R.id.image_id);
            text_id = (TextView) itemView.findViewById(R.id.text_id);

        }
        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public int getItemCount() {
        // The count follows mStoreName, not mLists, which is why mLists must be at least this long
        // in modes 0 and 1.
        return mStoreName.size();
    }

    public String getItem(int id) {
        // Returns the m_sys_cd of the row at that index as a string.
        return String.valueOf(mStoreName.get(id).m_sys_cd);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * The bitmap uses the view's current size, so a view that has not been laid out (zero width or
     * height) makes createBitmap throw.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }
        else
        {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }


}
