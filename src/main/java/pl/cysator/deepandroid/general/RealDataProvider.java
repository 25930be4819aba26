/*
 * Implements the app's data access by combining Retrofit calls with a local database and a token
 * store. Network methods enqueue a call wrapped in BaseCallbackImp, which turns HTTP errors and
 * transport failures into error codes. Each success handler writes the response into
 * DatabaseStorage and then answers the caller from the database, while the series, modules and
 * groups error handlers fall back to whatever is already stored. Incremental requests send the
 * timestamp saved after the last successful sync, and downloadBookContent saves those timestamps
 * too. Local getters answer synchronously from the database, and refreshToken is the only blocking
 * network call.
 */
package pl.cysator.deepandroid.general;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import pl.cysator.deepandroid.common.Constants;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.ErrorResponse;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.PaymentVerification;
import pl.cysator.deepandroid.common.model.Purchase;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.common.model.Unit;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.network.retrofit.RetrofitFreeApiService;
import pl.cysator.deepandroid.network.retrofit.RetrofitFullApiService;
import pl.cysator.deepandroid.network.retrofit.model.BookContentResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.ChangePasswordRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.GroupsResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.LoginRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.LoginResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.ModuleAPI;
import pl.cysator.deepandroid.network.retrofit.model.ModulesResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.PaymentVerificationResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.RefreshTokenRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.RegistrationRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.ResetPasswordRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.SeriesResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.SynchronizationPaymentRequestAPI;
import pl.cysator.deepandroid.network.retrofit.model.SynchronizationPaymentResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.UnitAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RealDataProvider implements DataProvider {

    /**
     * Service for requests signed with a nonce and a signature: series, modules, groups, book
     * content and payment verification.
     */
    private RetrofitFreeApiService apiFreeService;
    /**
     * Service for account calls (login, token refresh, registration, password reset and change)
     * and payment synchronization.
     */
    private RetrofitFullApiService apiFullService;
    /**
     * Used only to obtain a converter that parses error bodies into ErrorResponse.
     */
    private Retrofit retrofit;
    private DatabaseStorage databaseManager;
    /**
     * Receives the access and refresh tokens after a successful login.
     */
    private PersistenceStorage persistenceStorage;

    public RealDataProvider(RetrofitFullApiService apiFullService, RetrofitFreeApiService apiFreeService, Retrofit retrofit, DatabaseStorage databaseManager, PersistenceStorage persistenceStorage) {
        this.apiFreeService = apiFreeService;
        this.apiFullService = apiFullService;
        this.retrofit = retrofit;
        this.databaseManager = databaseManager;
        this.persistenceStorage = persistenceStorage;
    }

    @Override
    public String refreshToken(String refreshToken) throws IOException {
        Call<LoginResponseAPI> loginCall = apiFullService.refreshToken(new RefreshTokenRequestAPI(refreshToken));
        // execute() runs the request synchronously on the calling thread, so the caller must be
        // able to block until the response arrives.
        Response<LoginResponseAPI> response = loginCall.execute();

        // An error status has no body, so it fails as the interface says.
        if (response.body() == null) {
            throw new IOException("Refresh refused with status " + response.code());
        }
        return response.body().getAccessToken();
    }

    @Override
    public void login(String email, String password, final BaseDataCallback responseCallback) {
        Call<LoginResponseAPI> loginCall = apiFullService.login(new LoginRequestAPI(email, password));
        loginCall.enqueue(new BaseCallbackImp<LoginResponseAPI>(responseCallback) {
            @Override
            protected void onSuccess(LoginResponseAPI loginResponse) {
                // Both tokens are stored before the caller is notified, so code reacting to
                // onSuccess can already use them; the caller receives null as data.
                persistenceStorage.setAccessToken(loginResponse.getAccessToken());
                persistenceStorage.setRefreshToken(loginResponse.getRefreshToken());
                if (responseCallback != null) {
                    responseCallback.onSuccess(null);
                }
            }
        });
    }

    @Override
    public void synchronizePayments(List<String> purchaseTokens, final BaseDataCallback responseCallback) {
        // Sends the purchase tokens together with Constants.SYSTEM_VERSION; the response content
        // is ignored and success carries null.
        Call<SynchronizationPaymentResponseAPI> synchronizationCall = apiFullService.synchronizePayments(new SynchronizationPaymentRequestAPI(purchaseTokens, Constants.SYSTEM_VERSION));
        synchronizationCall.enqueue(new BaseCallbackImp<SynchronizationPaymentResponseAPI>(responseCallback) {
            @Override
            protected void onSuccess(SynchronizationPaymentResponseAPI response) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(null);
                }
            }
        });
    }

    @Override
    public void register(String email, String password, final BaseDataCallback responseCallback) {
        Call<ResponseBody> registrationCall = apiFullService.register(new RegistrationRequestAPI(email, password));
        registrationCall.enqueue(new BaseCallbackImp<ResponseBody>(responseCallback) {
            // Any 2xx status counts as success here; the returned body is not read.
            @Override
            protected void onSuccess(ResponseBody response) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(null);
                }
            }
        });
    }

    @Override
    public void resetPassword(String email, final BaseDataCallback responseCallback) {
        Call<ResponseBody> resetPasswordCall = apiFullService.resetPassword(new ResetPasswordRequestAPI(email));
        resetPasswordCall.enqueue(new BaseCallbackImp<ResponseBody>(responseCallback) {
            @Override
            protected void onSuccess(ResponseBody response) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(null);
                }
            }
        });
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, final BaseDataCallback responseCallback) {
        Call<ResponseBody> changePasswordCall = apiFullService.changePassword(new ChangePasswordRequestAPI(oldPassword, newPassword));
        changePasswordCall.enqueue(new BaseCallbackImp<ResponseBody>(responseCallback) {
            @Override
            protected void onSuccess(ResponseBody response) {
                // Even a 2xx body is run through parseError; if it holds an error object, the
                // caller gets that code and message instead of success. parseError reads the body
                // fully, so it cannot be read again afterwards.
                ErrorResponse error = parseError(response.contentType(), response);
                if (error != null && error.getError() != null) {
                    responseCallback.onError(error.getError().getCode(), error.getError().getMessage());
                }
                else {
                    responseCallback.onSuccess(null);
                }
            }
        });
    }

    @Override
    public void getSeriesWithBooks(boolean forceRefresh, BaseDataCallback<List<Series>> responseCallback) {
        // Each signed request gets a fresh nonce from Utils.randomString(20), and the signature is
        // Utils.toSHA256 applied to Utils.reverseString(nonce).
        String nonce = Utils.randomString(20);
        String signatureInput = Utils.reverseString(nonce);
        String signature = Utils.toSHA256(signatureInput);

        DateTime lastSyncDate = databaseManager.getSeriesDateEntry();
        // Null is sent when forceRefresh is set or nothing has been synced yet; otherwise the time
        // saved after the last successful sync is sent as DateTime.toString() text.
        String lastSyncDateString = lastSyncDate == null || forceRefresh ? null : lastSyncDate.toString();

        Call<SeriesResponseAPI> seriesCall = apiFreeService.getSeries(lastSyncDateString, nonce, signature);
        seriesCall.enqueue(new BaseCallbackImp<SeriesResponseAPI>(responseCallback) {
            @Override
            protected void onSuccess(SeriesResponseAPI response) {
                // Created and updated series are merged into one list and upserted together.
                List<Series> series = Series.fromAPISeries(response.getCreated());
                series.addAll(Series.fromAPISeries(response.getUpdated()));
                // The device clock at the moment the response is handled becomes the timestamp
                // sent by the next call.
                databaseManager.createOrUpdateSeriesDateEntry(new DateTime());
                databaseManager.createOrUpdateSeries(series);

                // Removed books are deleted before removed series.
                databaseManager.removeBooks(response.getRemoved().getBooks());
                databaseManager.removeSeries(response.getRemoved().getSeries());

                if (responseCallback != null) {
                    // The caller gets the full list re-read from the database, not just the
                    // changes carried by this response.
                    responseCallback.onSuccess(databaseManager.getSeriesList());
                }
            }

            @Override
            protected void onError(int code, String message) {
                // On any error a non-empty cached list is delivered as success; only an empty
                // cache passes the error on. Example: offline (code 701) with 3 stored series
                // gives onSuccess with those 3.
                List<Series> series = databaseManager.getSeriesList();
                if (responseCallback != null) {
                    if (series.size() > 0) {
                        responseCallback.onSuccess(series);
                    }
                    else {
                        responseCallback.onError(code, message);
                    }
                }
            }
        });
    }

    @Override
    public void getSeriesWithId(long id, BaseDataCallback<Series> responseCallback) {
        Series series = databaseManager.getSeriesWithId(id);

        if (responseCallback != null) {
            if (series != null) {
                responseCallback.onSuccess(series);
            }
            else {
                // A missing series is reported as code 700 with an empty message, the same code
                // BaseCallbackImp uses for network failures other than an unknown host.
                responseCallback.onError(700, "");
            }
        }
    }

    @Override
    public void downloadBookContent(long id, BaseDataCallback<Void> responseCallback) {
        // Signed like getSeriesWithBooks, but over Utils.getPasswordInput(nonce) instead of the
        // reversed nonce.
        String nonce = Utils.randomString(20);
        String signatureInput = Utils.getPasswordInput(nonce);
        String signature = Utils.toSHA256(signatureInput);

        Call<BookContentResponseAPI> bookCall = apiFreeService.getBookContent(id, true, nonce, signature);
        // No onError override: failures go straight to the caller with no fallback to stored
        // content.
        bookCall.enqueue(new BaseCallbackImp<BookContentResponseAPI>(responseCallback) {
            @Override
            protected void onSuccess(BookContentResponseAPI response) {
                // Group and exercise counts are recalculated on the API units before conversion,
                // so Module.fromAPIModules sees the recalculated values.
                for (ModuleAPI module: response.getModules()) {
                    for (UnitAPI unit: module.getUnits()) {
                        unit.recalculateGroupsCount();
                        unit.recalculateExercisesCount();
                    }
                }
                List<Module> modules = Module.fromAPIModules(response.getModules());
                // Modules are stored under the book id returned in the response, and a modules
                // timestamp is saved for that book, which requestModulesWithUnitsFromAPI later
                // sends.
                databaseManager.createOrUpdateModules(response.getId(), modules);
                databaseManager.createOrUpdateModulesDateEntry(response.getId(), new DateTime());

                // A second pass stores each unit's groups and a groups timestamp for that unit,
                // which getGroups later sends.
                for (ModuleAPI module: response.getModules()) {
                    for (UnitAPI unit: module.getUnits()) {
                        List<Group> groups = Group.fromAPIGroups(unit.getGroups());
                        databaseManager.createOrUpdateGroups(unit.getId(), groups);
                        databaseManager.createOrUpdateGroupsDateEntry(unit.getId(), new DateTime());
                    }
                }
                if (responseCallback != null) {
                    responseCallback.onSuccess(null);
                }

            }
        });
    }

    @Override
    public boolean isBookContentAvailable(long bookId) {
        // Content counts as available when at least one module is stored for the book.
        return databaseManager.getModulesList(bookId).size() > 0;
    }

    @Override
    public void getPurchasedBooks(BaseDataCallback<List<Book>> responseCallback) {
        // Answered from the database only, with no network request.
        List<Book> books = databaseManager.getPurchasedBooks();

        if (responseCallback != null) {
            responseCallback.onSuccess(books);
        }
    }

    @Override
    public void getBookWithId(long id, BaseDataCallback<Book> responseCallback) {
        Book book = databaseManager.getBookWithId(id);

        if (responseCallback != null) {
            if (book != null) {
                responseCallback.onSuccess(book);
            }
            else {
                responseCallback.onError(700, "");
            }
        }
    }

    @Override
    public void getPurchasedBooksWithAllData(BaseDataCallback<List<Book>> responseCallback) {
        // Builds the whole book tree from the database: modules per book by server id, then the
        // groups of each unit; one query runs per book and one per unit.
        List<Book> books = databaseManager.getPurchasedBooks();
        for (Book book : books) {
            List<Module> modules = databaseManager.getModulesList(book.getServerId());
            for (Module module : modules) {
                for (Unit unit : module.getUnits()) {
                    unit.setGroups(databaseManager.getGroupsList(unit.getServerId()));
                }
            }
            book.setModules(modules);
        }

        if (responseCallback != null) {
            responseCallback.onSuccess(books);
        }
    }

    @Override
    public void updateBookLastUsageDate(long id, Date lastUsed) {
        databaseManager.updateBookLastUsageDate(id, lastUsed);
    }

    @Override
    public void updateBookPurchase(long id, Purchase purchase) {
        databaseManager.updateBookPurchase(id, purchase);
    }

    @Override
    public void updateRestoredTransactions(List<Purchase> purchases, BaseDataCallback<List<Series>> responseCallback) {
        // Refreshes series incrementally first; because getSeriesWithBooks answers with cached
        // series on error, purchases are still applied offline as long as series are stored.
        getSeriesWithBooks(false, new BaseDataCallback<List<Series>>() {

            @Override
            public void onSuccess(List<Series> data) {
                updatePurchases(data, purchases, responseCallback);
            }

            @Override
            public void onError(int code, String message) {
                if (responseCallback != null) {
                    responseCallback.onError(code, message);
                }
            }
        });
    }

    /**
     * A purchase is applied to a book when its product id equals the book's in-app id or its
     * series' in-app id, so one series purchase marks every book in that series. If two purchases
     * match the same book, the later one in the list is written last. The same series list is then
     * returned.
     */
    private void updatePurchases(List<Series> seriesList, List<Purchase> purchases, BaseDataCallback<List<Series>> responseCallback) {
        for (Purchase purchase : purchases) {
            for (Series series : seriesList) {
                for (Book book : series.getBooks()) {
                    if (book.getInAppId().equals(purchase.getProductID()) || series.getInAppId().equals(purchase.getProductID())) {
                        updateBookPurchase(book.getServerId(), purchase);
                    }
                }
            }
        }

        responseCallback.onSuccess(seriesList);
    }

    @Override
    public void getModulesWithUnits(long bookId, boolean onlyFromDb, BaseDataCallback<List<Module>> responseCallback) {
        // onlyFromDb skips the network entirely; the API path still falls back to stored modules
        // on error.
        if (onlyFromDb) {
            requestModulesWithUnitsFromLocalDB(bookId, responseCallback);
        }
        else {
            requestModulesWithUnitsFromAPI(bookId, responseCallback);
        }
    }

    @Override
    public void getSeriesWithBook(long bookId, BaseDataCallback<Series> responseCallback) {
        Series series = databaseManager.getSeriesWithBook(bookId);

        if (responseCallback != null) {
            if (series != null) {
                responseCallback.onSuccess(series);
            }
            else {
                responseCallback.onError(700, "");
            }
        }
    }

    private void requestModulesWithUnitsFromAPI(long bookId, BaseDataCallback<List<Module>> responseCallback) {
        String nonce = Utils.randomString(20);
        String signatureInput = Utils.getPasswordInput(nonce);
        String signature = Utils.toSHA256(signatureInput);

        DateTime lastSyncDate = databaseManager.getModulesDateEntry(bookId);
        // There is no force flag here: the stored timestamp for this book is sent whenever one
        // exists.
        String lastSyncDateString = lastSyncDate == null ? null : lastSyncDate.toString();

        Call<ModulesResponseAPI> modulesCall = apiFreeService.getModules(bookId, lastSyncDateString, true, nonce, signature);
        modulesCall.enqueue(new BaseCallbackImp<ModulesResponseAPI>(responseCallback) {
            @Override
            protected void onSuccess(ModulesResponseAPI response) {
                List<Module> modules = Module.fromAPIModules(response.getCreated());
                modules.addAll(Module.fromAPIModules(response.getUpdated()));

                databaseManager.createOrUpdateModules(bookId, modules);
                databaseManager.createOrUpdateModulesDateEntry(bookId, new DateTime());

                // Removed units are deleted before removed modules.
                databaseManager.removeUnits(response.getRemoved().getUnits());
                databaseManager.removeModules(response.getRemoved().getModules());

                if (responseCallback != null) {
                    responseCallback.onSuccess(databaseManager.getModulesList(bookId));
                }
            }

            @Override
            protected void onError(int code, String message) {
                // Same fallback as for series: stored modules replace the error unless none exist
                // for this book.
                List<Module> modules = databaseManager.getModulesList(bookId);
                if (responseCallback != null) {
                    if (modules.isEmpty()) {
                        responseCallback.onError(code, message);
                    }
                    else {
                        responseCallback.onSuccess(modules);
                    }
                }
            }
        });
    }

    private void requestModulesWithUnitsFromLocalDB(long bookId, BaseDataCallback<List<Module>> responseCallback) {
        List<Module> modules = databaseManager.getModulesList(bookId);

        if (responseCallback != null) {
            responseCallback.onSuccess(modules);
        }
    }

    @Override
    public void getUnitWithId(long id, BaseDataCallback<Unit> responseCallback) {
        Unit unit = databaseManager.getUnitWithId(id);

        if (responseCallback != null) {
            if (unit != null) {
                responseCallback.onSuccess(unit);
            }
            else {
                responseCallback.onError(700, "");
            }
        }
    }

    @Override
    public void getGroups(long unitId, BaseDataCallback<List<Group>> responseCallback) {
        String nonce = Utils.randomString(20);
        String signatureInput = Utils.getPasswordInput(nonce);
        String signature = Utils.toSHA256(signatureInput);

        DateTime lastSyncDate = databaseManager.getGroupsDateEntry(unitId);
        // Uses the per-unit timestamp saved by this method or by downloadBookContent.
        String lastSyncDateString = lastSyncDate == null ? null : lastSyncDate.toString();

        Call<GroupsResponseAPI> groupsCall = apiFreeService.getGroups(unitId, lastSyncDateString, true, nonce, signature);
        groupsCall.enqueue(new BaseCallbackImp<GroupsResponseAPI>(responseCallback) {
            @Override
            protected void onSuccess(GroupsResponseAPI response) {
                List<Group> groups = Group.fromAPIGroups(response.getCreated());
                groups.addAll(Group.fromAPIGroups(response.getUpdated()));

                databaseManager.createOrUpdateGroups(unitId, groups);
                databaseManager.createOrUpdateGroupsDateEntry(unitId, new DateTime());

                // Removed words, slides and questions are deleted before removed groups.
                databaseManager.removeWords(response.getRemoved().getWords());
                databaseManager.removeSlides(response.getRemoved().getSlides());
                databaseManager.removeQuestions(response.getRemoved().getQuestions());
                databaseManager.removeGroups(response.getRemoved().getGroups());

                if (responseCallback != null) {
                    responseCallback.onSuccess(databaseManager.getGroupsList(unitId));
                }
            }

            @Override
            protected void onError(int code, String message) {
                // Falls back to the groups stored for this unit, as the modules request does.
                List<Group> groups = databaseManager.getGroupsList(unitId);
                if (responseCallback != null) {
                    if (groups.isEmpty()) {
                        responseCallback.onError(code, message);
                    }
                    else {
                        responseCallback.onSuccess(groups);
                    }
                }
            }
        });
    }

    @Override
    public void getGroupLocally(long id, BaseDataCallback<Group> responseCallback) {
        // Local lookup only; a missing group is reported as code 700 with an empty message.
        Group group = databaseManager.getGroupWithId(id);

        if (responseCallback != null) {
            if (group != null) {
                responseCallback.onSuccess(group);
            }
            else {
                responseCallback.onError(700, "");
            }
        }
    }

    @Override
    public void updateGroupCompleted(long groupId) {
        databaseManager.updateGroupCompleted(groupId);
    }

    @Override
    public void updateLastCompletedUnitGroup(long serverUnitId, long serverGroupId, boolean completed) {
        databaseManager.updateLastCompletedUnitGroup(serverUnitId, serverGroupId, completed);
    }

    @Override
    public void updateLastCompletedBookUnit(long serverBookId, long serverUnitId, boolean completed) {
        databaseManager.updateLastCompletedBookUnit(serverBookId, serverUnitId, completed);
    }

    @Override
    public void verifyPayment(String productId, String body, BaseDataCallback<PaymentVerification> responseCallback) {
        String nonce = Utils.randomString(20);
        String signatureInput = Utils.getPasswordInput(nonce);
        String signature = Utils.toSHA256(signatureInput);

        // Signed with the same nonce and getPasswordInput scheme as the other content requests.
        Call<PaymentVerificationResponseAPI> paymentVerificationCall = apiFreeService.verifyPaymentFree(productId, true, nonce, signature);
        paymentVerificationCall.enqueue(new BaseCallbackImp<PaymentVerificationResponseAPI>(responseCallback) {
            @Override
            protected void onSuccess(PaymentVerificationResponseAPI response) {
                if (responseCallback != null) {
                    // A 2xx response can still report failure through isSuccess(); then the
                    // response code and the first error message are forwarded.
                    if (response.isSuccess()) {
                        responseCallback.onSuccess(PaymentVerification.fromAPIResponse(response));
                    }
                    else {
                        responseCallback.onError(response.getCode(), response.getErrors().get(0));
                    }
                }
            }
        });
    }

    /**
     * Returns null when the body cannot be read or converted, which callers treat as no structured
     * error.
     */
    private ErrorResponse parseError(MediaType mediaType, ResponseBody body) {
        ErrorResponse errorResponse = null;
        Converter<ResponseBody, ErrorResponse> errorConverter = retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        try {
            // body.string() consumes the body, so a new ResponseBody with the same media type is
            // built from the text before conversion.
            ResponseBody errorBody = ResponseBody.create(mediaType, body.string());
            errorResponse = errorConverter.convert(errorBody);
        }
        catch (IOException e)
        {
            errorResponse = null;
        }

        return errorResponse;
    }

    /**
     * Adapts Retrofit's Callback to BaseDataCallback: subclasses implement onSuccess for 2xx
     * bodies and may override onError, whose default forwards to the wrapped callback when it is
     * non-null.
     */
    private abstract class BaseCallbackImp<T> implements Callback<T> {
        private BaseDataCallback callback;

        public BaseCallbackImp(BaseDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                onSuccess(response.body());
            }
            else {
                // The content type comes from the raw response and the text from errorBody(). A
                // parsed error object supplies code and message; otherwise the HTTP status is
                // used, so a 500 with no parsable body becomes onError(500, "").
                ErrorResponse error = parseError(response.raw().body().contentType(), response.errorBody());
                if (error != null && error.getError() != null) {
                    onError(error.getError().getCode(), error.getError().getMessage());
                }
                else {
                    onError(response.code(), "");
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // 701 when the host can't be resolved (no connection), 700 otherwise
            onError(t instanceof UnknownHostException ? 701 : 700,
                    t.getMessage());
        }

        protected abstract void onSuccess(T response);

        protected void onError(int errorCode, String message) {
            if (callback != null) {
                callback.onError(errorCode, message);
            }
        }
    }

}
