/*
 * Feeds a RecyclerView one text row per string in the deploy list given to the constructor, plus
 * one trailing footer row. getItemCount reports that size plus one, and getItemViewType marks the
 * last index as the footer. onCreateViewHolder picks the layout from that type, and
 * onBindViewHolder fills only item rows. The adapter keeps references to the caller's lists, not
 * copies, so the deploy list's current size and contents are what RecyclerView sees whenever it
 * queries the adapter.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.TicketDeploymentDetails;

/**
 * Shows one row per entry in ticketDetails using the item layout, followed by one row that uses
 * the footer layout, so the footer is appended after the list.
 */
public class InstallationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SparseBooleanArray selectedItems;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; the two
     * values must stay distinct or footer and item rows would share a layout.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private String emailUser;

    private TicketDeploymentDetails ticketDeploymentDetails;
    private Context mContext;
    private List<String> childlistItem = new ArrayList<String>();
    private List<String> photoListTitle= new ArrayList<String>();
    /**
     * Sets both the row count and the item text; if it is null, getItemCount throws a
     * NullPointerException.
     */
    private List<String> ticketDetails;
    RecyclerViewClickListener listener;


    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Only the index after the last entry counts as the footer. Three entries render as item,
     * item, item, footer.
     */
    private boolean isPositionFooter(int position) {
        return position == ticketDetails.size();
    }

    /**
     * Only stores the arguments. deployList becomes ticketDetails, which alone decides how many
     * rows there are and what they say; parentList is the list getItem reads.
     */
    public InstallationAdapter(Context context, List<String> parentList,  RecyclerViewClickListener listener, List<String>photoUrlPath, List<String>deployList,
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
        return childlistItem.get(position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Dispatches on the codes from getItemViewType, so a layout change for either row kind
        // belongs here; attachToRoot false leaves attaching the view to RecyclerView.
        if (viewType == TYPE_ITEM) {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.installation_item_details, parent, false);
            return new ItemViewHolder(view1);
        } else if (viewType == TYPE_FOOTER) {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.intallation_fotter, parent, false);
            return new FooterViewHolder(view1);
        }
        // Reached only for a type code other than the two constants, which getItemViewType never
        // returns.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // An item row shows ticketDetails at its own position. The footer binds nothing.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder)holder).deployment_details.setText(ticketDetails.get(position));

        } else if (holder instanceof FooterViewHolder) {

        }

    }
    @Override
    public int getItemCount() {
        // The footer adds one row after the entries. Four entries give five rows, the last one
        // the footer.
        int arr = ticketDetails.size();
        return arr + 1;
    }
    protected boolean hasHeader() {
        return true;
    }

    protected boolean hasFooter() {
        return true;
    }


    public interface RecyclerViewClickListener{
        public void onClick(View view, int position);
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View View;
        public GridView photoIns;
        FooterViewHolder(View itemView) {
            super(itemView);
            View= itemView;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView deployment_details;
        public View View;

        ItemViewHolder(View v) {
            super(v);
            View= v;
            // Item rows show their text in the deploy_status view of the item-details layout.
            deployment_details= (TextView) v.findViewById(R.id.deploy_status);
        }
    }
}
