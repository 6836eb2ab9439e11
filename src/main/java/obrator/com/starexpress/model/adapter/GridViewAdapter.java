/*
 * Shows a RecyclerView grid of tiles, one per string, with the string as the tile's title. Taps on
 * a tile's image are forwarded to the supplied listener with the tile's position.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import obrator.com.starexpress.R;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.ViewHolder>
{

    View views;
    /**
     * Request code 0x0040, which is 64 in decimal.
     */
    public int CAMERA_PIC_REQUEST = 0x0040;
    private Context activity;
    private List<String> items;
    private InstallationImgClickListener listener1;

    public interface InstallationImgClickListener
    {
        void onClick(View v, int position);
    }

    public GridViewAdapter(Context activity, List<String> items, InstallationImgClickListener listener1)
    {
        this.activity = activity;
        this.items = items;
        this.listener1 = listener1;


    }

    @Override
    public GridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType)
    {
        // Also keeps the most recently inflated row in views, which is overwritten for each new
        // holder.
        View view = views = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_gridview, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position)
    {
        // The list item is the title text itself; no other data is attached to a tile.
        viewHolder.title.setText(items.get(position));


        viewHolder.grid_image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is the one captured at bind time, so the list must be rebound after
                // items move.
                listener1.onClick(v, position);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            }
        });
    }


    @Override
    public int getItemCount()
    {
        return items.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView title;
        private ImageView grid_image;

        /**
         * activity_gridview must define title and grid_image, or binding hits a null view.
         */
        public ViewHolder(View view)
        {
            super(view);


            title = (TextView) view.findViewById(R.id.title);
            grid_image = (ImageView) view.findViewById(R.id.grid_image);
        }
    }
}
