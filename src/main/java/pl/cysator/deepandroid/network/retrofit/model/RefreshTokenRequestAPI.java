/*
 * Body for refreshToken. The fixed grant_type "refresh_token" tells the shared token endpoint
 * which grant is asked for.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequestAPI {

    private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("grant_type")
    private String grantType = GRANT_TYPE_REFRESH_TOKEN;

    public RefreshTokenRequestAPI(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
