/*
 * Holds a data provider, a billing manager and a private preferences file that stores an integer
 * version code, read as 0 until set. Purchase restoration converts billing-library purchases into
 * the app's model purchases and sends them through the data provider. A successful response writes
 * a version code to preferences.
 */
package pl.cysator.deepandroid.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import java.util.List;

import pl.cysator.deepandroid.billing.BillingManager;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;

public class DeepUpdatePaymentsController {

    private final DataProvider dataProvider;
    private final SharedPreferences sharedPreferences;
    private final BillingManager billingManager;
    /**
     * Derived from the simple class name, so renaming the class would switch to a fresh, empty
     * preferences file.
     */
    private static final String PREFS_NAME = DeepUpdatePaymentsController.class.getSimpleName();
    private static final String KEY_VERSION_CODE = "KEY_VERSION_CODE";

    public DeepUpdatePaymentsController(Context context, DataProvider dataProvider,
                                        BillingManager billingManager) {
        this.dataProvider = dataProvider;
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.billingManager = billingManager;
    }

    public void forceSynchronizationPayment() {
    }

    private void updateRestoredTransactions(List<Purchase> list) {
        // The model Purchase is fully qualified because the billing library's Purchase is the
        // imported one.
        final List<pl.cysator.deepandroid.common.model.Purchase> transactions =
                pl.cysator.deepandroid.common.model.Purchase.fromTransactionDetails(list);
        dataProvider.updateRestoredTransactions(transactions, new BaseDataCallback<List<Series>>() {

            @Override
            public void onSuccess(List<Series> series) {
                // The stored value is written only on success, so a failed request leaves the
                // previous version code in place.
                setCurrentVersion(21);
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    private int getCurrentVersionCode() {
        // Returns 0 when no version code has been stored yet.
        return sharedPreferences.getInt(KEY_VERSION_CODE, 0);
    }

    private void setCurrentVersion(int versionCode) {
        // Uses apply(), so the write reaches disk asynchronously.
        sharedPreferences.edit().putInt(KEY_VERSION_CODE, versionCode).apply();
    }
}
