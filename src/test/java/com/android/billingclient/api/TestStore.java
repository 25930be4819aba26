package com.android.billingclient.api;

/** Test code alone: makes the billing stand-in offer a product and report it bought. */
public final class TestStore {

    private TestStore() {
    }

    public static void sellAndOwn(String sku) {
        BillingClient.products.add(new SkuDetails(sku, 4_990_000, "PLN"));
        BillingClient.owned.add(new Purchase(sku, "order-" + sku, "token-" + sku, System.currentTimeMillis()));
    }

    public static void clear() {
        BillingClient.products.clear();
        BillingClient.owned.clear();
    }
}
