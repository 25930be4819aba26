/*
 * Gson model of a payment verification reply: a code, error messages, and download items read from
 * the "data" key.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentVerificationResponseAPI {
    private int code;
    private List<String> errors;
    @SerializedName("data")
    private List<DownloadItemAPI> items;

    public List<String> getErrors() {
        return errors;
    }

    /**
     * Success depends only on the errors list, whatever the code is. A null or empty list counts
     * as success.
     */
    public boolean isSuccess() {
        return errors == null || errors.isEmpty();
    }

    public int getCode() {
        return code;
    }

    public List<DownloadItemAPI> getItems() {
        return items;
    }
}
