/*
 * Connects RegistrationActivity's annotated view fields to the views under a root, and disconnects
 * them again. The constructor looks up each view by id and assigns it to the matching field.
 * unbind sets every field to null and drops the activity, so it can run only once per binding.
 */
package pl.cysator.deepandroid.registration;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.cysator.deepandroid.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is missing under source. A
    // layout lacking any of these ten views therefore fails at binding time, not at first use.
    target.loginEt = Utils.findRequiredViewAsType(source, R.id.login_et, "field 'loginEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_il, "field 'passwordInputLayout'", TextInputLayout.class);
    target.loginInputLayout = Utils.findRequiredViewAsType(source, R.id.login_il, "field 'loginInputLayout'", TextInputLayout.class);
    target.registerButtonTv = Utils.findRequiredViewAsType(source, R.id.register_button_tv, "field 'registerButtonTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_transparent, "field 'toolbar'", Toolbar.class);
    target.policyCheckBox = Utils.findRequiredViewAsType(source, R.id.policyCheckBox, "field 'policyCheckBox'", CheckBox.class);
    target.policyTextView = Utils.findRequiredViewAsType(source, R.id.policyTextView, "field 'policyTextView'", TextView.class);
    target.dataProcessCheckBox = Utils.findRequiredViewAsType(source, R.id.dataProcessCheckBox, "field 'dataProcessCheckBox'", CheckBox.class);
    target.ageConfirmationCheckBox = Utils.findRequiredViewAsType(source, R.id.ageConfirmationCheckBox, "field 'ageConfirmationCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEt = null;
    target.passwordEt = null;
    target.passwordInputLayout = null;
    target.loginInputLayout = null;
    target.registerButtonTv = null;
    target.toolbar = null;
    target.policyCheckBox = null;
    target.policyTextView = null;
    target.dataProcessCheckBox = null;
    target.ageConfirmationCheckBox = null;
  }
}
