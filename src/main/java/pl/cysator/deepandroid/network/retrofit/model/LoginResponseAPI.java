/*
 * Gson reads a login answer into this object, taking the tokens from its access_token and
 * refresh_token fields; since it has no setters, only deserialization fills it.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponseAPI {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
