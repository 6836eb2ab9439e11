/*
 * Drives a RecyclerView navigation list made of one header row followed by one row per string in
 * listItem. getItemViewType marks adapter position 0 as the header, and onCreateViewHolder
 * inflates a matching layout for each type. onBindViewHolder fills the header with the user's name
 * and the build version, and fills each item with its label. Because the header takes row 0, item
 * rows read listItem at position minus one. Item taps go to the RecyclerViewClickListener with the
 * list index, not the adapter position, so callers index listItem directly.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.util.staticUtilsMethods;

public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private ArrayList<String> listItem = new ArrayList<>();
    private String emailUser;
    private String first_ame;
    private String last_name;

    private Context mContext;
    private SparseBooleanArray selectedItems;
    RecyclerViewClickListener listener;


    public NavigationAdapter(Context mContext, ArrayList<String> listItem, RecyclerViewClickListener listener,String email,String f_name,String l_name) {
        this.mContext = mContext;
        this.listItem = listItem;
        this.listener = listener;
        this.emailUser = email;
        this.first_ame = f_name;
        this.last_name = l_name;
    }

    /**
     * Only position 0 is the header, so every list entry appears one row after its index in
     * listItem.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private String getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nav_header, viewGroup, false);
            return new NavigationAdapter.HeaderViewHolder(view);

        } else if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_list_row, viewGroup, false);
            return new ItemViewHolder(view);

        } else {
            // getItemViewType only ever yields TYPE_HEADER or TYPE_ITEM, so this branch is reached
            // only if that mapping gains another value.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The header shows first and last name joined by one space, followed by a "Version " label
        // built from staticUtilsMethods.getBuildVersion.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).txtName.setText(first_ame + " " + last_name);
            ((HeaderViewHolder) holder).tv_version.setText("Version " + staticUtilsMethods.getBuildVersion(mContext));
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).navigationListItem.setText(getItem(position - 1));
            // position - 1 maps the adapter row back to a list index: row 1 shows listItem[0], and
            // row 4 shows listItem[3].
            Log.i("DrawerList12",getItem(position - 1));
            // The marker view is shown only for four exact, case-sensitive labels and is set to
            // GONE for all others, so it takes no space. Both branches set visibility because a
            // recycled holder keeps whatever state it had for its previous label.
            if (((ItemViewHolder)holder).navigationListItem.getText().toString().equals("Dashboard")){
                ((ItemViewHolder) holder).views.setVisibility(View.VISIBLE);
            } else if (((ItemViewHolder)holder).navigationListItem.getText().toString().equals("Job Tickets")){
                ((ItemViewHolder) holder).views.setVisibility(View.VISIBLE);
            } else if (((ItemViewHolder)holder).navigationListItem.getText().toString().equals("Material Dispatch")){
                ((ItemViewHolder) holder).views.setVisibility(View.VISIBLE);
            } else if (((ItemViewHolder)holder).navigationListItem.getText().toString().equals("Installation")){
                ((ItemViewHolder) holder).views.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).views.setVisibility(View.GONE);
            }

            ((ItemViewHolder) holder).navigationListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the list index captured when this row was bound. Tapping
                    // row 2 reports 1, which matches listItem.get(1).
                    listener.onClick(view, position - 1);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // One extra row for the header: five labels give six adapter rows, and an empty list still
        // shows the header.
        return listItem.size() + 1;
    }

    /**
     * Holds the header's two text views. The name is written into the view whose id is
     * navigationEmail.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtName, tv_version;
        public View View;
        HeaderViewHolder(View itemView) {
            super(itemView);
            this.View = itemView;
            txtName = (TextView) itemView.findViewById(R.id.navigationEmail);
            tv_version = (TextView) View.findViewById(R.id.tv_version);

        }
    }

    /**
     * Holds the label, its row container and the marker view whose visibility onBindViewHolder
     * toggles.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView navigationListItem;
        public View View;
        public RelativeLayout relativeLayout;
        private View views;


        ItemViewHolder(View v) {
            super(v);
            this.View = v;
            navigationListItem = (TextView) v.findViewById(R.id.navigationListItem);
            relativeLayout = (RelativeLayout) View.findViewById(R.id.relativeLayout);
            views = (View) View.findViewById(R.id.view);

        }
    }

    /**
     * Receives item taps with the index into the label list passed to the constructor.
     */
    public interface RecyclerViewClickListener {
        public void onClick(View view, int position);
    }


}
