/*
 * Billing service stand-in (Google Play Billing cannot be had here; see README).
 */
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
