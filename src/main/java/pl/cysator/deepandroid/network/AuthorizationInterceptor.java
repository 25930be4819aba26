/*
 * Rewrites every outgoing OkHttp request before it is sent. A request carrying the public
 * access-type marker has the marker stripped and goes out without credentials. Every other request
 * gets a bearer Authorization header built from the access token held in PersistenceStorage. The
 * marker is added by Retrofit @Headers annotations on the service interfaces.
 */
package pl.cysator.deepandroid.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pl.cysator.deepandroid.general.PersistenceStorage;

public class AuthorizationInterceptor implements Interceptor {

    private PersistenceStorage persistenceStorage;

    public AuthorizationInterceptor(PersistenceStorage persistenceStorage) {
        this.persistenceStorage = persistenceStorage;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        if (isPublicAccessType(request)) {
            requestBuilder.removeHeader(DeepHeaders.METHOD_ACCESS_TYPE);
        } else {
            addAuthorizationHeader(requestBuilder);
        }
        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }

    private boolean isPublicAccessType(Request request) {
        String accessType = request.headers().get(DeepHeaders.METHOD_ACCESS_TYPE);
        // The match is exact and case-sensitive, so a missing header or any other value is treated
        // as a protected request.
        return accessType != null && accessType.equals(DeepHeaders.PUBLIC_ACCESS_CONTENT);
    }

    private void addAuthorizationHeader(Request.Builder requestBuilder) {
        // The token is read on every call, so a token saved by TokenAuthenticator is used by the
        // next request.
        requestBuilder.addHeader(DeepHeaders.AUTHORIZATION,
                DeepHeaders.BEARER_TOKEN_TYPE + " " + persistenceStorage.getAccessToken());
    }
}
