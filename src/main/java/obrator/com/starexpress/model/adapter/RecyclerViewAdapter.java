/*
 * Shows navigation menu labels, one string per row, and forwards taps on a label to the
 * RecyclerViewClickListener given at construction, with the row's position. A separator view in
 * each row is made visible only for five exact labels and hidden for all others. The list is held
 * by reference and read on every bind and count.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obrator.com.starexpress.R;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    private ArrayList<String> listItem = new ArrayList<>();
    private Context mContext;
    private SparseBooleanArray selectedItems;
    RecyclerViewClickListener listener;
    public class MyViewHolder  extends RecyclerView.ViewHolder  {
        public TextView navigationListItem;
        public RelativeLayout relativeLayout;
        private View views;
        public MyViewHolder (View v) {
            super(v);
            navigationListItem = (TextView) v.findViewById(R.id.navigationListItem);
            relativeLayout=(RelativeLayout)v.findViewById(R.id.relativeLayout);
            // This separator view is the one whose visibility onBindViewHolder sets from the row's
            // label text.
            views = (View) v.findViewById(R.id.view);
        }
    }

    public RecyclerViewAdapter(Context mContext, ArrayList<String> listItem,RecyclerViewClickListener listener) {
        this.mContext = mContext;
        this.listItem = listItem;
        this.listener=listener;
    }

    @Override
    public MyViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_list_row, parent, false);



        return new MyViewHolder (itemView);
    }

    @Override
    public void onBindViewHolder( final MyViewHolder  holder,  int position) {

        holder.navigationListItem.setText(listItem.get(position));
        // Matching is exact and case-sensitive on the text just set. Any label outside the five
        // gets GONE, which also resets a recycled holder that showed the separator for an earlier
        // row.
        if(holder.navigationListItem.getText().toString().equals("Dashboard")){
            holder.views.setVisibility(View.VISIBLE);
        }else if(holder.navigationListItem.getText().toString().equals("Job Tickets")){
            holder.views.setVisibility(View.VISIBLE);
        }else if(holder.navigationListItem.getText().toString().equals("Material Dispatch")){
            holder.views.setVisibility(View.VISIBLE);
        }else if(holder.navigationListItem.getText().toString().equals("Installation")){
            holder.views.setVisibility(View.VISIBLE);
        }else if(holder.navigationListItem.getText().toString().equals("My Profile")){
            holder.views.setVisibility(View.VISIBLE);
        }else{
            holder.views.setVisibility(View.GONE);
        }
        // The listener is on the TextView only, so taps on the rest of the row are not forwarded.
        holder.navigationListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is the one captured at bind time, not a fresh adapter position, so
                // it is passed to the listener unchanged.
                listener.onClick(view,position);
            }
        });
    }

    /**
     * Shows the separator for positions 0 and 1 and leaves its visibility unchanged for every
     * other position.
     */
    private void dataSEt(int position, MyViewHolder holder) {
        switch (position) {
            case 0:
                holder.views.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.views.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The size of the list passed to the constructor; a null list throws here.
        return listItem.size();
    }


    /**
     * Callback receiving the tapped view and its bound row position.
     */
    public interface RecyclerViewClickListener {
        void onClick(View view, int position);
    }

}
