/*
 * Lists the display commands the registration presenter sends to RegistrationActivity: navigation,
 * field errors, opening documents, register-button state, and the success and age dialogs.
 */
package pl.cysator.deepandroid.registration;

import pl.cysator.deepandroid.base.BaseView;

public interface RegistrationView extends BaseView {

    void openLoginScreen();

    void showLoginFieldError(String error);

    void showPasswordFieldError(String error);

    void openPdfContent(String url);

    void showDialogRegistrationSuccess();

    void clearErrors();

    void enableRegisterButton();

    void disableRegisterButton();

    void showInformationAboutAgeRequirements();
}
