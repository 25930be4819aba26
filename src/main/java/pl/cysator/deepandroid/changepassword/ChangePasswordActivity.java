/*
 * Lets the user change their password by typing the old and new passwords into two text fields,
 * which are bound from the layout. Each edit in either field and each tap on the button forwards
 * both current texts to the presenter. The presenter calls back through the ChangePasswordView
 * methods to enable the button, show a field error, or swap the form for the success layout. The
 * presenter is created with a resources provider and gets its data provider injected here, so it
 * is complete before any listener can call into it.
 */
package pl.cysator.deepandroid.changepassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseToolbarActivity;
import pl.cysator.deepandroid.general.AndroidResourcesProvider;
import pl.cysator.deepandroid.general.Utils;

public class ChangePasswordActivity extends BaseToolbarActivity<ChangePasswordView, ChangePasswordPresenter>
        implements ChangePasswordView, TextWatcher {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.new_password_et)
    EditText passwordEt;
    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.new_password_il)
    TextInputLayout newPasswordInputLayout;
    @BindView(R.id.old_password_il)
    TextInputLayout oldPasswordInputLayout;
    @BindView(R.id.change_password_button_tv)
    TextView changePasswordButtonTv;

    @BindView(R.id.container_new_password)
    LinearLayout containerNewPassword;
    @BindView(R.id.container_success)
    LinearLayout containerSuccess;

    @Override
    protected ChangePasswordPresenter createPresenter() {
        // The presenter reads error strings through this wrapper around the activity's resources.
        ChangePasswordPresenterImp presenterImp = new ChangePasswordPresenterImp(new AndroidResourcesProvider(getResources()));
        // Fills the presenter's @Inject field (its data provider) before it is returned. Skipping
        // this would leave the field null when a valid password is submitted.
        DeepApplication.getInstance().getComponent().inject(presenterImp);
        return presenterImp;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached only after super.onCreate, because they dereference the bound
        // view fields, which must be set by then.
        initListeners();
    }

    private void initListeners() {
        // The activity is the single TextWatcher for both fields, so a change in either one
        // triggers the same re-check of both values.
        passwordEt.addTextChangedListener(this);
        oldPasswordEt.addTextChangedListener(this);
        // Both texts are read when the tap happens, not captured earlier, so the presenter sees
        // exactly what is currently typed.
        changePasswordButtonTv.setOnClickListener(v -> getPresenter()
                .onChangePasswordClick(oldPasswordEt.getText().toString(), passwordEt.getText().toString()));
    }


    /* CHANGE PASSWORD VIEW */

    @Override
    public void showChangedSuccessLayout() {
        containerNewPassword.setVisibility(View.GONE);
        containerSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOldPasswordFieldError(String message) {
        // Clearing first means at most one field shows an error, even if the other field failed on
        // an earlier submit.
        clearErrors();
        oldPasswordInputLayout.setError(message);
    }

    @Override
    public void showNewPasswordFieldError(String message) {
        clearErrors();
        newPasswordInputLayout.setError(message);
    }

    @Override
    public void changePasswordButtonState(boolean isEnabled) {
        // The presenter drives this from onPasswordFormsChanged, so the button follows whether
        // both fields are non-empty.
        changePasswordButtonTv.setEnabled(isEnabled);
    }

    @Override
    public void clearErrors() {
        // Removes the error from both input layouts at once.
        Utils.clearErrors(oldPasswordInputLayout, newPasswordInputLayout);
    }


    /* TEXT CHANGED LISTENER */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The changed text `s` is ignored; both fields are read in full so the presenter always
        // judges the pair together.
        getPresenter().onPasswordFormsChanged(oldPasswordEt.getText().toString(),
                passwordEt.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
