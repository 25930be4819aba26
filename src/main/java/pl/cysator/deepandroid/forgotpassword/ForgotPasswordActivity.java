/*
 * Screen where the user enters a login email to request a password reset. It builds its presenter
 * with a resources provider and has the application component inject the presenter's DataProvider.
 * On create it wires the reset button to the presenter. It implements the view callbacks:
 * replacing the form container with the success container, and showing or clearing the error on
 * the login field.
 */
package pl.cysator.deepandroid.forgotpassword;

import android.os.Bundle;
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

public class ForgotPasswordActivity extends BaseToolbarActivity<ForgotPasswordView, ForgotPasswordPresenter> implements ForgotPasswordView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_et)
    EditText loginEt;
    @BindView(R.id.login_il)
    TextInputLayout loginInputLayout;
    @BindView(R.id.reset_password_button_tv)
    TextView resetPasswordButtonTv;
    @BindView(R.id.container_reset)
    LinearLayout containerReset;
    @BindView(R.id.container_success)
    LinearLayout containerSuccess;

    @Override
    protected ForgotPasswordPresenter createPresenter() {
        // The resources provider comes in through the constructor and DataProvider through field
        // injection on the next line, so both are set before the presenter is returned.
        ForgotPasswordPresenterImp presenter = new ForgotPasswordPresenterImp(new AndroidResourcesProvider(getResources()));
        DeepApplication.getInstance().getComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListeners reads the bound button, so it must not run before the views are bound.
        initListeners();
    }

    private void initListeners() {
        // The text is read when the button is clicked, not stored, and validation is left entirely
        // to the presenter.
        resetPasswordButtonTv.setOnClickListener(v -> getPresenter().onResetPasswordClick(loginEt.getText().toString()));
    }

    @Override
    public void showSuccessLayout() {
        // Both containers are toggled so only the success message stays visible, and no method
        // here switches back to the form.
        containerReset.setVisibility(View.GONE);
        containerSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginFieldError(String error) {
        // Clearing first means each call replaces the previous error on the field.
        clearErrors();
        loginInputLayout.setError(error);
    }

    @Override
    public void clearErrors() {
        Utils.clearErrors(loginInputLayout);
    }
}
