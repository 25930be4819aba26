/*
 * Presenter for the login screen. It validates the typed email and password, calls the login
 * service, and on success wipes local data when a different account signs in, then restores store
 * purchases and syncs their product ids before opening the dashboard. A failed login ends in an
 * invalid-credentials dialog or a general API error. It also shows an update message when the view
 * attaches and releases the billing manager on detach. The four @Inject fields must be set before
 * use, and LoginActivity sets them right after construction.
 */
package pl.cysator.deepandroid.login;

import android.util.Patterns;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.billing.BillingManager;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ResourcesProvider;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public class LoginPresenterImp extends BasePresenterImp<LoginView> implements LoginPresenter {

    @Inject
    DataProvider dataProvider;

    @Inject
    PersistenceStorage persistenceStorage;

    @Inject
    DatabaseStorage databaseStorage;

    @Inject
    DeepContentManager deepContentManager;

    /**
     * Created per activity and released in detachView.
     */
    private BillingManager billingManager;
    private ResourcesProvider resourcesProvider;

    LoginPresenterImp(BillingManager billingManager, ResourcesProvider resourcesProvider) {
        this.billingManager = billingManager;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // The message appears only while the stored flag is unset and the series list is
        // non-empty. An empty list skips the dialog, but the flag is still set to true below, so a
        // later attach finds it already shown.
        if (!persistenceStorage.applicationUpdatedInfoShown() && !databaseStorage.getSeriesList().isEmpty()) {
            getView().showDialogWithMessage(resourcesProvider.getString(R.string.success_title),
                    resourcesProvider.getString(R.string.application_updated_message), null);
            persistenceStorage.setCurrentVersionNumber(21);
        }
        persistenceStorage.setApplicationUpdatedInfoShown(true);
    }

    @Override
    public void onLoginButtonClick(String login, String password) {
        // Checks run in order and stop at the first failure: '' gives an empty-field error on the
        // login, 'abc' an invalid-email error, and a valid email with '' as password an
        // empty-field error on the password. Only complete input clears errors and logs in.
        if (login.isEmpty()) {
            getView().showLoginFieldError(resourcesProvider.getString(R.string.error_empty_field));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
            getView().showLoginFieldError(resourcesProvider.getString(R.string.error_email_invalid));
        } else if (password.isEmpty()) {
            getView().showPasswordFieldError(resourcesProvider.getString(R.string.error_empty_field));
        } else {
            getView().clearErrors();
            login(login, password);
        }
    }

    @Override
    public void onForgotPasswordButtonClick() {
        getView().openForgotPasswordScreen();
    }

    @Override
    public void onRegisterButtonClick() {
        getView().openRegistrationScreen();
    }

    @Override
    public void detachView() {
        // Releases billing before the base detach; the null check covers a presenter built without
        // a billing manager.
        if (billingManager != null) {
            billingManager.release();
        }
        super.detachView();
    }

    // ------------------------------------------
    // Private methods
    // ------------------------------------------

    /**
     * Make a request to login in web service
     *
     * @param login   - mail of the user
     * @param password - password of the user
     */
    private void login(final String login, String password) {
        getView().showLoadingDialog();

        dataProvider.login(login, password, new BaseDataCallback() {
            @Override
            public void onSuccess(Object object) {
                // The account check runs before purchases are restored, so when another user logs
                // in, old content and data are removed before that user's purchases are synced.
                checkIfNewUser(login);
                restoreOwnedPurchases();
            }

            @Override
            public void onError(int status, String errorMessage) {
                // 704: invalid credentials
                if (status == 704) {
                    onWrongCredentialsError();
                } else {
                    // Any other status is reported with the general error message.
                    onApiError(status, R.string.error_general_message);
                }
            }
        });
    }

    /**
     * Called in case when we received information that credentials are invalid
     */
    private void onWrongCredentialsError() {
        // Skips the UI calls when no view is attached; the loading dialog is hidden before the
        // error dialog appears.
        if (isViewAttached()) {
            getView().hideLoadingDialog();
            getView().showInvalidCredentialsDialog();
        }
    }

    /**
     * Check if login and the last logged email are matching. If not, local data and content files
     * are removed and the login is saved as the last one.
     *
     * @param login -  mail of the user
     */
    private void checkIfNewUser(String login) {
        if (!persistenceStorage.getLastLogin().equals(login)) {
            deepContentManager.deleteAllBookContentFiles();
            databaseStorage.removeAllData();
            persistenceStorage.saveLastLogin(login);
        }
    }

    /**
     * Restore purchased products from billing client
     */
    private void restoreOwnedPurchases() {
        billingManager.restoreOwnedPurchases(new BaseDataCallback<List<Purchase>>() {
            @Override
            public void onSuccess(List<Purchase> purchases) {
                updateRestoredTransactions(purchases);
            }

            @Override
            public void onError(int status, String errorMessage) {
                onApiError(status);
            }
        });
    }

    private void updateRestoredTransactions(List<Purchase> purchaseList) {
        // Maps billing purchases to the app's model; e.g. two purchases give two product ids, sent
        // in one synchronizePayments call. The dashboard opens whether the sync succeeds or fails,
        // and opens at once when no purchases are found.
        List<pl.cysator.deepandroid.common.model.Purchase> purchases =
                pl.cysator.deepandroid.common.model.Purchase.fromTransactionDetails(purchaseList);
        if (!purchases.isEmpty()) {
            List<String> productIds = new ArrayList<>();
            for (pl.cysator.deepandroid.common.model.Purchase purchase : purchases) {
                productIds.add(purchase.getProductID());
            }
            dataProvider.synchronizePayments(productIds, new BaseDataCallback() {
                @Override
                public void onSuccess(Object object) {
                    getView().closeAndOpenDashboardScreen();
                }

                @Override
                public void onError(int status, String errorMessage) {
                    getView().closeAndOpenDashboardScreen();
                }
            });
        } else {
            getView().closeAndOpenDashboardScreen();
        }

    }

}
