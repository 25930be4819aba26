/*
 * One entry of the "data" list in a payment verification reply, pairing product_id with
 * download_url.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class DownloadItemAPI {

    @SerializedName("product_id")
    private String productId;

    @SerializedName("download_url")
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getProductId() {
        return productId;
    }
}
