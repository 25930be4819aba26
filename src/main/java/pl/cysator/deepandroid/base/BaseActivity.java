/*
 * Base for screens that pair an activity with a presenter and a dialog helper. onCreate sets the
 * subclass layout and runs init, which binds views and then sets up the presenter and a
 * DialogsManager. Only after that does it attach the activity to the presenter, and onDestroy
 * detaches it. The BaseView display calls go to the DialogsManager or to a toast, and integer
 * resource overloads are turned into strings first. The base context is wrapped for fonts and the
 * user's language, and activity results are passed on to the attached fragments.
 */
package pl.cysator.deepandroid.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.general.DialogsManager;
import pl.cysator.deepandroid.general.language.LanguageContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity<T extends BaseView, P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Created by createPresenter on the first init and null before onCreate has run it, so
     * getPresenter returns null until then.
     */
    private P presenter;
    private DialogsManager dialogsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        init();
        // Attaching after init means the presenter already exists. Subclasses that override init
        // must call super, as CallSuper demands, or this call hits a null presenter.
        presenter.attachView(this);
    }

    @CallSuper
    protected void init() {
        ButterKnife.bind(this);
        initModels();
    }

    private void initModels() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        // A new DialogsManager bound to this activity is built on every init.
        dialogsManager = new DialogsManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void attachBaseContext(Context context) {
        // Calligraphy wraps the raw context first, and the language wrapper is applied on top with
        // the user's stored language, so this activity's resources use that language.
        super.attachBaseContext(LanguageContextWrapper.wrap(CalligraphyContextWrapper.wrap(context), DeepApplication.getInstance().getUserLanguage()));
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each non-null fragment in the support fragment manager gets the result first, and the
        // superclass handles it afterwards.
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoadingDialog() {
        dialogsManager.showLoadingDialog();
    }

    @Override
    public void showLoadingDialog(String message) {
        dialogsManager.showLoadingDialog(message);
    }

    @Override
    public void showLoadingDialog(@StringRes int messageRes) {
        dialogsManager.showLoadingDialog(getString(messageRes));
    }

    @Override
    public void hideLoadingDialog() {
        dialogsManager.hideLoadingDialog();
    }

    private void showDialogWithMessage(String title, String message, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        dialogsManager.showDialogWithMessage(title, message, callback, cancelable);
    }

    @Override
    public void showDialogWithMessage(String title, String message, MaterialDialog.SingleButtonCallback callback) {
        // Dialogs shown through the three-argument overloads are always cancelable.
        showDialogWithMessage(title, message, callback, true);
    }

    @Override
    public void showDialogWithMessage(@StringRes int titleRes, String message, MaterialDialog.SingleButtonCallback callback) {
        // A titleRes of 0 or less means no title, so null is passed instead of looking up a
        // string. The message resource is always looked up.
        showDialogWithMessage(titleRes > 0 ? getResources().getString(titleRes) : null, message, callback);
    }

    @Override
    public void showDialogWithMessage(@StringRes int titleRes, @StringRes int messageRes, MaterialDialog.SingleButtonCallback callback) {
        showDialogWithMessage(
                titleRes > 0 ? getResources().getString(titleRes) : null,
                getResources().getString(messageRes),
                callback);
    }

    @Override
    public void showDialogWithMessage(@StringRes int titleRes, @StringRes int messageRes, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        showDialogWithMessage(
                titleRes > 0 ? getResources().getString(titleRes) : null,
                getResources().getString(messageRes),
                callback,
                cancelable);
    }

    @Override
    public void showDialogWithConfirmation(String title, String message, int buttonRes, DialogsManager.ConfirmationDialogListener listener) {
        dialogsManager.showDialogWithConfirmation(title, message, buttonRes, listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showQuickInfo(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Open dialogs are dismissed on pause, so none stays up once the screen is no longer in
        // front.
        dialogsManager.dismissAllDialogs();
    }

    @Override
    public void close() {
        finish();
    }

    @LayoutRes
    protected abstract int getLayout();

    protected abstract P createPresenter();
}
