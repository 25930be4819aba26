/*
 * Pairs a product id with the download URL returned for it, as built by
 * PaymentVerification.fromAPIResponse. Both fields can still be changed through setters.
 */
package pl.cysator.deepandroid.common.model;

public class PaymentVerificationItem {

    private String downloadUrl;

    private String productId;

    public PaymentVerificationItem(String downloadUrl, String productId) {
        this.downloadUrl = downloadUrl;
        this.productId = productId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
