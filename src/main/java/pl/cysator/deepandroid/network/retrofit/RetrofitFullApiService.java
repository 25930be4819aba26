/*
 * Retrofit declarations for the v2 API. Calls without the public marker get a bearer token from
 * AuthorizationInterceptor. Login, token refresh, registration and password reset carry the
 * marker, so they go out without an Authorization header. Login and refresh share one token
 * endpoint and differ only in the grant_type their request bodies carry. Content calls use
 * last_update for deltas and a free flag, in the same way as the v1 service.
 */
package pl.cysator.deepandroid.network.retrofit;

import okhttp3.ResponseBody;

import pl.cysator.deepandroid.network.DeepHeaders;
import pl.cysator.deepandroid.network.retrofit.model.BookContentResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.ChangePasswordRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.GroupsResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.LoginRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.LoginResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.ModulesResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.PaymentVerificationResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.RefreshTokenRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.RegistrationRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.ResetPasswordRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.SeriesResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.SynchronizationPaymentRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.SynchronizationPaymentResponseAPI;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitFullApiService {

    interface Nodes {
        /**
         * Shared by login and refreshToken. The grant_type field of each request body tells the
         * two apart.
         */
        String TOKEN = "/api/v2/auth/token";
        String PAYMENT_VERIFICATION = "/api/v2/verify_android_payment";
        String SERIES = "/api/v2/series";
        String GROUPS = "/api/v2/groups";
        String BOOK_CONTENT = "/api/v2/book/{book_id}";
        String REGISTER = "/api/v2/users";
        String RESET_PASSWORD = "/api/v2/users/password";
        String CHANGE_PASSWORD = "/api/v2/users/password/change";
        String MODULES = "/api/v2/modules";
        String SYNCHRONIZATION_PAYMENT = "/api/v2/synchronization_payments";
    }

    /**
     * Marked public because no access token exists before login.
     */
    @Headers(DeepHeaders.PUBLIC_ACCESS_HEADER)
    @POST(Nodes.TOKEN)
    Call<LoginResponseAPI> login(@Body LoginRequestAPI loginRequest);

    /**
     * Same declaration as RetrofitAuthenticatorService.refreshToken. The public marker keeps the
     * expired access token off the request.
     */
    @Headers(DeepHeaders.PUBLIC_ACCESS_HEADER)
    @POST(Nodes.TOKEN)
    Call<LoginResponseAPI> refreshToken(@Body RefreshTokenRequestAPI refreshTokenRequest);

    /**
     * Form fields token, product_identifier and package_name. With no public marker, the bearer
     * header is added as well.
     */
    @FormUrlEncoded
    @POST(Nodes.PAYMENT_VERIFICATION)
    Call<PaymentVerificationResponseAPI> verifyPayment(@Field("token") String token,
                                                       @Field("product_identifier") String productIdentifier,
                                                       @Field("package_name") String packageName);

    /**
     * Unlike the v1 version, this takes no credential arguments, because authorization comes from
     * the interceptor.
     */
    @GET(Nodes.SERIES)
    Call<SeriesResponseAPI> getSeries(@Query("last_update") String lastUpdate);

    @GET(Nodes.GROUPS)
    Call<GroupsResponseAPI> getGroups(@Query("unit_id") long unitId,
                                      @Query("last_update") String lastUpdate,
                                      @Query("free") boolean isFree);

    /**
     * The book id fills the {book_id} path segment.
     */
    @GET(Nodes.BOOK_CONTENT)
    Call<BookContentResponseAPI> getBookContent(@Path("book_id") long bookId,
                                                @Query("free") boolean isFree);

    /**
     * Returns a raw ResponseBody, so the caller reads and closes it itself.
     */
    @Headers(DeepHeaders.PUBLIC_ACCESS_HEADER)
    @POST(Nodes.REGISTER)
    Call<ResponseBody> register(@Body RegistrationRequestAPI registrationRequestAPI);

    /**
     * Public, so a user who cannot log in can still request a reset by email.
     */
    @Headers(DeepHeaders.PUBLIC_ACCESS_HEADER)
    @POST(Nodes.RESET_PASSWORD)
    Call<ResponseBody> resetPassword(@Body ResetPasswordRequestAPI resetPasswordRequestAPI);

    /**
     * Sent as PATCH without the public marker, so it needs a valid bearer token besides the
     * current password in the body.
     */
    @PATCH(Nodes.CHANGE_PASSWORD)
    Call<ResponseBody> changePassword(@Body ChangePasswordRequestAPI changePasswordRequestAPI);

    /**
     * Fetches modules of one book changed since last_update.
     */
    @GET(Nodes.MODULES)
    Call<ModulesResponseAPI> getModules(@Query("book_id") long bookId,
                                        @Query("last_update") String lastUpdate,
                                        @Query("free") boolean isFree);

    /**
     * JSON body of payment data. The reply is parsed into SynchronizationPaymentResponseAPI.
     */
    @POST(Nodes.SYNCHRONIZATION_PAYMENT)
    Call<SynchronizationPaymentResponseAPI> synchronizePayments(@Body SynchronizationPaymentRequestAPI synchronizationPaymentRequestAPI);
}
