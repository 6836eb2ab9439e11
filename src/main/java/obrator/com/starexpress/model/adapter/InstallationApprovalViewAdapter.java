/*
 * Shows each InstallationApprovalListData as one card whose text joins its ticket number and name
 * with " - ", and reports a tap on the card to the listener together with that entry. refreshView
 * swaps in a new list and calls notifyDataSetChanged, so RecyclerView recounts and rebinds every
 * row from it.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.InstallationApprovalListData;

public class InstallationApprovalViewAdapter extends RecyclerView.Adapter<InstallationApprovalViewAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The empty initial list is replaced by the constructor's argument; getItemCount reads
     * whichever list is current.
     */
    private ArrayList<InstallationApprovalListData> listItem = new ArrayList<>();
    private SparseBooleanArray selectedItems;
    RecyclerViewClickListener listener;

    /**
     * Takes the caller's list by reference rather than copying it; the notify call is what makes
     * the visible rows reflect the new list.
     */
    public void refreshView(ArrayList<InstallationApprovalListData> installationApprovalListData){
        this.listItem = installationApprovalListData;
        notifyDataSetChanged();
    }

    public InstallationApprovalViewAdapter(Context mContext, ArrayList<InstallationApprovalListData> listItem, RecyclerViewClickListener listener) {
        this.mContext = mContext;
        this.listItem = listItem;
        this.listener=listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView ticketInfo;
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            ticketInfo = (TextView) view.findViewById(R.id.ticketInfo);
            cardView= (CardView)view.findViewById(R.id.cardView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_approval_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // For example, ticket number T1 and name Pump display as "T1 - Pump".
        holder.ticketInfo.setText(listItem.get(position).mTcktNo + " - " + listItem.get(position).mName);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is fetched when the tap happens, from the list held at that moment,
                // using the position captured at bind time.
                listener.onClick(view, listItem.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }
    public interface RecyclerViewClickListener{
        public void onClick(View view, InstallationApprovalListData pos);
    }
}
