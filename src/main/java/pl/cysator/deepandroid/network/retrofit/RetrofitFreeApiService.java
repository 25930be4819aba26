/*
 * Retrofit declarations for the v1 content and payment endpoints. Each method takes the "secret"
 * and "password" header values as arguments, so the caller supplies credentials per call. None of
 * these methods carries the public access marker. The replies reuse the same response models as
 * the v2 service.
 */
package pl.cysator.deepandroid.network.retrofit;

import pl.cysator.deepandroid.network.DeepHeaders;
import pl.cysator.deepandroid.network.retrofit.model.BookContentResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.GroupsResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.ModulesResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.PaymentVerificationResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.SeriesResponseAPI;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitFreeApiService {

    /**
     * Paths begin with "/", so Retrofit resolves them against the host of the base URL and
     * replaces any path the base URL has.
     */
    interface Nodes {
        String PAYMENT_VERIFICATION = "/api/v1/verify_android_payment";
        String SERIES = "/api/v1/series";
        String GROUPS = "/api/v1/groups";
        String BOOK_CONTENT = "/api/v1/book/{book_id}";
        String MODULES = "/api/v1/modules";
    }

    @FormUrlEncoded
    @POST(Nodes.PAYMENT_VERIFICATION)
    Call<PaymentVerificationResponseAPI> verifyPaymentFree(@Field("product_identifier") String productIdentifier,
                                                           @Field("free") Boolean isFree,
                                                           @Header(DeepHeaders.SECRET) String secret,
                                                           @Header(DeepHeaders.PASSWORD) String password);

    /**
     * lastUpdate goes into the query string as last_update, and a null value omits the parameter.
     */
    @GET(Nodes.SERIES)
    Call<SeriesResponseAPI> getSeries(@Query("last_update") String lastUpdate,
                                      @Header(DeepHeaders.SECRET) String secret,
                                      @Header(DeepHeaders.PASSWORD) String password);

    /**
     * The primitive long and boolean arguments are always sent, as their decimal and
     * "true"/"false" text.
     */
    @GET(Nodes.GROUPS)
    Call<GroupsResponseAPI> getGroups(@Query("unit_id") long unitId,
                                      @Query("last_update") String lastUpdate,
                                      @Query("free") boolean isFree,
                                      @Header(DeepHeaders.SECRET) String secret,
                                      @Header(DeepHeaders.PASSWORD) String password);

    /**
     * Fetches one book by id, with the id placed in the path rather than in the query.
     */
    @GET(Nodes.BOOK_CONTENT)
    Call<BookContentResponseAPI> getBookContent(@Path("book_id") long bookId,
                                                @Query("free") boolean isFree,
                                                @Header(DeepHeaders.SECRET) String secret,
                                                @Header(DeepHeaders.PASSWORD) String password);

    /**
     * Same delta pattern as getGroups, but keyed by book_id.
     */
    @GET(Nodes.MODULES)
    Call<ModulesResponseAPI> getModules(@Query("book_id") long bookId,
                                        @Query("last_update") String lastUpdate,
                                        @Query("free") boolean isFree,
                                        @Header(DeepHeaders.SECRET) String secret,
                                        @Header(DeepHeaders.PASSWORD) String password);
}
