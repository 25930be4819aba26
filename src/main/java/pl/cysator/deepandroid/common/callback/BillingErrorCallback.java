/*
 * Callback reporting a billing failure with its code and cause.
 */
package pl.cysator.deepandroid.common.callback;

public interface BillingErrorCallback {

    void onBillingError(int errorCode, Throwable error);
}
