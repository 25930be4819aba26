/*
 * Wraps the Play Billing client to buy, look up and restore one-time in-app products, consuming
 * each completed purchase. Every public request is wrapped as a BillingApiTask and handed to
 * makeBillingOperation. That method runs the task at once when the connection is marked ready, and
 * otherwise connects first. Purchase results arrive in the updates listener, pass through
 * handlePurchase and end in the caller's purchased or error callback. release ends the connection
 * and drops the activity.
 */
package pl.cysator.deepandroid.billing;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.common.callback.BillingErrorCallback;
import pl.cysator.deepandroid.common.callback.ProductPurchasedCallback;
import pl.cysator.deepandroid.communication.BaseDataCallback;

public class BillingManager{

    private Activity activity;
    private BillingClient billingClient;
    private ProductPurchasedCallback productPurchasedCallback;
    /**
     * Defaults to a no-op, so errors reported before a caller sets its own callback are dropped
     * instead of hitting null.
     */
    private BillingErrorCallback billingErrorCallback = (errorCode, error) -> { };
    private Handler handler;

    /**
     * Set after a successful setup and cleared on disconnect; it decides whether
     * makeBillingOperation must connect first.
     */
    private Boolean isInitialized = false;

    public BillingManager(Activity activity){
        this.activity = activity;
        // The updates listener is attached here, so every purchase flow launched through this
        // client reports to purchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        handler = new Handler();
    }

    /**
     * Only PURCHASED purchases are consumed, and pending ones return without a callback. A
     * successful consume passes the original purchase to the purchased callback. Any other
     * response code goes to the error callback with the debug message.
     */
    void handlePurchase(final Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                productPurchasedCallback.onPurchaseSuccess(purchase);
            }
            else{
                billingErrorCallback.onBillingError(billingResult.getResponseCode(),
                        new Throwable(billingResult.getDebugMessage()));
            }
        };

        makeBillingOperation(() -> billingClient.consumeAsync(consumeParams, listener));
    }

    /**
     * When connected, the task runs directly. Otherwise a connection is started and the task runs
     * only if setup returns OK.
     */
    private void makeBillingOperation(BillingApiTask billingApiTask){

        if (isInitialized) {
            billingApiTask.doOperation();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isInitialized = true;
                    billingApiTask.doOperation();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                isInitialized = false;
            }
        });
    }

    /**
     * Each purchase in an OK result goes to handlePurchase. Any other code, or OK with a null
     * list, is reported as an error.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            billingErrorCallback.onBillingError(billingResult.getResponseCode(),
                    new Throwable( billingResult.getDebugMessage()));
        }
    };

    /**
     * Looks the id up as an in-app SKU and launches the flow for the first returned detail. An
     * empty list reports error code 100.
     */
    public void purchaseProduct(String productId){
        Log.i("Trying to buy product", productId);
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        makeBillingOperation(() -> billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (skuDetailsList.size() == 0) {
                            billingErrorCallback.onBillingError(100, new Throwable("SKU was not found"));
                            return;
                        }
                        // Wrapped again so the flow launch also goes through the connection check.
                        makeBillingOperation(() -> {
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            billingClient.launchBillingFlow(activity, billingFlowParams);
                        });
                    }
                }));
    }

    /**
     * Forwards the details list on OK, or the response code and debug message otherwise.
     */
    public void getProductsDetails(ArrayList<String> skuList, BaseDataCallback<List<SkuDetails>> baseDataCallback){
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        makeBillingOperation(() -> billingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        baseDataCallback.onSuccess( skuDetailsList);
                    } else {
                        baseDataCallback.onError(billingResult.getResponseCode(),
                                billingResult.getDebugMessage());
                    }
                }));
    }

    /**
     * Reads the client's cached in-app purchases synchronously and passes them on without
     * consuming them.
     */
    public void restoreOwnedPurchases(BaseDataCallback<List<Purchase>> purchasesCallback){
        makeBillingOperation(() -> {
            Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> productPurchases = queryPurchase.getPurchasesList();
            purchasesCallback.onSuccess(productPurchases);
        });
    }

    /**
     * Ends the connection and drops the activity that purchaseProduct uses to launch flows.
     */
    public void release(){
        billingClient.endConnection();
        activity = null;
    }

    public void setProductPurchasedCallback(ProductPurchasedCallback productPurchasedCallback) {
        this.productPurchasedCallback = productPurchasedCallback;
    }

    public void setBillingErrorCallback(BillingErrorCallback billingErrorCallback) {
        this.billingErrorCallback = billingErrorCallback;
    }
}
