/*
 * Body for the login call on the token endpoint. The initializer fixes grant_type at "password",
 * and Gson sends it with the email and password.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequestAPI {

    private static final String GRANT_TYPE_PASSWORD = "password";

    private String email;
    private String password;
    @SerializedName("grant_type")
    private String grantType = GRANT_TYPE_PASSWORD;

    public LoginRequestAPI(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
