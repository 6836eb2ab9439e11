/*
 * Shows a list of dashboard tiles, each with a background color, two images and three texts taken
 * from one DashboardData entry. Taps on a tile's layout are passed to the supplied listener with
 * that tile's position, so the screen that owns the list decides what each tile opens.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.DashboardData;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.MyViewHolder>
{
    private ArrayList<DashboardData> listItem;
    private Context mContext;
    RecyclerViewClickListener listener;
    /**
     * Callback for tile taps; position is the index into the list passed to the constructor.
     */
    public interface RecyclerViewClickListener
    {
        void onClick(View v, int position);
    }

    public DashboardAdapter(Context mContext, ArrayList<DashboardData> listItem, DashboardAdapter.RecyclerViewClickListener listener)
    {
        this.mContext = mContext;
        this.listItem = listItem;
        this.listener = listener;
    }

    @Override
    public DashboardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_list_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        DashboardData listData = listItem.get(position);
        // Color.parseColor throws IllegalArgumentException unless viewColor is a color string such
        // as #1E88E5 or #FF1E88E5, and nothing here catches it.
        holder.card_image.setCardBackgroundColor(Color.parseColor(listData.viewColor));
        // image and imageUpdate are drawable resource ids passed straight to setImageResource.
        holder.img_dash.setImageResource(listData.image);
        holder.
                img_update.setImageResource(listData.imageUpdate);
        holder.textCount.setText(listData.textCount);
        holder.text_in_process.setText(listData.textInProcess);
        holder.text_update.setText(listData.textUpdate);
        // The lambda keeps the position from bind time, so after items move the list must be
        // rebound or taps report the old index.
        holder.relative_dash.setOnClickListener(view -> listener.onClick(view, position));
    }

    @Override
    public int getItemCount()
    {
        // Counts the caller's own list, so the caller changes rows by editing that list and
        // notifying the adapter.
        return listItem.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView textCount;
        public ImageView img_dash;
        public ImageView img_update;
        public TextView text_in_process;
        public TextView text_update;
        public RelativeLayout relative_dash;
        public CardView card_image;

        /**
         * Looks up all seven views once per inflated row; dashboard_list_item must define every id
         * or later binds hit null views.
         */
        public MyViewHolder(View view)
        {
            super(view);
            textCount = (TextView) view.findViewById(R.id.text_count);
            img_dash = (ImageView) view.findViewById(R.id.img_dash);
            img_update = (ImageView) view.findViewById(R.id.img_update);
            text_in_process = (TextView) view.findViewById(R.id.text_in_process);
            text_update = (TextView) view.findViewById(R.id.text_update);
            relative_dash = (RelativeLayout) view.findViewById(R.id.relative_dash);
            card_image = (CardView) view.findViewById(R.id.card_image);
        }
    }

}
