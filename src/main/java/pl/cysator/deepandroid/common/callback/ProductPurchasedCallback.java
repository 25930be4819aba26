/*
 * Callback delivering the Play Billing Purchase once a buy succeeds.
 */
package pl.cysator.deepandroid.common.callback;

import com.android.billingclient.api.Purchase;

public interface ProductPurchasedCallback {

    void onPurchaseSuccess(Purchase purchase);
}
