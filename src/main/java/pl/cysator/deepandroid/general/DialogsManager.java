/*
 * Creates and tracks Material Dialogs shown from one Context, keeping the ones it must close later
 * in a map keyed by integer id. A single loading dialog lives under a fixed private key, while
 * confirmation dialogs are stored under ids chosen by callers, in the same key space. Message
 * dialogs are shown but never stored, so no method here can dismiss them.
 */
package pl.cysator.deepandroid.general;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

import pl.cysator.deepandroid.R;

public class DialogsManager {
    /**
     * Fixed map key for the one loading dialog; a confirmation dialog given this same id would
     * take its slot.
     */
    private static final Integer LOADING_DIALOG_ID = -38497;

    private Context context;
    /**
     * Holds dialogs by id until hideLoadingDialog, dismissDialogWithId or dismissAllDialogs
     * removes them; answering a confirmation dialog leaves its entry in place.
     */
    private Map<Integer, MaterialDialog> dialogMap;

    public DialogsManager(Context context) {
        this.context = context;
        this.dialogMap = new HashMap<>();
    }

    public void showLoadingDialog() {
        // Does nothing while a loading dialog is stored, so repeated calls never stack dialogs and
        // the current text is kept.
        if (dialogMap.get(LOADING_DIALOG_ID) == null) {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .content(R.string.loading)
                    .progress(true, 0)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();

            dialogMap.put(LOADING_DIALOG_ID, dialog);
        }
    }

    public void showLoadingDialog(String content) {
        if (dialogMap.get(LOADING_DIALOG_ID) == null) {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .content(content)
                    .progress(true, 0)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();

            dialogMap.put(LOADING_DIALOG_ID, dialog);
        } else {
            // Unlike the no-argument version, a second call replaces the text of the dialog
            // already on screen.
            dialogMap.get(LOADING_DIALOG_ID).setContent(content);
        }
    }

    public void hideLoadingDialog() {
        if (dialogMap.get(LOADING_DIALOG_ID) != null) {
            dialogMap.get(LOADING_DIALOG_ID).dismiss();
            dialogMap.remove(LOADING_DIALOG_ID);
        }
    }

    public void showDialogWithMessage(String title, String content, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .cancelable(cancelable)
                .negativeText(R.string.ok)
                .onNegative(callback)
                .build()
                .show();
    }

    public void showDialogWithConfirmation(
            String title,
            String content,
            final int dialogId,
            final ConfirmationDialogListener listener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .cancelable(true)
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .onPositive((materialDialog, dialogAction) -> {
                    if (listener != null) {
                        listener.onConfirmed(dialogId);
                    }
                })
                .onNegative((materialDialog, dialogAction) -> {
                    if (listener != null) {
                        listener.onDenied(dialogId);
                    }
                })
                .show();

        // Put after show(), so a later call with the same id keeps only the newest dialog in the
        // map, and dismissDialogWithId closes that one.
        dialogMap.put(dialogId, dialog);
    }

    public void dismissDialogWithId(Integer dialogId) {
        if (dialogMap.get(dialogId) != null) {
            dialogMap.get(dialogId).dismiss();
            dialogMap.remove(dialogId);
        }
    }

    public void dismissAllDialogs() {
        for (Integer dialogId : dialogMap.keySet()) {
            MaterialDialog dialog = dialogMap.get(dialogId);
            // Entries for dialogs the user already answered are still here, so only those still on
            // screen are dismissed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // Clearing after the loop, not inside it, avoids changing the key set while it is
        // iterated.
        dialogMap.clear();
    }

    public interface ConfirmationDialogListener {
        void onConfirmed(int dialogId);
        void onDenied(int dialogId);
    }
}
