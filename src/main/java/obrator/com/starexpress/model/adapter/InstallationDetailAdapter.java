/*
 * Feeds a RecyclerView a deploy list in which position 0 uses the header view type and every later
 * position uses the item type. The header is inflated from the item-details layout and given the
 * text at index 0 of the deploy list; item rows are inflated from the footer layout and left
 * unbound. getItemCount equals the deploy list size, so a list of three strings yields one header
 * row followed by two item rows, and entries after index 0 never appear as text.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.TicketDeploymentDetails;

public class InstallationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SparseBooleanArray selectedItems;
    /**
     * isPositionHeader compares a position with TYPE_HEADER, so this constant also serves as the
     * header's index and must stay 0 for the header to be the first row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private String emailUser;

    private TicketDeploymentDetails ticketDeploymentDetails;
    private Context mContext;
    private ArrayList<String> listItem = new ArrayList<String>();
    private List<String> childlistItem = new ArrayList<String>();
    private List<String> photoListTitle= new ArrayList<String>();
    private List<String> ticketDetails;
    RecyclerViewClickListener listener;


    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == TYPE_HEADER;
    }

    /**
     * Takes a FragmentActivity, stored as a plain Context; deployList becomes ticketDetails, which
     * sets both the row count and the header text.
     */
    public InstallationDetailAdapter(FragmentActivity context, List<String> parentList,  RecyclerViewClickListener listener, List<String>photoUrlPath, List<String>deployList,
                                     TicketDeploymentDetails deployment_details) {
        mContext = context;
        childlistItem = parentList;
        this.listener=listener;
        this.photoListTitle=photoUrlPath;
        this.ticketDetails=deployList;
        this.ticketDeploymentDetails=deployment_details;
    }

    private String getItem(int position)
    {
        return listItem.get(position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type uses the item-details layout with HeaderViewHolder; the item type uses
        // the footer layout with ItemViewHolder.
        if (viewType == TYPE_HEADER) {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.installation_item_details, parent, false);
            return new HeaderViewHolder(view1);
        } else if (viewType == TYPE_ITEM) {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.intallation_fotter, parent, false);
            return new ItemViewHolder(view1);
        }
        // Reached only for a code other than the two constants, which getItemViewType never
        // returns.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Only the header is bound, and because it sits at position 0 it always shows
        // ticketDetails.get(0); an empty deploy list gives zero rows, so this never runs against
        // an empty list.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).deployment_details.setText(ticketDetails.get(position));

        } else if (holder instanceof ItemViewHolder) {

        }

    }

    @Override
    public int getItemCount() {
        // No extra row is added for the header; it takes the slot of the first entry.
        return ticketDetails.size();
    }

    public interface RecyclerViewClickListener{
        public void onClick(View view, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView navigationListItem;
        private View views;
        public RelativeLayout relativeLayout;
        public View View;

        ItemViewHolder(View v) {
            super(v);
            View= v;

        }
    }

    /**
     * Holds the deploy_status text view found in the item-details layout.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView deployment_details;
        public View View;

        HeaderViewHolder(View itemView) {
            super(itemView);
            View= itemView;
            deployment_details= (TextView) itemView.findViewById(R.id.deploy_status);
        }
    }
}
