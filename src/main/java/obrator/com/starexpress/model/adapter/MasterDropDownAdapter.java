/*
 * Backs a Spinner with PickupTicketListData entries, showing each ticket number in the row layout
 * given to the constructor, for both the closed spinner and its drop-down. Lookup helpers search
 * the same list by system code or by name and return indexes or names for setting and reading the
 * selection. Index 0 is drawn grey as the placeholder entry, and the index lookups fall back to 0
 * when nothing matches.
 */
package obrator.com.starexpress.model.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

import obrator.com.starexpress.R;
import obrator.com.starexpress.model.PickupTicketListData;
import obrator.com.starexpress.util.staticUtilsMethods;

public class MasterDropDownAdapter extends ArrayAdapter<PickupTicketListData> {

    private int rowResourceId = 0;
    public int selectedIndex = -1;
    ArrayList<PickupTicketListData> masterDropDown = null;
    Context mContext;

    /**
     * distAdapter is the row layout id; it must contain a TextView with id txtSpnAdpt for
     * getCustomView to fill.
     */
    public MasterDropDownAdapter(final Context context, int distAdapter, ArrayList<PickupTicketListData> masterDropDownCollection) {
        super(context, distAdapter, masterDropDownCollection);
        this.masterDropDown = masterDropDownCollection;
        this.rowResourceId = distAdapter;
        this.mContext = context;
    }

    public PickupTicketListData GetValueAtIndex(int position) {
        return masterDropDown.get(position);
    }

    /**
     * A linear scan that returns the first match; with no match it returns 0, the greyed first
     * entry, so a caller cannot tell a miss from a match at index 0.
     */
    public int GetSelectedPositionByID(int id) {
        for (int i = 0; i < masterDropDown.size(); i++) {
            if (masterDropDown.get(i).m_sys_cd == id)
                return i;
        }
        return 0;
    }

    /**
     * Objects.equals lets a null name match a null value without throwing.
     */
    public int GetSelectedPositionByName(String value) {
        for (int i = 0; i < masterDropDown.size(); i++) {
            if (Objects.equals(masterDropDown.get(i).m_name, value))
                return i;
        }
        return 0;
    }

    /**
     * Returns the empty string when no entry has that code.
     */
    public String GetValueByID(int id) {
        for (int i = 0; i < masterDropDown.size(); i++) {
            if (masterDropDown.get(i).m_sys_cd == id)
                return masterDropDown.get(i).m_name;
        }
        return "";
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    /**
     * Reuses convertView when one is given and inflates the row only for a new view; the try block
     * logs any failure, such as a position past the end of the list, and still returns the view.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View mySpinner = convertView;
        if (mySpinner == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mySpinner = vi.inflate(rowResourceId, null);
        }

        try {
            PickupTicketListData techVo = masterDropDown.get(position);
            TextView txt = (TextView) mySpinner.findViewById(R.id.txtSpnAdpt);
            txt.setText(techVo.m_tckt_no);
            // the first entry is a placeholder and is shown greyed out
            if (position == 0) {
                txt.setTextColor(Color.GRAY);
            } else {
                txt.setTextColor(Color.BLACK);
            }
            // The size is in scaled pixels, the default unit of TextView.setTextSize.
            txt.setTextSize(14);
        } catch (Exception ex) {
            staticUtilsMethods.LogIt("MasterDropDownAdapter-getView: "+staticUtilsMethods.getStackTrace(ex));
        }
        return mySpinner;
    }
}
