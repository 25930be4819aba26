/*
 * Builds the app's data layer for Dagger: a Realm database handle wrapped in a DatabaseManager,
 * one Gson with a DateTime adapter, and three OkHttp/Retrofit stacks qualified as "authenticator",
 * "free" and "full" that all target API_URL. Data flows from each HTTP client into its Retrofit
 * instance and then into a service interface, and those services plus the database and persistence
 * storage are finally combined into a RealDataProvider. Every binding is @Singleton, so each
 * object is meant to be built once per component and shared. The "full" stack depends on the
 * authenticator service, which is why token refresh has a client of its own.
 */
package pl.cysator.deepandroid.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import pl.cysator.deepandroid.LogoutListener;
import pl.cysator.deepandroid.database.DatabaseManager;
import pl.cysator.deepandroid.database.DatabaseMigration;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.RealDataProvider;
import pl.cysator.deepandroid.network.AuthorizationInterceptor;
import pl.cysator.deepandroid.network.TokenAuthenticator;
import pl.cysator.deepandroid.network.retrofit.DateTimeDeserializer;
import pl.cysator.deepandroid.network.retrofit.RetrofitAuthenticatorService;
import pl.cysator.deepandroid.network.retrofit.RetrofitFreeApiService;
import pl.cysator.deepandroid.network.retrofit.RetrofitFullApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class DataModule {
    /**
     * Applied as both the read and the write timeout on each client; the connect timeout is left
     * at OkHttp's default.
     */
    private static final int NETWORK_TIMEOUT_SECONDS = 60;
    /**
     * Read once when the class loads; setting the deep.api.url system property before then
     * replaces the built-in default for all three Retrofit instances.
     */
    private static final String API_URL = System.getProperty("deep.api.url", "https://backend.example");
    /**
     * Realm schema version; it must be raised whenever the stored model classes change, so that
     * Realm treats files written under an older version as needing migration.
     */
    private static final int DB_VERSION = 3;


    protected final Context context;

    public DataModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    RealmConfiguration provideRealmConfiguration() {
        // Puts DB_VERSION, DatabaseMigration and the delete-on-migration option into one
        // configuration, which the Realm binding below consumes.
        return new RealmConfiguration.Builder()
                .schemaVersion(DB_VERSION)
                .migration(new DatabaseMigration())
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    @Provides
    @Singleton
    Realm provideRealm(RealmConfiguration configuration) {
        // Must run before getDefaultInstance, which opens the Realm described by the default
        // configuration set at that moment; it also makes this configuration the process-wide
        // default for any other Realm.getDefaultInstance caller.
        Realm.setDefaultConfiguration(configuration);
        return Realm.getDefaultInstance();
    }

    @Provides
    @Singleton
    DatabaseStorage provideRealmDatabaseManager(Realm realm) {
        // Exposed only as the DatabaseStorage interface, so consumers such as provideDataProvider
        // do not depend on the Realm-backed class.
        return new DatabaseManager(realm);
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor interceptor() {
        // This one logger instance is injected into all three OkHttp clients.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // Request lines only, so auth headers and token bodies stay out of the log
        logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logger;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Shared by the converters of all three Retrofit instances, so every API service parses
        // DateTime fields the same way.
        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeDeserializer())
                .create();
    }

    @Provides
    @Named("authenticator")
    @Singleton
    OkHttpClient provideAuthenticatorOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        // A plain client with no auth header and no authenticator; it backs the token-refresh
        // service, so a refresh request that fails is not handed back to TokenAuthenticator.
        return new OkHttpClient.Builder()
                .readTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Named("free")
    @Singleton
    OkHttpClient provideFreeOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        // Configured like the authenticator client; requests sent through it get no header from
        // AuthorizationInterceptor and no TokenAuthenticator retry.
        return new OkHttpClient.Builder()
                .readTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Named("full")
    @Singleton
    OkHttpClient provideFullOkHttpClient(PersistenceStorage persistenceStorage,
                                         HttpLoggingInterceptor loggingInterceptor,
                                         RetrofitAuthenticatorService authenticatorService,
                                         LogoutListener listener) {
        // Application interceptors run in the order they are added, so AuthorizationInterceptor
        // handles each request before the logger sees it. OkHttp calls TokenAuthenticator when a
        // response comes back 401. TokenAuthenticator reaches the server through the authenticator
        // stack rather than this client, because using this client would make the binding depend
        // on itself.
        return new OkHttpClient.Builder()
                .readTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new AuthorizationInterceptor(persistenceStorage))
                .addInterceptor(loggingInterceptor)

                .authenticator(new TokenAuthenticator(persistenceStorage, authenticatorService, listener))
                .build();
    }

    @Provides
    @Named("free")
    @Singleton
    Retrofit provideFreeRetrofit(Gson gson, @Named("free") OkHttpClient okHttpClient) {

        // Each Retrofit pairs API_URL with one named client; the qualifier on the client parameter
        // must match the method's own, or Dagger would wire in a different stack.
        return new Retrofit.Builder()
                .baseUrl(API_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Named("authenticator")
    @Singleton
    Retrofit provideAuthenticatorRetrofit(Gson gson, @Named("authenticator") OkHttpClient okHttpClient) {


        // The order of the converter and client calls does not matter; the client is the only
        // thing that differs between the three Retrofit bindings.
        return new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named("full")
    @Singleton
    Retrofit provideFullRetrofit(Gson gson, @Named("full") OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    RetrofitFreeApiService provideFreeApiService(@Named("free") Retrofit retrofit) {
        // Retrofit.create returns a proxy whose calls go through the "free" client.
        return retrofit.create(RetrofitFreeApiService.class);
    }

    @Provides
    @Singleton
    RetrofitAuthenticatorService provideRetrofitAuthenticatorService(@Named("authenticator") Retrofit retrofit) {
        // Consumed by provideFullOkHttpClient, which hands it to TokenAuthenticator for token
        // refresh.
        return retrofit.create(RetrofitAuthenticatorService.class);
    }

    @Provides
    @Singleton
    RetrofitFullApiService provideFullApiService(@Named("full") Retrofit retrofit) {
        // Calls made through this service get the auth interceptor and token refresh of the "full"
        // client.
        return retrofit.create(RetrofitFullApiService.class);
    }

    @Provides
    @Singleton
    DataProvider provideDataProvider(RetrofitFullApiService apiService, RetrofitFreeApiService freeApiService,
                                     @Named("free") Retrofit retrofit, DatabaseStorage databaseStorage,
                                     PersistenceStorage persistenceStorage) {
        // Receives both services, the raw "free" Retrofit instance, the database storage and the
        // persistence storage; the "full" Retrofit is reached only through apiService.
        return new RealDataProvider(apiService, freeApiService, retrofit, databaseStorage, persistenceStorage);
    }
}
