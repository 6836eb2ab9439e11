/*
 * Connects a fragment to the views of its already-inflated layout by looking up each view in the
 * root passed to the constructor and storing it in the matching field of the target fragment.
 * Views that respond to taps also get a debouncing click listener, and all of those listeners
 * forward to the same target.onClick(View). The binding keeps its own reference to each view that
 * has a listener, so unbind() can detach it later. The call order is fixed: construct once after
 * the layout exists, then call unbind() exactly once when the views go away.
 */
package obrator.com.starexpress.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import obrator.com.starexpress.R;

/**
 * Implements Unbinder so the owning fragment can keep this object and later release every view
 * reference and click listener with a single unbind() call.
 */
public class InstallationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is non-null from construction until unbind(), and
   * unbind() uses null here to mark that it has already run.
   */
  private InstallationFragment target;

  /**
   * Each view field below holds one view that got a click listener in the constructor. It is kept
   * only so unbind() can remove that listener. Views without listeners are stored only on the
   * target, never here.
   */
  private View view7f0900c5;

  private View view7f090339;

  private View view7f0902be;

  private View view7f090334;

  private View view7f0902bf;

  private View view7f090333;

  private View view7f0900f8;

  private View view7f0902a3;

  private View view7f0902eb;

  private View view7f0901d6;

  private View view7f0901d7;

  private View view7f0901d8;

  private View view7f0901d9;

  private View view7f0902ca;

  private View view7f0902cb;

  private View view7f0902cc;

  private View view7f0902cd;

  private View view7f09017f;

  private View view7f09018a;

  private View view7f09018c;

  private View view7f09018d;

  private View view7f09018e;

  private View view7f09018f;

  private View view7f090190;

  private View view7f090191;

  private View view7f090192;

  private View view7f090180;

  private View view7f090181;

  private View view7f090182;

  private View view7f090183;

  private View view7f090184;

  private View view7f090185;

  private View view7f090186;

  private View view7f090187;

  private View view7f090188;

  private View view7f090189;

  private View view7f09018b;

  private View view7f0903e1;

  private View view7f090247;

  private View view7f09000a;

  private View view7f0902b9;

  private View view7f09009d;

  /**
   * Every lookup is required. If source lacks any of these ids, or a view has an incompatible
   * class, the Utils call throws IllegalStateException and the description string names the field.
   * Binding then stops partway, so the target is left with only the fields assigned before the
   * failure. source must therefore be the root of the fragment's inflated layout, not an arbitrary
   * child view.
   */
  public InstallationFragment_ViewBinding(final InstallationFragment target, View source) {
    this.target = target;

    // Scratch variable reused by each click-bound view: it holds the untyped result so the same
    // object can be cast for the target and also kept in a field for unbind().
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // need no listener and so need no local reference.
    target.installation_view = Utils.findRequiredViewAsType(source, R.id.installation_view, "field 'installation_view'", RecyclerView.class);
    // Click-bound views take two steps. findRequiredView returns a plain View that can receive the
    // listener and be stored, then castView produces the typed reference for the target field.
    view = Utils.findRequiredView(source, R.id.client, "field 'client' and method 'onClick'");
    target.client = Utils.castView(view, R.id.client, "field 'client'", TextView.class);
    view7f0900c5 = view;
    // The anonymous listener captures the final target parameter, so the view holds a path back to
    // the fragment until unbind() clears the listener. DebouncingOnClickListener drops a further
    // click that arrives before its pending re-enable runs, so a quick double tap reaches doClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-bound view calls the same onClick with the tapped view as its argument. The
        // fragment must tell the sources apart from that view, and adding a new clickable view
        // requires handling it there.
        target.onClick(p0);
      }
    });
    // Lookup only, with no listener, so this view has no entry among the binding's own fields.
    target.jobticket = Utils.findRequiredViewAsType(source, R.id.jobticket, "field 'jobticket'", TextView.class);
    // Same two-step pattern as client. The listener again forwards to the shared onClick.
    view = Utils.findRequiredView(source, R.id.store, "field 'store' and method 'onClick'");
    target.store = Utils.castView(view, R.id.store, "field 'store'", TextView.class);
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next five lookups are plain bindings. The EditText ones use the stricter type, so the
    // layout must supply an EditText or a subclass at those ids.
    target.storeStatus = Utils.findRequiredViewAsType(source, R.id.storeStatus, "field 'storeStatus'", TextView.class);
    target.deployed_by = Utils.findRequiredViewAsType(source, R.id.deployed_by, "field 'deployed_by'", EditText.class);
    target.mobile_no = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mobile_no'", EditText.class);
    target.store_incharge_name = Utils.findRequiredViewAsType(source, R.id.store_incharge_name, "field 'store_incharge_name'", EditText.class);
    target.store_incharge_mobile = Utils.findRequiredViewAsType(source, R.id.store_incharge_mobile, "field 'store_incharge_mobile'", EditText.class);
    // remark is typed as TextView but is still clickable, so taps on it reach onClick like the
    // buttons do.
    view = Utils.findRequiredView(source, R.id.remark, "field 'remark' and method 'onClick'");
    target.remark = Utils.castView(view, R.id.remark, "field 'remark'", TextView.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This ImageView and remarkIMg below are clickable images. They follow the same find, cast,
    // store and listen sequence as the text views.
    view = Utils.findRequiredView(source, R.id.statusIMg, "field 'statusIMg' and method 'onClick'");
    target.statusIMg = Utils.castView(view, R.id.statusIMg, "field 'statusIMg'", ImageView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remarkIMg, "field 'remarkIMg' and method 'onClick'");
    target.remarkIMg = Utils.castView(view, R.id.remarkIMg, "field 'remarkIMg'", ImageView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers and a title bound without listeners. The fragment can show or hide whole sections
    // through the LinearLayout references.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deployment_details = Utils.findRequiredViewAsType(source, R.id.deployment_details, "field 'deployment_details'", LinearLayout.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LinearLayout.class);
    // status and the two date fields below are clickable TextViews. Their taps are delivered to
    // onClick rather than opening editing directly.
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deployment_date, "field 'deployment_date' and method 'onClick'");
    target.deployment_date = Utils.castView(view, R.id.deployment_date, "field 'deployment_date'", TextView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planing_date, "field 'planing_date' and method 'onClick'");
    target.planing_date = Utils.castView(view, R.id.planing_date, "field 'planing_date'", TextView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ten LinearLayout lookups with no listeners. Because none is stored in a binding field,
    // unbind() only clears their references on the target.
    target.moreImage1 = Utils.findRequiredViewAsType(source, R.id.moreImage1, "field 'moreImage1'", LinearLayout.class);
    target.moreImage2 = Utils.findRequiredViewAsType(source, R.id.moreImage2, "field 'moreImage2'", LinearLayout.class);
    target.moreImage3 = Utils.findRequiredViewAsType(source, R.id.moreImage3, "field 'moreImage3'", LinearLayout.class);
    target.moreImage4 = Utils.findRequiredViewAsType(source, R.id.moreImage4, "field 'moreImage4'", LinearLayout.class);
    target.moreImage5 = Utils.findRequiredViewAsType(source, R.id.moreImage5, "field 'moreImage5'", LinearLayout.class);
    target.moreImage6 = Utils.findRequiredViewAsType(source, R.id.moreImage6, "field 'moreImage6'", LinearLayout.class);
    target.moreImage7 = Utils.findRequiredViewAsType(source, R.id.moreImage7, "field 'moreImage7'", LinearLayout.class);
    target.moreImage8 = Utils.findRequiredViewAsType(source, R.id.moreImage8, "field 'moreImage8'", LinearLayout.class);
    target.moreImage9 = Utils.findRequiredViewAsType(source, R.id.moreImage9, "field 'moreImage9'", LinearLayout.class);
    target.moreImage10 = Utils.findRequiredViewAsType(source, R.id.moreImage10, "field 'moreImage10'", LinearLayout.class);
    // The search Button follows the same pattern. Its listener is the ninth one stored so far, in
    // the view field declared ninth.
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'onClick'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", Button.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This block binds a run of detail fields without listeners. et_internal_remark must be an
    // EditText; the rest accept any TextView.
    target.storage_details = Utils.findRequiredViewAsType(source, R.id.storage_details, "field 'storage_details'", LinearLayout.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", TextView.class);
    target.ticketNo = Utils.findRequiredViewAsType(source, R.id.ticketNo, "field 'ticketNo'", TextView.class);
    target.storName = Utils.findRequiredViewAsType(source, R.id.storName, "field 'storName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.locality = Utils.findRequiredViewAsType(source, R.id.locality, "field 'locality'", TextView.class);
    target.elementName = Utils.findRequiredViewAsType(source, R.id.elementName, "field 'elementName'", TextView.class);
    target.quty_no = Utils.findRequiredViewAsType(source, R.id.quty_no, "field 'quty_no'", TextView.class);
    target.deployment_dates = Utils.findRequiredViewAsType(source, R.id.deployment_dates, "field 'deployment_dates'", TextView.class);
    target.et_internal_remark = Utils.findRequiredViewAsType(source, R.id.et_internal_remark, "field 'et_internal_remark'", EditText.class);
    target.imagesView = Utils.findRequiredViewAsType(source, R.id.imagesView, "field 'imagesView'", RelativeLayout.class);
    // The lhs and rhs views come in pairs. The TextView of each pair is plain, while its companion
    // ImageView gets a click listener and a binding field. There are four lhs pairs followed by
    // four rhs pairs.
    target.lhsView = Utils.findRequiredViewAsType(source, R.id.lhsView, "field 'lhsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lhsViewImg, "field 'lhsViewImg' and method 'onClick'");
    target.lhsViewImg = Utils.castView(view, R.id.lhsViewImg, "field 'lhsViewImg'", ImageView.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second lhs pair, bound the same way as the first.
    target.lhsView1 = Utils.findRequiredViewAsType(source, R.id.lhsView1, "field 'lhsView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lhsViewImg1, "field 'lhsViewImg1' and method 'onClick'");
    target.lhsViewImg1 = Utils.castView(view, R.id.lhsViewImg1, "field 'lhsViewImg1'", ImageView.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lhsView2 = Utils.findRequiredViewAsType(source, R.id.lhsView2, "field 'lhsView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lhsViewImg2, "field 'lhsViewImg2' and method 'onClick'");
    target.lhsViewImg2 = Utils.castView(view, R.id.lhsViewImg2, "field 'lhsViewImg2'", ImageView.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lhsView3 = Utils.findRequiredViewAsType(source, R.id.lhsView3, "field 'lhsView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lhsViewImg3, "field 'lhsViewImg3' and method 'onClick'");
    target.lhsViewImg3 = Utils.castView(view, R.id.lhsViewImg3, "field 'lhsViewImg3'", ImageView.class);
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rhs pairs repeat the lhs layout. Each image listener is stored in its own field so
    // unbind() can release it.
    target.rhsView = Utils.findRequiredViewAsType(source, R.id.rhsView, "field 'rhsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rhsViewImg, "field 'rhsViewImg' and method 'onClick'");
    target.rhsViewImg = Utils.castView(view, R.id.rhsViewImg, "field 'rhsViewImg'", ImageView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rhsView1 = Utils.findRequiredViewAsType(source, R.id.rhsView1, "field 'rhsView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rhsViewImg1, "field 'rhsViewImg1' and method 'onClick'");
    target.rhsViewImg1 = Utils.castView(view, R.id.rhsViewImg1, "field 'rhsViewImg1'", ImageView.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third rhs pair, same structure as the others.
    target.rhsView2 = Utils.findRequiredViewAsType(source, R.id.rhsView2, "field 'rhsView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rhsViewImg2, "field 'rhsViewImg2' and method 'onClick'");
    target.rhsViewImg2 = Utils.castView(view, R.id.rhsViewImg2, "field 'rhsViewImg2'", ImageView.class);
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rhsView3 = Utils.findRequiredViewAsType(source, R.id.rhsView3, "field 'rhsView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rhsViewImg3, "field 'rhsViewImg3' and method 'onClick'");
    target.rhsViewImg3 = Utils.castView(view, R.id.rhsViewImg3, "field 'rhsViewImg3'", ImageView.class);
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_dploy_qnty is cast to TextView. castView accepts any subclass of the requested type, so
    // an EditText at that id also satisfies this lookup.
    target.tv_ticketNo = Utils.findRequiredViewAsType(source, R.id.tv_ticketNo, "field 'tv_ticketNo'", TextView.class);
    target.et_dploy_qnty = Utils.findRequiredViewAsType(source, R.id.et_dploy_qnty, "field 'et_dploy_qnty'", TextView.class);
    // Twenty clickable ImageViews, img1 through img20, follow. The binding field names do not rise
    // in img order (img10 is stored right after img9 but in a field whose name sorts lower), so
    // when editing, match each field to its view by the assignment line, not by name.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onClick'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for img5. Every img view shares the single onClick entry point.
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onClick'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onClick'");
    target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img7 follows the same pattern.
    view = Utils.findRequiredView(source, R.id.img7, "field 'img7' and method 'onClick'");
    target.img7 = Utils.castView(view, R.id.img7, "field 'img7'", ImageView.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img8, "field 'img8' and method 'onClick'");
    target.img8 = Utils.castView(view, R.id.img8, "field 'img8'", ImageView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img9, "field 'img9' and method 'onClick'");
    target.img9 = Utils.castView(view, R.id.img9, "field 'img9'", ImageView.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img10, "field 'img10' and method 'onClick'");
    target.img10 = Utils.castView(view, R.id.img10, "field 'img10'", ImageView.class);
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img11, "field 'img11' and method 'onClick'");
    target.img11 = Utils.castView(view, R.id.img11, "field 'img11'", ImageView.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img12 follows the same pattern.
    view = Utils.findRequiredView(source, R.id.img12, "field 'img12' and method 'onClick'");
    target.img12 = Utils.castView(view, R.id.img12, "field 'img12'", ImageView.class);
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img13, "field 'img13' and method 'onClick'");
    target.img13 = Utils.castView(view, R.id.img13, "field 'img13'", ImageView.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img14, "field 'img14' and method 'onClick'");
    target.img14 = Utils.castView(view, R.id.img14, "field 'img14'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img15, "field 'img15' and method 'onClick'");
    target.img15 = Utils.castView(view, R.id.img15, "field 'img15'", ImageView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img16 follows the same pattern.
    view = Utils.findRequiredView(source, R.id.img16, "field 'img16' and method 'onClick'");
    target.img16 = Utils.castView(view, R.id.img16, "field 'img16'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img17, "field 'img17' and method 'onClick'");
    target.img17 = Utils.castView(view, R.id.img17, "field 'img17'", ImageView.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img18, "field 'img18' and method 'onClick'");
    target.img18 = Utils.castView(view, R.id.img18, "field 'img18'", ImageView.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img19, "field 'img19' and method 'onClick'");
    target.img19 = Utils.castView(view, R.id.img19, "field 'img19'", ImageView.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img20 is the last image in the run. Its binding field is assigned here even though its name
    // sorts between those of img19 and img3.
    view = Utils.findRequiredView(source, R.id.img20, "field 'img20' and method 'onClick'");
    target.img20 = Utils.castView(view, R.id.img20, "field 'img20'", ImageView.class);
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the RecyclerView reference is bound here. No adapter or layout manager is set by this
    // class.
    target.more_grid_image = Utils.findRequiredViewAsType(source, R.id.more_grid_image, "field 'more_grid_image'", RecyclerView.class);
    // update and moreImg are Buttons, so the layout must supply Button instances or subclasses at
    // these ids.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", Button.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreImg, "field 'moreImg' and method 'onClick'");
    target.moreImg = Utils.castView(view, R.id.moreImg, "field 'moreImg'", Button.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scan image view is click-bound like the other ImageViews.
    view = Utils.findRequiredView(source, R.id.IV_scanbarcode, "field 'IV_scanbarcode' and method 'onClick'");
    target.IV_scanbarcode = Utils.castView(view, R.id.IV_scanbarcode, "field 'IV_scanbarcode'", ImageView.class);
    view7f09000a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label TextViews and their EditText inputs are bound in pairs, followed by the remark input,
    // label and container. None of them gets a listener.
    target.so_no_txt = Utils.findRequiredViewAsType(source, R.id.so_no_txt, "field 'so_no_txt'", TextView.class);
    target.so_no = Utils.findRequiredViewAsType(source, R.id.so_no, "field 'so_no'", EditText.class);
    target.so_name_txt = Utils.findRequiredViewAsType(source, R.id.so_name_txt, "field 'so_name_txt'", TextView.class);
    target.so_name = Utils.findRequiredViewAsType(source, R.id.so_name, "field 'so_name'", EditText.class);
    target.sgc_no_txt = Utils.findRequiredViewAsType(source, R.id.sgc_no_txt, "field 'sgc_no_txt'", TextView.class);
    target.sgc_no = Utils.findRequiredViewAsType(source, R.id.sgc_no, "field 'sgc_no'", EditText.class);
    target.permission_remark_txt = Utils.findRequiredViewAsType(source, R.id.permission_remark_txt, "field 'permission_remark_txt'", TextView.class);
    target.permission_remark = Utils.findRequiredViewAsType(source, R.id.permission_remark, "field 'permission_remark'", EditText.class);
    target.remark_edittext = Utils.findRequiredViewAsType(source, R.id.remark_edittext, "field 'remark_edittext'", EditText.class);
    target.remark_txt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'remark_txt'", TextView.class);
    target.remark_layout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", LinearLayout.class);
    // ref_document_id is a clickable TextView and is stored for unbind() like the rest.
    view = Utils.findRequiredView(source, R.id.ref_document_id, "field 'ref_document_id' and method 'onClick'");
    target.ref_document_id = Utils.castView(view, R.id.ref_document_id, "field 'ref_document_id'", TextView.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_start is the last view given a listener, so its field is also the last one detached in
    // unbind().
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onClick'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", Button.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These final three lookups have no listeners. et_ReName is requested as TextView, so any
    // TextView subclass there binds.
    target.ll_fe_re_code = Utils.findRequiredViewAsType(source, R.id.ll_fe_re_code, "field 'll_fe_re_code'", LinearLayout.class);
    target.et_FeCode = Utils.findRequiredViewAsType(source, R.id.et_FeCode, "field 'et_FeCode'", EditText.class);
    target.et_ReName = Utils.findRequiredViewAsType(source, R.id.et_ReName, "field 'et_ReName'", TextView.class);
  }

  /**
   * Must be called once, after the fragment's views are no longer in use. It releases both
   * directions of reference: from the fragment to its views and from the views, through their
   * listeners, back to the fragment.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after the binding's own reference
    // is dropped.
    InstallationFragment target = this.target;
    // A second unbind() call fails here instead of dereferencing null listeners further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other work, so if a later step throws, a retry still
    // reports that the bindings were already cleared.
    this.target = null;

    // Every view field assigned in the constructor is set to null on the fragment. Fragment code
    // that touches these fields after unbind() will therefore get a NullPointerException instead
    // of using views that are no longer shown.
    target.installation_view = null;
    target.client = null;
    target.jobticket = null;
    target.store = null;
    target.storeStatus = null;
    target.deployed_by = null;
    target.mobile_no = null;
    target.store_incharge_name = null;
    target.store_incharge_mobile = null;
    target.remark = null;
    target.statusIMg = null;
    target.remarkIMg = null;
    target.title = null;
    target.deployment_details = null;
    target.form = null;
    target.status = null;
    target.deployment_date = null;
    target.planing_date = null;
    target.moreImage1 = null;
    target.moreImage2 = null;
    target.moreImage3 = null;
    target.moreImage4 = null;
    target.moreImage5 = null;
    target.moreImage6 = null;
    target.moreImage7 = null;
    target.moreImage8 = null;
    target.moreImage9 = null;
    target.moreImage10 = null;
    target.searchButton = null;
    target.storage_details = null;
    target.clientName = null;
    target.ticketNo = null;
    target.storName = null;
    target.address = null;
    target.locality = null;
    target.elementName = null;
    target.quty_no = null;
    target.deployment_dates = null;
    target.et_internal_remark = null;
    target.imagesView = null;
    // The lhs and rhs TextViews and ImageViews are cleared in the same order they were bound.
    target.lhsView = null;
    target.lhsViewImg = null;
    target.lhsView1 = null;
    target.lhsViewImg1 = null;
    target.lhsView2 = null;
    target.lhsViewImg2 = null;
    target.lhsView3 = null;
    target.lhsViewImg3 = null;
    target.rhsView = null;
    target.rhsViewImg = null;
    target.rhsView1 = null;
    target.rhsViewImg1 = null;
    target.rhsView2 = null;
    target.rhsViewImg2 = null;
    target.rhsView3 = null;
    target.rhsViewImg3 = null;
    target.tv_ticketNo = null;
    target.et_dploy_qnty = null;
    // The twenty image references are cleared. Their listeners are removed separately below
    // through the binding's own fields.
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.img7 = null;
    target.img8 = null;
    target.img9 = null;
    target.img10 = null;
    target.img11 = null;
    target.img12 = null;
    target.img13 = null;
    target.img14 = null;
    target.img15 = null;
    target.img16 = null;
    target.img17 = null;
    target.img18 = null;
    target.img19 = null;
    target.img20 = null;
    target.more_grid_image = null;
    target.update = null;
    target.moreImg = null;
    target.IV_scanbarcode = null;
    target.so_no_txt = null;
    target.so_no = null;
    target.so_name_txt = null;
    target.so_name = null;
    target.sgc_no_txt = null;
    target.sgc_no = null;
    target.permission_remark_txt = null;
    target.permission_remark = null;
    target.remark_edittext = null;
    target.remark_txt = null;
    target.remark_layout = null;
    target.ref_document_id = null;
    target.btn_start = null;
    target.ll_fe_re_code = null;
    target.et_FeCode = null;
    target.et_ReName = null;

    // Each stored listener captures the fragment, so clearing it breaks the view-to-fragment link.
    // Each field is then nulled so this binding holds no views either. These fields are non-null
    // here because a constructor that returns normally has assigned all of them.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    // From here the img1 through img20 listeners are detached, following the same field sequence
    // as their assignment rather than name order.
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f09000a.setOnClickListener(null);
    view7f09000a = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    // Last listener removed. After this the binding holds no references and cannot be reused.
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
  }
}
