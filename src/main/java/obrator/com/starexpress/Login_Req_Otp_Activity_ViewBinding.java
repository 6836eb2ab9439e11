/*
 * Wires Login_Req_Otp_Activity to its layout: each bound field is looked up by id under a root
 * view and cast to its type. The three buttons get click listeners that forward to target.onClick.
 * Those button views are kept so unbind can detach their listeners and null the target's fields,
 * and unbind may run only once.
 */
package obrator.com.starexpress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Login_Req_Otp_Activity_ViewBinding implements Unbinder {
  private Login_Req_Otp_Activity target;

  private View view7f090081;

  private View view7f090084;

  private View view7f090085;

  public Login_Req_Otp_Activity_ViewBinding(Login_Req_Otp_Activity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public Login_Req_Otp_Activity_ViewBinding(final Login_Req_Otp_Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent or the view has another type, so the layout and
    // the field types must match.
    view = Utils.findRequiredView(source, R.id.btnGetOTP, "field 'btnGetOTP' and method 'onClick'");
    target.btnGetOTP = Utils.castView(view, R.id.btnGetOTP, "field 'btnGetOTP'", Button.class);
    view7f090081 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_contact_tologin = Utils.findRequiredViewAsType(source, R.id.user_contact_tologin, "field 'user_contact_tologin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLoginUserNPass, "field 'btnLoginUserNPass' and method 'onClick'");
    target.btnLoginUserNPass = Utils.castView(view, R.id.btnLoginUserNPass, "field 'btnLoginUserNPass'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_OTP = Utils.findRequiredViewAsType(source, R.id.et_OTP, "field 'et_OTP'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOTP, "field 'btnOTP' and method 'onClick'");
    target.btnOTP = Utils.castView(view, R.id.btnOTP, "field 'btnOTP'", Button.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login_Req_Otp_Activity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetOTP = null;
    target.user_contact_tologin = null;
    target.btnLoginUserNPass = null;
    target.et_OTP = null;
    target.btnOTP = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
