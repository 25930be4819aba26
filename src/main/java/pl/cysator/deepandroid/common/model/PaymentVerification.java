/*
 * Holds the result of a payment verification response: a download URL for each product id the
 * server returned. fromAPIResponse builds the object from the Retrofit response, and
 * getItemWithProductId then looks entries up by product id.
 */
package pl.cysator.deepandroid.common.model;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.network.retrofit.model.DownloadItemAPI;
import pl.cysator.deepandroid.network.retrofit.model.PaymentVerificationResponseAPI;

public class PaymentVerification {

    private List<PaymentVerificationItem> items;

    public List<PaymentVerificationItem> getItems() {
        return items;
    }

    public void setItems(List<PaymentVerificationItem> items) {
        this.items = items;
    }

    /**
     * Copies each DownloadItemAPI into a PaymentVerificationItem, in response order. The
     * response's item list must not be null.
     */
    public static PaymentVerification fromAPIResponse(PaymentVerificationResponseAPI paymentVerificationResponseAPI) {
        PaymentVerification paymentVerification = new PaymentVerification();
        List<PaymentVerificationItem> items = new ArrayList<>();
        for (DownloadItemAPI downloadItemAPI : paymentVerificationResponseAPI.getItems()) {
            items.add(new PaymentVerificationItem(downloadItemAPI.getDownloadUrl(), downloadItemAPI.getProductId()));
        }
        paymentVerification.setItems(items);
        return paymentVerification;
    }

    /**
     * Linear search that returns the first item whose product id equals the argument. It returns
     * null when items is unset or nothing matches, and a null argument never matches.
     */
    public PaymentVerificationItem getItemWithProductId(String productId) {
        if (items == null) {
            return null;
        }
        for (PaymentVerificationItem item : items) {
            if (item.getProductId().equals(productId)) {
                return item;
            }
        }
        return null;
    }

}
