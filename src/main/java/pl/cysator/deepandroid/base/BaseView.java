/*
 * Declares what a screen must offer its presenter: showing and hiding a loading dialog, short info
 * messages, message and confirmation dialogs, and closing the screen.
 */
package pl.cysator.deepandroid.base;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;

import pl.cysator.deepandroid.general.DialogsManager;

public interface BaseView {

    void showLoadingDialog();
    void showLoadingDialog(@StringRes int messageId);
    void showLoadingDialog(String message);
    void hideLoadingDialog();
    void showQuickInfo(String message);
    void showDialogWithMessage(String title, String message, MaterialDialog.SingleButtonCallback buttonCallback);
    /**
     * Only this overload takes a cancelable flag; its title and message are string resource ids.
     */
    void showDialogWithMessage(@StringRes int title, @StringRes int message, MaterialDialog.SingleButtonCallback buttonCallback, boolean cancelable);
    void showDialogWithMessage(@StringRes int title, @StringRes int message, MaterialDialog.SingleButtonCallback buttonCallback);
    void showDialogWithMessage(@StringRes int title, String message, MaterialDialog.SingleButtonCallback buttonCallback);
    void showDialogWithConfirmation(String title, String message, int smsPermissionsRequestCode,
                                    DialogsManager.ConfirmationDialogListener confirmationDialogListener);
    void close();

}
