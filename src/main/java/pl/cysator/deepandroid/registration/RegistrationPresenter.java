/*
 * Declares the actions RegistrationActivity forwards to its presenter: navigation, document links,
 * a register click with the raw field texts, and three acceptance flags.
 */
package pl.cysator.deepandroid.registration;

import pl.cysator.deepandroid.base.BasePresenter;

public interface RegistrationPresenter extends BasePresenter<RegistrationView> {

    void onLoginButtonClick();

    void onTermsAndConditionsButtonClick();

    void onPrivacyButtonClick();

    void onRegisterButtonClick(String username, String password);

    void setPrivacyPolicyAccepted(boolean isAccepted);

    void setTermsAndConditionsAccepted(boolean isAccepted);

    void setAgeUserAccepted(boolean isAccepted);
}
