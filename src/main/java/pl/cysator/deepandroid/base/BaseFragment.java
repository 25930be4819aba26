/*
 * Fragment counterpart of the activity base. onCreateView inflates the subclass layout, binds the
 * views and keeps the unbinder. onViewCreated then runs init, which creates the presenter once and
 * builds a DialogsManager for the host activity, and attaches the fragment to the presenter.
 * onDestroyView unbinds the views and detaches the presenter, so the same presenter is reused when
 * the view is created again. BaseView calls are passed to the DialogsManager or shown as a toast.
 */
package pl.cysator.deepandroid.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import pl.cysator.deepandroid.general.DialogsManager;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter>
        extends Fragment implements BaseView {

    /**
     * Subclasses may use this directly. initModels builds it only when it is null, so it survives
     * view recreation within one fragment instance.
     */
    protected P presenter;
    protected DialogsManager dialogsManager;
    /**
     * Set in onCreateView and released in onDestroyView before the presenter is detached.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        presenter.attachView(this);
    }

    @CallSuper
    protected void init() {
        initModels();
    }

    private void initModels() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        // Bound to the host activity rather than the fragment, so a new manager is built each time
        // the view is created.
        dialogsManager = new DialogsManager(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showLoadingDialog() {
        dialogsManager.showLoadingDialog();
    }

    @Override
    public void showLoadingDialog(@StringRes int messageRes) {
        dialogsManager.showLoadingDialog(getResources().getString(messageRes));
    }

    @Override
    public void showLoadingDialog(String message) {
        dialogsManager.showLoadingDialog(message);
    }

    @Override
    public void hideLoadingDialog() {
        dialogsManager.hideLoadingDialog();
    }

    @Override
    public void showQuickInfo(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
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
        // Unlike the activity version, titleRes is always looked up here, so it must be a valid
        // string resource and there is no untitled case for 0.
        showDialogWithMessage(getResources().getString(titleRes), message, callback);
    }

    @Override
    public void showDialogWithMessage(@StringRes int titleRes, @StringRes int messageRes, MaterialDialog.SingleButtonCallback callback) {
        showDialogWithMessage(getResources().getString(titleRes), getResources().getString(messageRes), callback);
    }

    @Override
    public void showDialogWithMessage(@StringRes int titleRes, @StringRes int messageRes, MaterialDialog.SingleButtonCallback callback, boolean cancelable) {
        showDialogWithMessage(getResources().getString(titleRes), getResources().getString(messageRes), callback, cancelable);
    }

    @Override
    public void showDialogWithConfirmation(String title, String message, int buttonRes, DialogsManager.ConfirmationDialogListener listener) {
        dialogsManager.showDialogWithConfirmation(title, message, buttonRes, listener);
    }

    @Override
    public void close() {
        // Closing finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    protected abstract P createPresenter();

    @LayoutRes
    public abstract int getLayout();
}
