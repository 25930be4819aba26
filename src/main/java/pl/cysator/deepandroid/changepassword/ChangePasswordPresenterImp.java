/*
 * Validates and submits a password change for ChangePasswordView. Form edits only toggle the
 * submit button; a submit checks the new password's length and then calls the data provider. The
 * provider's callback updates the view only while it is still attached.
 */
package pl.cysator.deepandroid.changepassword;

import javax.inject.Inject;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.Constants;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.ResourcesProvider;

public class ChangePasswordPresenterImp extends BasePresenterImp<ChangePasswordView> implements ChangePasswordPresenter {

    @Inject
    DataProvider dataProvider;
    private ResourcesProvider resourcesProvider;

    public ChangePasswordPresenterImp(ResourcesProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void onChangePasswordClick(String oldPassword, String newPassword) {
        // With MIN_PASSWORD_LENGTH of 6, a new password of "abc12" (5 characters) shows the error
        // while "abc123" is sent. The old password is not checked locally.
        if (newPassword.length() < Constants.MIN_PASSWORD_LENGTH) {
            getView().showNewPasswordFieldError(resourcesProvider.getString(R.string.error_password_too_short));
        } else {
            changePassword(oldPassword, newPassword);
        }
    }

    @Override
    public void onPasswordFormsChanged(String oldPassword, String newPassword) {
        // Enabled only when both strings are non-empty. For example, "" and "x" disable the
        // button; "a" and "b" enable it.
        getView().changePasswordButtonState(!oldPassword.isEmpty() && !newPassword.isEmpty());
    }

    private void changePassword(String oldPassword, String newPassword) {
        // The loading dialog is shown before the request starts; the success path hides it again.
        getView().showLoadingDialog();
        dataProvider.changePassword(oldPassword, newPassword, new BaseDataCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response can arrive after the screen is gone, so the view is touched only if
                // it is still attached.
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    getView().showChangedSuccessLayout();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Error handling is passed to the base presenter, using only the error code; the
                // message text is not used.
                onApiError(errorCode);
            }
        });
    }
}
