/*
 * Presenter contract for the forgot-password screen, handling a reset request for the entered
 * email.
 */
package pl.cysator.deepandroid.forgotpassword;

import pl.cysator.deepandroid.base.BasePresenter;

interface ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {
    void onResetPasswordClick(String email);
}
