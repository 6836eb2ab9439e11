/*
 * Connects InstallationApprovalTicketDetails to its layout. The constructor looks up each view by
 * id and stores it in the activity's matching field. It also hooks the reference document, approve
 * and reject views to the activity's onClick through debouncing listeners. The one-argument
 * constructor searches from the activity window's decor view. unbind reverses all of this and may
 * run only once.
 */
package obrator.com.starexpress.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import obrator.com.starexpress.R;

public class InstallationApprovalTicketDetails_ViewBinding implements Unbinder {
  private InstallationApprovalTicketDetails target;

  /**
   * These three fields keep the views that received click listeners, so unbind can detach them.
   */
  private View view7f0902b8;

  private View view7f09007f;

  private View view7f090086;

  public InstallationApprovalTicketDetails_ViewBinding(InstallationApprovalTicketDetails target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched from there.
    this(target, target.getWindow().getDecorView());
  }

  public InstallationApprovalTicketDetails_ViewBinding(final InstallationApprovalTicketDetails target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain every bound id with the expected class.
    target.ticketNo = Utils.findRequiredViewAsType(source, R.id.ticketNo, "field 'ticketNo'", TextView.class);
    target.jobName = Utils.findRequiredViewAsType(source, R.id.jobName, "field 'jobName'", TextView.class);
    target.reName = Utils.findRequiredViewAsType(source, R.id.reName, "field 'reName'", TextView.class);
    target.creName = Utils.findRequiredViewAsType(source, R.id.creName, "field 'creName'", TextView.class);
    target.storeCity = Utils.findRequiredViewAsType(source, R.id.storeCity, "field 'storeCity'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.sgcNo = Utils.findRequiredViewAsType(source, R.id.sgcNo, "field 'sgcNo'", TextView.class);
    target.deployDate = Utils.findRequiredViewAsType(source, R.id.deployDate, "field 'deployDate'", TextView.class);
    target.textRole = Utils.findRequiredViewAsType(source, R.id.textRole, "field 'textRole'", TextView.class);
    target.totalQuantity = Utils.findRequiredViewAsType(source, R.id.totalQuantity, "field 'totalQuantity'", TextView.class);
    // refDoc is looked up once and used both as a field and as a click source. The description
    // string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.refDoc, "field 'refDoc' and method 'onClick'");
    target.refDoc = Utils.castView(view, R.id.refDoc, "field 'refDoc'", TextView.class);
    view7f0902b8 = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click's reset
    // has run on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.grid_image = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'grid_image'", RecyclerView.class);
    target.linear_ref_doc = Utils.findRequiredViewAsType(source, R.id.linear_ref_doc, "field 'linear_ref_doc'", LinearLayout.class);
    target.creStatus = Utils.findRequiredViewAsType(source, R.id.creStatus, "field 'creStatus'", TextView.class);
    target.reStatus = Utils.findRequiredViewAsType(source, R.id.reStatus, "field 'reStatus'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The buttons are bound only for clicks and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.btnApprove, "method 'onClick'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReject, "method 'onClick'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstallationApprovalTicketDetails target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the null check above catches any repeated call.
    this.target = null;

    target.ticketNo = null;
    target.jobName = null;
    target.reName = null;
    target.creName = null;
    target.storeCity = null;
    target.storeName = null;
    target.sgcNo = null;
    target.deployDate = null;
    target.textRole = null;
    target.totalQuantity = null;
    target.refDoc = null;
    target.remarks = null;
    target.grid_image = null;
    target.linear_ref_doc = null;
    target.creStatus = null;
    target.reStatus = null;
    target.status = null;

    // Removing the listeners stops the views from holding references that lead back to the
    // activity.
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
