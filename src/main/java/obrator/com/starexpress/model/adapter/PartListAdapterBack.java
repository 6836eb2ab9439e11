/*
 * Drives a RecyclerView checklist of parts from a caller-owned list of PartMasterStatusDataModel,
 * with one checklist_element row per entry labelled by its serial number and part name. Each row
 * holder listens to its own buttons. The two top buttons open one of two button panels and reset
 * the entry's f_correction_cd to 0. The four status buttons highlight themselves and write a code
 * from 1 to 4 into that same entry. Because the adapter and every holder point at the same list,
 * the caller reads the chosen codes straight from its list once the user is done.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.PartMasterStatusDataModel;

public class PartListAdapterBack extends RecyclerView.Adapter<PartListAdapterBack.MyViewHolder>
{



    Context mContext;
    // Handed to each view holder so it can record the chosen correction code on the list
    ArrayList<PartMasterStatusDataModel> partListData;

    /**
     * The list is kept by reference in this adapter and in each row holder it creates.
     */
    public PartListAdapterBack(Context context,ArrayList<PartMasterStatusDataModel> PartListData) {
        mContext = context;
        partListData = PartListData;
    }


    /**
     * Holds one row's widgets and acts as their click listener. Selection state lives only in the
     * widget backgrounds and visibility, while the chosen code lives in the list entry.
     */
    public  static class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener
    {
        public TextView element_name;
        public Button btn_correction,btn_replacement,btn_replaced,btn_to_be_replaced,btn_Corrected,btn_element_ok;
        public View v_btn_separator;
        public LinearLayout ll_correction_buttons,ll_replacement_buttons,ll_checklist_element;
        ArrayList<PartMasterStatusDataModel> partListData;

        public MyViewHolder(View v,int ViewType) {
            super(v);
            element_name =  v.findViewById(R.id.element_name);
            btn_correction = v.findViewById(R.id.btn_correction);
            btn_replacement = v.findViewById(R.id.btn_replacement);
            btn_replaced = v.findViewById(R.id.btn_replaced);
            btn_to_be_replaced = v.findViewById(R.id.btn_to_be_replaced);
            btn_Corrected = v.findViewById(R.id.btn_Corrected);
            btn_element_ok = v.findViewById(R.id.btn_element_ok);
            v_btn_separator = v.findViewById(R.id.v_btn_separator);
            ll_correction_buttons = v.findViewById(R.id.ll_correction_buttons);
            ll_replacement_buttons = v.findViewById(R.id.ll_replacement_buttons);
            ll_checklist_element = v.findViewById(R.id.ll_checklist_element);

            // Both button panels and the separator start hidden, so a new row shows neither set of
            // status buttons until one of the two top buttons is tapped.
            v_btn_separator.setVisibility(View.GONE);
            ll_correction_buttons.setVisibility(View.GONE);
            ll_replacement_buttons.setVisibility(View.GONE);

            btn_correction.setOnClickListener(this);
            btn_replacement.setOnClickListener(this);
            btn_replaced.setOnClickListener(this);
            btn_to_be_replaced.setOnClickListener(this);
            btn_Corrected.setOnClickListener(this);
            btn_element_ok.setOnClickListener(this);
            v_btn_separator.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            // The layout position picks which list entry receives the code, so a holder writes to
            // the row it is drawn at when tapped.
            int itemPosition = getLayoutPosition();
            // Opening the correction panel closes the replacement panel, marks only the correction
            // tab and clears every status highlight. For example, after Replaced was chosen (code
            // 4), tapping this sets the row back to non_selected_elements and the code to 0.
            if (v.getId() == R.id.btn_correction){
                v_btn_separator.setVisibility(View.VISIBLE);
                ll_correction_buttons.setVisibility(View.VISIBLE);
                ll_replacement_buttons.setVisibility(View.GONE);

                ll_checklist_element.setBackgroundResource(R.drawable.non_selected_elements);

                btn_correction.setBackgroundResource(R.drawable.btn_select);
                btn_replacement.setBackgroundResource(R.drawable.btn_non_select);
                btn_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_to_be_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_Corrected.setBackgroundResource(R.drawable.btn_non_select);
                btn_element_ok.setBackgroundResource(R.drawable.btn_non_select);
                partListData.get(itemPosition).f_correction_cd = 0;
            }else
            if (v.getId() == R.id.btn_replacement){
                // Mirrors the correction branch but shows the replacement panel instead. It
                // likewise clears any earlier choice to code 0, so switching tabs never leaves an
                // earlier code on the entry.
                v_btn_separator.setVisibility(View.VISIBLE);
                ll_correction_buttons.setVisibility(View.GONE);
                ll_replacement_buttons.setVisibility(View.VISIBLE);


                ll_checklist_element.setBackgroundResource(R.drawable.non_selected_elements);

                btn_correction.setBackgroundResource(R.drawable.btn_non_select);
                btn_replacement.setBackgroundResource(R.drawable.btn_select);
                btn_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_to_be_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_Corrected.setBackgroundResource(R.drawable.btn_non_select);
                btn_element_ok.setBackgroundResource(R.drawable.btn_non_select);
                partListData.get(itemPosition).f_correction_cd = 0;
            }else
            if (v.getId() == R.id.btn_replaced){

                // The four status branches leave both tab buttons and panel visibility untouched.
                // They only swap highlights among the status buttons, mark the row with
                // selected_elements and store a code: Replaced 4, To be replaced 3, Corrected 2,
                // Element OK 1.
                ll_checklist_element.setBackgroundResource(R.drawable.selected_elements);

                btn_replaced.setBackgroundResource(R.drawable.btn_green_border_oval_selected);
                btn_to_be_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_Corrected.setBackgroundResource(R.drawable.btn_non_select);
                btn_element_ok.setBackgroundResource(R.drawable.btn_non_select);
                partListData.get(itemPosition).f_correction_cd = 4;
            }else
            if (v.getId() == R.id.btn_to_be_replaced){
                ll_checklist_element.setBackgroundResource(R.drawable.selected_elements);

                btn_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_to_be_replaced.setBackgroundResource(R.drawable.btn_green_border_oval_selected);
                btn_Corrected.setBackgroundResource(R.drawable.btn_non_select);
                btn_element_ok.setBackgroundResource(R.drawable.btn_non_select);
                partListData.get(itemPosition).f_correction_cd = 3;
            }else
            if (v.getId() == R.id.btn_Corrected){
                ll_checklist_element.setBackgroundResource(R.drawable.selected_elements);

                btn_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_to_be_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_Corrected.setBackgroundResource(R.drawable.btn_green_border_oval_selected);
                btn_element_ok.setBackgroundResource(R.drawable.btn_non_select);
                partListData.get(itemPosition).f_correction_cd = 2;
            }else
            if (v.getId() == R.id.btn_element_ok){
                ll_checklist_element.setBackgroundResource(R.drawable.selected_elements);

                btn_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_to_be_replaced.setBackgroundResource(R.drawable.btn_non_select);
                btn_Corrected.setBackgroundResource(R.drawable.btn_non_select);
                btn_element_ok.setBackgroundResource(R.drawable.btn_green_border_oval_selected);
                partListData.get(itemPosition).f_correction_cd = 1;
            }

        }
    }


    @Override
    public PartListAdapterBack.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params, while RecyclerView itself adds the view.
        View v1 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checklist_element, parent, false);

        PartListAdapterBack.MyViewHolder vhUser = new PartListAdapterBack.MyViewHolder(v1,viewType);
        // The holder constructor does not receive the list, so it is set here before the holder is
        // returned and before it can receive any click.
        vhUser.partListData = partListData;
        return vhUser;

    }

    @Override
    public void onBindViewHolder(final PartListAdapterBack.MyViewHolder holder, final int position) {

        // Only the label is bound. The row reads as serial number, a period, two spaces and part
        // name; for example, 3 and Bumper give "3.  Bumper".
        holder.element_name.setText(partListData.get(position).m_sr_no  + ".  " + partListData.get(position).hul_part_name);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so entries added or removed elsewhere show up only after the
        // adapter is notified.
        return partListData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, and RecyclerView reuses a
        // holder only for items of a matching type. A holder is therefore rebound only to the same
        // position and keeps the highlights and panel state that onBindViewHolder does not
        // restore.
        return position;
    }


}
