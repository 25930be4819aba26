/*
 * Login screen that collects an email and password and passes each button tap to a
 * LoginPresenterImp. The presenter validates the input, runs the login and calls back through the
 * LoginView methods to show field errors or dialogs, or to open other screens. createPresenter
 * builds the presenter with a billing manager and a resources provider, then fills its injected
 * fields from the application component.
 */
package pl.cysator.deepandroid.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseActivity;
import pl.cysator.deepandroid.billing.BillingManager;
import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.forgotpassword.ForgotPasswordActivity;
import pl.cysator.deepandroid.general.AndroidResourcesProvider;
import pl.cysator.deepandroid.general.Utils;
import pl.cysator.deepandroid.registration.RegistrationActivity;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.login_button_tv)
    TextView loginButtonTv;

    @BindView(R.id.forgot_password_tv)
    TextView forgotPasswordTv;

    @BindView(R.id.register_button_tv)
    TextView registerButtonTv;

    @BindView(R.id.login_et)
    EditText loginEt;

    @BindView(R.id.password_et)
    EditText passwordEt;

    @BindView(R.id.password_il)
    TextInputLayout passwordInputLayout;

    @BindView(R.id.login_il)
    TextInputLayout loginInputLayout;


    /**
     * The inject call fills the presenter's dataProvider, persistenceStorage, databaseStorage and
     * deepContentManager fields, which its attach and login logic dereference.
     */
    @Override
    protected LoginPresenterImp createPresenter() {
        LoginPresenterImp loginPresenterImp = new LoginPresenterImp(
                new BillingManager(this),
                new AndroidResourcesProvider(getResources()));
        DeepApplication.getInstance().getComponent().inject(loginPresenterImp);

        return loginPresenterImp;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listeners dereference the bound view fields, so they must be set by the time this
        // runs, which is after super.onCreate.
        initListeners();
    }

    // ------------------------------------------
    // Private methods
    // ------------------------------------------

    private void initListeners() {
        // Text is read at click time, so the presenter always gets the current field contents; the
        // presenter does all validation.
        loginButtonTv.setOnClickListener(v -> getPresenter().onLoginButtonClick(loginEt.getText().toString(), passwordEt.getText().toString()));
        forgotPasswordTv.setOnClickListener(v -> getPresenter().onForgotPasswordButtonClick());
        registerButtonTv.setOnClickListener(v -> getPresenter().onRegisterButtonClick());
    }

    // ------------------------------------------
    // MVP
    // ------------------------------------------

    @Override
    public void closeAndOpenDashboardScreen() {
        // Leaves the login screen through close() and then starts the dashboard.
        close();
        startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
    }

    @Override
    public void openRegistrationScreen() {
        Intent intent = new Intent(LoginActivity.this, RegistrationActivity.class);
        startActivity(intent);
    }

    @Override
    public void openForgotPasswordScreen() {
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLoginFieldError(String error) {
        // Errors are cleared first, so at most one input layout shows an error; e.g. a login error
        // followed by a password error leaves only the password message.
        clearErrors();
        loginInputLayout.setError(error);
    }

    @Override
    public void showPasswordFieldError(String error) {
        clearErrors();
        passwordInputLayout.setError(error);
    }

    @Override
    public void clearErrors() {
        Utils.clearErrors(loginInputLayout, passwordInputLayout);
    }

    @Override
    public void showInvalidCredentialsDialog() {
        // The neutral button goes through the presenter's onRegisterButtonClick, the same path as
        // the register text, so it opens registration. OK has no handler, and the dialog can also
        // be cancelled.
        new MaterialDialog.Builder(this)
                .title(R.string.error_title)
                .content(R.string.registration_tip_in_case_of_wrong_password)
                .cancelable(true)
                .neutralText(R.string.register_button)
                .positiveText(R.string.ok)
                .onNeutral(((dialog, which) -> getPresenter().onRegisterButtonClick()))
                .show();
    }
}
