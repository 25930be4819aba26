/*
 * Connects LoginActivity's view fields to the widgets in a view tree by resource id, and later
 * clears them. Each required lookup fails with a message naming the field when the id is missing
 * or the widget has another type, and unbind may run only once.
 */
package pl.cysator.deepandroid.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.cysator.deepandroid.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every widget in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginButtonTv = Utils.findRequiredViewAsType(source, R.id.login_button_tv, "field 'loginButtonTv'", TextView.class);
    target.forgotPasswordTv = Utils.findRequiredViewAsType(source, R.id.forgot_password_tv, "field 'forgotPasswordTv'", TextView.class);
    target.registerButtonTv = Utils.findRequiredViewAsType(source, R.id.register_button_tv, "field 'registerButtonTv'", TextView.class);
    target.loginEt = Utils.findRequiredViewAsType(source, R.id.login_et, "field 'loginEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_il, "field 'passwordInputLayout'", TextInputLayout.class);
    target.loginInputLayout = Utils.findRequiredViewAsType(source, R.id.login_il, "field 'loginInputLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind call hit this check and throw instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.loginButtonTv = null;
    target.forgotPasswordTv = null;
    target.registerButtonTv = null;
    target.loginEt = null;
    target.passwordEt = null;
    target.passwordInputLayout = null;
    target.loginInputLayout = null;
  }
}
