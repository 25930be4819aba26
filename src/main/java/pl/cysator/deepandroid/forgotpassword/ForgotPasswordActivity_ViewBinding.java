/*
 * Binds the forgot-password activity's views to its fields and clears them again. The constructor
 * looks each id up under the given root, which defaults to the window's decor view, and assigns
 * the typed view to the matching field. unbind sets the fields to null and drops the target, so a
 * second unbind throws.
 */
package pl.cysator.deepandroid.forgotpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.cysator.deepandroid.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginEt = Utils.findRequiredViewAsType(source, R.id.login_et, "field 'loginEt'", EditText.class);
    target.loginInputLayout = Utils.findRequiredViewAsType(source, R.id.login_il, "field 'loginInputLayout'", TextInputLayout.class);
    target.resetPasswordButtonTv = Utils.findRequiredViewAsType(source, R.id.reset_password_button_tv, "field 'resetPasswordButtonTv'", TextView.class);
    target.containerReset = Utils.findRequiredViewAsType(source, R.id.container_reset, "field 'containerReset'", LinearLayout.class);
    target.containerSuccess = Utils.findRequiredViewAsType(source, R.id.container_success, "field 'containerSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields, so any later call
    // sees the bindings as already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loginEt = null;
    target.loginInputLayout = null;
    target.resetPasswordButtonTv = null;
    target.containerReset = null;
    target.containerSuccess = null;
  }
}
