/*
 * Screen operations the change-password presenter can drive: field errors, the success layout, the
 * button's enabled state and clearing errors.
 */
package pl.cysator.deepandroid.changepassword;

import pl.cysator.deepandroid.base.BaseView;

interface ChangePasswordView extends BaseView {

    void showOldPasswordFieldError(String message);
    void showNewPasswordFieldError(String message);

    void showChangedSuccessLayout();

    void changePasswordButtonState(boolean isEnabled);

    void clearErrors();
}
