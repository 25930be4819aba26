/*
 * Billing service stand-in (Google Play Billing cannot be had here; see README).
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
