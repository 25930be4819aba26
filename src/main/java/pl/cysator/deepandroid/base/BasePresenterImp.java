/*
 * Default presenter that holds its view only through a weak reference, so it keeps no screen
 * alive. attachView and detachView call the onViewAttached and onViewDetached hooks. API error
 * codes are mapped to string resources and shown in an error dialog, but only while a view is
 * attached.
 */
package pl.cysator.deepandroid.base;

import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;

import pl.cysator.deepandroid.R;

public class BasePresenterImp<T extends BaseView> implements BasePresenter<T> {

    private WeakReference<T> view;

    public void onViewAttached() {
        // default implementation empty
    }

    public void onViewDetached() {
        // default implementation empty
    }

    @Override
    public void attachView(T view) {
        this.view = new WeakReference<>(view);
        onViewAttached();
    }

    public T getView() {
        // Returns null both before attach and after the view has been garbage collected, so
        // callers check isViewAttached first.
        return view == null ? null : view.get();
    }

    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    @Override
    public void detachView() {
        // A second detach does nothing, because onViewDetached fires only on the first call after
        // an attach.
        if (view != null) {
            view.clear();
            view = null;
            onViewDetached();
        }
    }

    protected void onApiError(int errorCode) {
        onApiError(errorCode, R.string.error_general_message);
    }

    protected void onApiError(int errorCode, @StringRes int defaultMessageRes) {
        if (isViewAttached()) {
            getView().hideLoadingDialog();
            // The dialog has no button callback. For example, code 701 shows error_no_internet,
            // while an unlisted code such as 500 falls back to defaultMessageRes.
            getView().showDialogWithMessage(R.string.error_title, getMessageResourceFromErrorCode(errorCode, defaultMessageRes), null);
        }
    }

    private int getMessageResourceFromErrorCode(int errorCode, @StringRes int defaultMessageRes) {
        switch (errorCode) {
            //typicalApiErrors
            case 700:
                return R.string.error_general_message;

            case 701:
                return R.string.error_no_internet;

            case 422:
                return R.string.api_error_email_taken;

            case 703:
                return R.string.api_error_password_too_short;
            case 704:
                return R.string.registration_tip_in_case_of_wrong_password;
            case 705:
                return R.string.api_error_email_not_confirmed;
            case 706:
                return R.string.api_error_invalid_old_password;
            case 707:
                return R.string.api_error_email_already_confirmed;
            case 708:
                return R.string.api_error_unauthorized;
            default:
                return defaultMessageRes;
        }
    }
}
