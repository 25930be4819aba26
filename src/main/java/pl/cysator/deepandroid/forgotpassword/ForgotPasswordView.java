/*
 * Callbacks the forgot-password presenter uses to show success or field errors on its screen.
 */
package pl.cysator.deepandroid.forgotpassword;

import pl.cysator.deepandroid.base.BaseView;

interface ForgotPasswordView extends BaseView {

    void showSuccessLayout();

    void showLoginFieldError(String error);

    void clearErrors();
}
