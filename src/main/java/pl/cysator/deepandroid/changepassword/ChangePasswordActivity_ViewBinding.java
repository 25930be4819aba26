/*
 * Connects each @BindView field of ChangePasswordActivity to its view in the layout and clears
 * those fields again on unbind. The one-argument constructor searches the activity's whole window.
 * The two-argument constructor does the lookups against any given root view. After the single
 * unbind call, the instance holds no target and a second call fails.
 */
package pl.cysator.deepandroid.changepassword;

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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different class. The
    // quoted field name is used in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field passwordEt holds the new-password input, not the old one.
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'passwordEt'", EditText.class);
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
    target.newPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.new_password_il, "field 'newPasswordInputLayout'", TextInputLayout.class);
    target.oldPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.old_password_il, "field 'oldPasswordInputLayout'", TextInputLayout.class);
    target.changePasswordButtonTv = Utils.findRequiredViewAsType(source, R.id.change_password_button_tv, "field 'changePasswordButtonTv'", TextView.class);
    target.containerNewPassword = Utils.findRequiredViewAsType(source, R.id.container_new_password, "field 'containerNewPassword'", LinearLayout.class);
    target.containerSuccess = Utils.findRequiredViewAsType(source, R.id.container_success, "field 'containerSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields marks the binding as spent for any later call.
    this.target = null;

    target.toolbar = null;
    target.passwordEt = null;
    target.oldPasswordEt = null;
    target.newPasswordInputLayout = null;
    target.oldPasswordInputLayout = null;
    target.changePasswordButtonTv = null;
    target.containerNewPassword = null;
    target.containerSuccess = null;
  }
}
