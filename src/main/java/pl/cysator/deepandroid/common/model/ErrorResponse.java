/*
 * Read-only holder of a backend error's code and message. getError returns null unless the error
 * object was filled in when the body was parsed.
 */
package pl.cysator.deepandroid.common.model;

/**
 * The backend's error body: {"error":{"code":N,"message":"..."}}.
 */
public class ErrorResponse {

    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {

        private int code;

        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
