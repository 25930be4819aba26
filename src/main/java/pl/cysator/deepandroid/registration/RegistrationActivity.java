/*
 * Runs the registration screen, which reads an email and a password, passes checkbox changes and
 * link taps to its presenter, and carries out what the presenter tells it to show. After
 * super.onCreate, onCreate wires the register button and the three checkboxes to this activity and
 * turns two phrases of the terms text into clickable links. Each user action ends in a presenter
 * call. The presenter answers through the RegistrationView methods implemented here: field errors,
 * button state, dialogs and navigation.
 */
package pl.cysator.deepandroid.registration;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseToolbarActivity;
import pl.cysator.deepandroid.general.AndroidResourcesProvider;
import pl.cysator.deepandroid.general.Utils;
import pl.cysator.deepandroid.login.LoginActivity;

/**
 * Acts as the listener for all three checkboxes itself, so a single onCheckedChanged serves every
 * box and tells them apart by view id.
 */
public class RegistrationActivity extends BaseToolbarActivity<RegistrationView, RegistrationPresenter> implements RegistrationView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.toolbar_transparent)
    Toolbar toolbar;

    @BindView(R.id.password_il)
    TextInputLayout passwordInputLayout;

    @BindView(R.id.login_il)
    TextInputLayout loginInputLayout;

    @BindView(R.id.password_et)
    EditText passwordEt;

    @BindView(R.id.login_et)
    EditText loginEt;

    @BindView(R.id.register_button_tv)
    TextView registerButtonTv;

    @BindView(R.id.policyCheckBox)
    CheckBox policyCheckBox;

    @BindView(R.id.policyTextView)
    TextView policyTextView;

    @BindView(R.id.dataProcessCheckBox)
    CheckBox dataProcessCheckBox;

    @BindView(R.id.ageConfirmationCheckBox)
    CheckBox ageConfirmationCheckBox;

    @Override
    protected RegistrationPresenter createPresenter() {
        // AndroidResourcesProvider wraps this activity's Resources, so the presenter can look up
        // error texts and document paths without a reference to the activity.
        RegistrationPresenterImp presenter = new RegistrationPresenterImp(new AndroidResourcesProvider(getResources()));
        // The fields are filled before the presenter is returned, so they are set before any click
        // can reach it.
        DeepApplication.getInstance().getComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_registration;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because both methods use the annotated view fields, which must
        // already be bound at that point.
        initListeners();
        buildTermsText();
    }

    private void initListeners() {

        // The button only sends the current field texts. The presenter decides whether a tap
        // becomes a field error, the age dialog or a network request.
        registerButtonTv.setOnClickListener(v ->  registerUser());
        // Only the policy and data-process boxes change the button state; the age box just records
        // a flag.
        policyCheckBox.setOnCheckedChangeListener(this);
        dataProcessCheckBox.setOnCheckedChangeListener(this);
        ageConfirmationCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void openLoginScreen() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void openPdfContent(String url) {

        // Tries the fixed browser package first. If no activity there can handle the intent, the
        // package restriction is removed and the system picks any viewer for the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    @Override
    public void showLoginFieldError(String error) {
        // Clearing both layouts first means at most one field shows an error, so a password error
        // replaces an earlier login error.
        clearErrors();
        loginInputLayout.setError(error);
    }

    @Override
    public void showPasswordFieldError(String error) {
        clearErrors();
        passwordInputLayout.setError(error);
    }

    @Override
    public void onBackPressed() {

        // Goes back to login with the task cleared, so leaving registration does not return to
        // screens stacked below it.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);            //Kasuje inne activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void showDialogRegistrationSuccess() {
        // Adds the success fragment over the whole window content and records it on the back
        // stack.
        FragmentManager fm = getFragmentManager();
        RegistrationDialogSuccess fragment = new RegistrationDialogSuccess();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, fragment, "RegistrationDialogSuccess")
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void clearErrors() {
        Utils.clearErrors(loginInputLayout, passwordInputLayout);
    }

    @Override
    public void enableRegisterButton() {
        registerButtonTv.setEnabled(true);
        registerButtonTv.setClickable(true);
    }

    @Override
    public void disableRegisterButton() {
        registerButtonTv.setEnabled(false);
        registerButtonTv.setClickable(false);
    }

    @Override
    public void showInformationAboutAgeRequirements() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.registration_age_dialog_title);
        builder.content(R.string.registration_age_dialog_content);
        builder.positiveText(R.string.registration_age_dialog_positive_button);
        builder.negativeText(R.string.registration_age_dialog_negative_button);
        // Accepting marks the age as confirmed and repeats the register attempt with the current
        // field texts; the flag is now true, so the presenter gets past the age check. Declining
        // closes the screen.
        builder.onPositive((MaterialDialog dialog, DialogAction which) -> {
            getPresenter().setAgeUserAccepted(true);
            registerUser();
        });
        builder.onNegative((dialog, which) -> finish());

        builder.build().show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the state from buttonView, which carries the same value as isChecked. Any other id
        // falls through and is ignored.
        switch (buttonView.getId()) {
            case R.id.policyCheckBox:
                getPresenter().setPrivacyPolicyAccepted(buttonView.isChecked());
                break;
            case R.id.dataProcessCheckBox:
                getPresenter().setTermsAndConditionsAccepted(buttonView.isChecked());
                break;
            case R.id.ageConfirmationCheckBox:
                getPresenter().setAgeUserAccepted(buttonView.isChecked());
                break;
        }
    }

    private void registerUser() {
        getPresenter().onRegisterButtonClick(loginEt.getText().toString(),
                passwordEt.getText().toString());
    }

    /**
     * Both phrases must occur in the full string. indexOf finds the first occurrence, and if a
     * phrase is missing it returns -1, which setSpan rejects as a range.
     */
    private void buildTermsText() {
        String fullText = getString(R.string.registration_accept_terms_start);
        String privacyPolicy = getString(R.string.registration_accept_terms_privacy_policy);
        String termsOfUse = getString(R.string.registration_accept_terms_start_regulations);

        // calculate the indexes of the links in terms string
        int startPrivacyPolicy = fullText.indexOf(privacyPolicy);
        int endPrivacyPolicy = startPrivacyPolicy + privacyPolicy.length();

        int startTermsOfUse = fullText.indexOf(termsOfUse);
        int endTermsOfUse = startTermsOfUse + termsOfUse.length();

        // set click events for links
        SpannableStringBuilder linksSpan = new SpannableStringBuilder(fullText);
        linksSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getPresenter().onPrivacyButtonClick();
            }
        }, startPrivacyPolicy, endPrivacyPolicy, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        linksSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getPresenter().onTermsAndConditionsButtonClick();
            }
        }, startTermsOfUse, endTermsOfUse, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // links would display but not respond.
        policyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        policyTextView.setText(linksSpan, TextView.BufferType.SPANNABLE);
    }
}
