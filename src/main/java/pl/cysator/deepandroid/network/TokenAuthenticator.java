/*
 * Handles an unauthorized reply by trading the stored refresh token for a new token pair. It saves
 * both tokens in PersistenceStorage and returns a copy of the failed request with the new bearer
 * header, which OkHttp then sends again. Returning null makes OkHttp hand back the original
 * response. If the refresh call brings no body, the logout listener is told before giving up.
 */
package pl.cysator.deepandroid.network;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import pl.cysator.deepandroid.LogoutListener;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.network.retrofit.RetrofitAuthenticatorService;
import pl.cysator.deepandroid.network.retrofit.model.LoginResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.RefreshTokenRequestAPI;

import retrofit2.Call;

public class TokenAuthenticator implements Authenticator {

    private static final int UNAUTHORIZED = 401;

    private final PersistenceStorage persistenceStorage;

    private final RetrofitAuthenticatorService authenticatorService;

    private final LogoutListener logoutListener;

    public TokenAuthenticator(PersistenceStorage persistenceStorage,
                              RetrofitAuthenticatorService authenticatorService,
                              LogoutListener logoutListener) {
        this.persistenceStorage = persistenceStorage;
        this.authenticatorService = authenticatorService;
        this.logoutListener = logoutListener;
    }

    @Nullable
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Only a 401 is handled, and without a stored refresh token there is nothing to exchange,
        // so the 401 is passed back.
        if (response.code() != UNAUTHORIZED || persistenceStorage.getRefreshToken() == null) {
            return null;
        }

        RefreshTokenRequestAPI refreshTokenRequest = new RefreshTokenRequestAPI(persistenceStorage.getRefreshToken());
        Call<LoginResponseAPI> loginCall = authenticatorService.refreshToken(refreshTokenRequest);
        // The call runs synchronously because the retry request must be returned from here. A
        // non-2xx reply has a null body and lands in the logout branch, while an IOException
        // propagates out of this method.
        LoginResponseAPI loginResponse = loginCall.execute().body();

        if (loginResponse == null) {
            logoutListener.logout();
            return null;
        }

        String accessToken = loginResponse.getAccessToken();
        persistenceStorage.setAccessToken(accessToken);
        persistenceStorage.setRefreshToken(loginResponse.getRefreshToken());
        // header() replaces the old Authorization value rather than adding a second one, and the
        // rest of the original request is kept.
        return response.request().newBuilder().header(DeepHeaders.AUTHORIZATION,
                DeepHeaders.BEARER_TOKEN_TYPE + " " + accessToken).build();
    }
}
