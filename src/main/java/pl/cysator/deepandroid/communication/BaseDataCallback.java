package pl.cysator.deepandroid.communication;

/**
 * Result of a data call: the data on success, or the error code and message otherwise.
 */
public interface BaseDataCallback<T> {

    void onSuccess(T data);

    void onError(int code, String message);
}
