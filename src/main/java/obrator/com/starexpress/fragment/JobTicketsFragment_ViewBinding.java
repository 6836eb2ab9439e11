package obrator.com.starexpress.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import obrator.com.starexpress.R;

/**
 * Binds the two pickers of JobTicketsFragment, each also routed to onClick; unbind reverses this.
 */
public class JobTicketsFragment_ViewBinding implements Unbinder {
  private JobTicketsFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   * Named view7f... after the id where public.xml pins its number, else after the id name.
   */
  private View view7f0900c5;

  private View view_jobticket;

  public JobTicketsFragment_ViewBinding(final JobTicketsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.client, "field 'client' and method 'onClick'");
    target.client = Utils.castView(view, R.id.client, "field 'client'", TextView.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobticket, "field 'jobticket' and method 'onClick'");
    target.jobticket = Utils.castView(view, R.id.jobticket, "field 'jobticket'", TextView.class);
    view_jobticket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.client = null;
    target.jobticket = null;

    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view_jobticket.setOnClickListener(null);
    view_jobticket = null;
  }
}
