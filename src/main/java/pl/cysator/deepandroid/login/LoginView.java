/*
 * Screen operations the login presenter calls: opening the dashboard, registration and
 * forgotten-password screens, showing field errors and the invalid-credentials dialog.
 */
package pl.cysator.deepandroid.login;

import pl.cysator.deepandroid.base.BaseView;

public interface LoginView extends BaseView {

    void closeAndOpenDashboardScreen();

    void openRegistrationScreen();

    void openForgotPasswordScreen();

    void showLoginFieldError(String error);

    void showPasswordFieldError(String error);

    void clearErrors();

    void showInvalidCredentialsDialog();
}
