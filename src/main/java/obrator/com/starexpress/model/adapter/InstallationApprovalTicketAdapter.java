/*
 * Lists approval tickets in a RecyclerView, one row per InstallationApprovalTicketData in the
 * caller's list. onBindViewHolder copies the ticket's fields into the row and turns the two
 * approval fields into labelled, coloured status text through the static setStatus helper. It
 * colours the overall status from the ticket's own colour code and wires a tap on the row
 * container to the listener, passing the whole ticket rather than its index. The list is held by
 * reference, so its size at query time is the row count.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.InstallationApprovalTicketData;

public class InstallationApprovalTicketAdapter extends RecyclerView.Adapter<InstallationApprovalTicketAdapter.MyViewHolder> {

   private Context mContext;
   private ArrayList<InstallationApprovalTicketData> listItem;
   private SparseBooleanArray selectedItems;
   RecyclerViewClickListener listener;
   /**
    * Looks up every row view once per holder, so binding only sets text and colours.
    */
   public class MyViewHolder extends RecyclerView.ViewHolder {
       public TextView sgcNo, creName, reName,deployDate,creStatus,reStatus,status;
       public LinearLayout linear_ticket;

        public MyViewHolder(View view) {
            super(view);

            sgcNo = (TextView) view.findViewById(R.id.sgcNo);
            creName = (TextView) view.findViewById(R.id.creName);
            reName = (TextView) view.findViewById(R.id.reName);
            deployDate = (TextView) view.findViewById(R.id.deployDate);
            creStatus = (TextView) view.findViewById(R.id.creStatus);
            reStatus= (TextView) view.findViewById(R.id.reStatus);
            status= (TextView) view.findViewById(R.id.status);
            linear_ticket= (LinearLayout)view.findViewById(R.id.linear_ticket);

        }
    }

    public InstallationApprovalTicketAdapter(Context mContext, ArrayList<InstallationApprovalTicketData> listItem, RecyclerViewClickListener listener) {
        this.mContext = mContext;
        this.listItem = listItem;
        this.listener=listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_ticket_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final InstallationApprovalTicketData listData = listItem.get(position);

        holder.sgcNo.setText(listData.mSig);
        holder.reName.setText(listData.rEName);
        holder.creName.setText(listData.cREName);
        holder.deployDate.setText(listData.deploymentDate);
        // Both approval fields go through setStatus, so the same null, "0" or other rule labels
        // the first and the second status view.
        setStatus(listData.mCreApproval, holder.creStatus, mContext);
        setStatus(listData.mReApproval, holder.reStatus, mContext);
        holder.status.setText(listData.statusName);
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise, so mColorCd must be a form it accepts, such as "#RRGGBB", or binding this row
        // fails.
        holder.status.setTextColor(Color.parseColor(listData.mColorCd));
        // The lambda captures this row's ticket object, so the listener receives the data bound
        // here even if positions later shift.
        holder.linear_ticket.setOnClickListener(view -> {
            listener.onClick(view,listData);
        });


    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }
    /**
     * Maps an approval value to a label and colour: null gives PENDING in orange, the string "0"
     * gives REJECTED in red, and any other non-null value gives APPROVED in violet. Because equals
     * is called on the value itself, an Integer 0 does not equal "0" and shows APPROVED.
     */
    public static void setStatus(Object status, TextView view, Context mContext) {
        if (status == null) {
            view.setText("PENDING");
            view.setTextColor(mContext.getResources().getColor(R.color.orange_color_picker));
        } else {
            if (status.equals("0")) {
                view.setText("REJECTED");
                view.setTextColor(mContext.getResources().getColor(R.color.red_color_picker));
            }
            else {
                view.setText("APPROVED");
                view.setTextColor(mContext.getResources().getColor(R.color.violet_color_picker));
            }
        }
    }
    /**
     * Receives the tapped view and the ticket bound to that row.
     */
    public interface RecyclerViewClickListener{
        public void onClick(View view, InstallationApprovalTicketData pos);
    }
}
