/*
 * Checks the entered email and, if it is valid, asks the data provider to send a password reset.
 * Empty input and input that fails Android's email pattern are reported on the login field, and no
 * request is sent. Otherwise a loading dialog stays up until the callback, which shows the success
 * layout or passes the error to the base class.
 */
package pl.cysator.deepandroid.forgotpassword;

import android.util.Patterns;

import javax.inject.Inject;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.ResourcesProvider;

public class ForgotPasswordPresenterImp extends BasePresenterImp<ForgotPasswordView> implements ForgotPasswordPresenter {

    @Inject
    DataProvider dataProvider;

    private ResourcesProvider resourcesProvider;

    public ForgotPasswordPresenterImp(ResourcesProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void onResetPasswordClick(String email) {
        // email must be non-null. The empty check comes first, so an empty field gets its own
        // message instead of the invalid-email one.
        if (email.isEmpty()) {
            getView().showLoginFieldError(resourcesProvider.getString(R.string.error_empty_field));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().showLoginFieldError(resourcesProvider.getString(R.string.error_email_invalid));
        } else {
            resetPassword(email);
        }
    }

    private void resetPassword(String email) {
        getView().showLoadingDialog();
        dataProvider.resetPassword(email, new BaseDataCallback() {
            @Override
            public void onSuccess(Object responseBody) {
                // The reply may come after the screen is gone, so the view is touched only while
                // it is attached.
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    getView().showSuccessLayout();
                }
            }

            @Override
            public void onError(int code, String error) {
                // Passes the error code together with the reset-specific message resource to the
                // base class's onApiError.
                onApiError(code, R.string.error_reset_password);
            }
        });
    }
}
