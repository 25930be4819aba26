/*
 * Billing service stand-in (Google Play Billing cannot be had here; see README).
 */
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;

    private final long priceAmountMicros;

    private final String priceCurrencyCode;

    /**
     * Play Billing's SkuDetails instead parses these from a JSON string.
     */
    SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
