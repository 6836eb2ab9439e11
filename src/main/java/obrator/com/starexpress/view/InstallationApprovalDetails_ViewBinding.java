/*
 * Fills InstallationApprovalDetails' three view fields by looking up each id in a root view and
 * checking its type, and unbind sets them back to null. The one-argument constructor uses the
 * activity window's decor view as the root. unbind can succeed only once, because it clears target
 * and a second call finds it null.
 */
package obrator.com.starexpress.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import obrator.com.starexpress.R;

public class InstallationApprovalDetails_ViewBinding implements Unbinder {
  private InstallationApprovalDetails target;

  @UiThread
  public InstallationApprovalDetails_ViewBinding(InstallationApprovalDetails target) {
    // The decor view is the top of the activity's view tree, so every id in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallationApprovalDetails_ViewBinding(InstallationApprovalDetails target, View source) {
    this.target = target;

    // The quoted field description is used in the error message if the id is missing or the view
    // has a different type.
    target.recycler_ticket_list = Utils.findRequiredViewAsType(source, R.id.recycler_ticket_list, "field 'recycler_ticket_list'", RecyclerView.class);
    target.relative_empty = Utils.findRequiredViewAsType(source, R.id.relative_empty, "field 'relative_empty'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSGCNO, "field 'editSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallationApprovalDetails target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_ticket_list = null;
    target.relative_empty = null;
    target.editSearch = null;
  }
}
