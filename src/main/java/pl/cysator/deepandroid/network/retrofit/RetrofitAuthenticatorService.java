/*
 * Retrofit interface holding only the token refresh call. It posts to the same token endpoint as
 * the full service and carries the public marker, so no expired bearer token is attached.
 */
package pl.cysator.deepandroid.network.retrofit;

import pl.cysator.deepandroid.network.DeepHeaders;
import pl.cysator.deepandroid.network.retrofit.model.LoginResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.RefreshTokenRequestAPI;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RetrofitAuthenticatorService {

    @Headers(DeepHeaders.PUBLIC_ACCESS_HEADER)
    @POST(RetrofitFullApiService.Nodes.TOKEN)
    Call<LoginResponseAPI> refreshToken(@Body RefreshTokenRequestAPI refreshTokenRequest);
}
