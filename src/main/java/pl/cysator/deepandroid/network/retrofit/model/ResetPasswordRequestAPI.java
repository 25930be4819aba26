/*
 * Body for resetPassword, carrying only the email.
 */
package pl.cysator.deepandroid.network.retrofit.model;

public class ResetPasswordRequestAPI {
    private String email;

    public ResetPasswordRequestAPI(String email) {
        this.email = email;
    }
}
