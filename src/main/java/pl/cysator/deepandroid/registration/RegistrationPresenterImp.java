/*
 * Decides what each registration action does and tells the view. Three flags mirror the
 * checkboxes: the privacy and terms flags drive the register button, while the age flag gates the
 * request itself. A register click checks the input in a fixed order and stops at the first
 * problem. Only then does it show the loading dialog and send the request through the injected
 * data provider, whose callbacks update the view only while it is attached.
 */
package pl.cysator.deepandroid.registration;

import android.util.Patterns;

import javax.inject.Inject;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.Constants;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ResourcesProvider;

public class RegistrationPresenterImp extends BasePresenterImp<RegistrationView> implements RegistrationPresenter {

    @Inject
    DataProvider dataProvider;

    @Inject
    PersistenceStorage persistenceStorage;
    private boolean privacyPolicyAccepted = false;
    private boolean termsAndConditionsAccepted = false;
    private boolean ageUserAccepted = false;

    private ResourcesProvider resourcesProvider;

    public RegistrationPresenterImp(ResourcesProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void onRegisterButtonClick(String username, String password) {

        // Checks run top to bottom and only the first failure is reported. For an empty username
        // with a short password, only the empty-login error appears. Age is checked last, so the
        // age dialog appears only for input that is otherwise valid.
        if (username.isEmpty()) {
            getView().showLoginFieldError(resourcesProvider.getString(R.string.error_empty_field));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            getView().showLoginFieldError(resourcesProvider.getString(R.string.error_email_invalid));
        } else if (password.isEmpty()) {
            getView().showPasswordFieldError(resourcesProvider.getString(R.string.error_empty_field));
        } else if (password.length() < Constants.MIN_PASSWORD_LENGTH) {
            getView().showPasswordFieldError(resourcesProvider.getString(R.string.error_password_too_short));
        } else if (!ageUserAccepted) {
            getView().showInformationAboutAgeRequirements();
        } else {
            register(username, password);
        }
    }

    @Override
    public void onLoginButtonClick() {
        getView().close();
        getView().openLoginScreen();
    }

    @Override
    public void onTermsAndConditionsButtonClick() {
        getView().openPdfContent(resourcesProvider.getString(R.string.registration_terms_and_conditions_path));
    }

    @Override
    public void onPrivacyButtonClick() {
        getView().openPdfContent(resourcesProvider.getString(R.string.registration_privacy_policy_path));
    }

    private void register(String login, String password) {
        getView().showLoadingDialog();
        dataProvider.register(login, password, new BaseDataCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response can arrive after the screen is gone; the attachment check keeps a
                // detached view from being called.
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    getView().showDialogRegistrationSuccess();
                }
            }

            @Override
            public void onError(int httpCode, String message) {
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    // Handling of the failure by HTTP code is left to onApiError in the base
                    // presenter.
                    onApiError(httpCode);
                }
            }
        });
    }

    @Override
    public void setPrivacyPolicyAccepted(boolean isAccepted) {
        privacyPolicyAccepted = isAccepted;
        checkCheckboxes();
    }

    @Override
    public void setTermsAndConditionsAccepted(boolean isAccepted) {
        termsAndConditionsAccepted = isAccepted;
        checkCheckboxes();
    }

    @Override
    public void setAgeUserAccepted(boolean isAccepted) {
        // Unlike the other two setters, this one does not re-evaluate the register button.
        this.ageUserAccepted = isAccepted;
    }

    private void checkCheckboxes() {
        // Nothing here runs at start, so until one of the two setters is called the button keeps
        // the state the layout gives it.
        if (privacyPolicyAccepted && termsAndConditionsAccepted) {
            getView().enableRegisterButton();
        } else {
            getView().disableRegisterButton();
        }
    }
}
