/*
 * Actions the login screen forwards to its presenter: login, forgotten password and registration.
 */
package pl.cysator.deepandroid.login;

import pl.cysator.deepandroid.base.BasePresenter;

public interface LoginPresenter extends BasePresenter<LoginView> {

    void onLoginButtonClick(String login, String password);

    void onForgotPasswordButtonClick();

    void onRegisterButtonClick();
}
