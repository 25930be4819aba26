/*
 * Supplies the "full" OkHttpClient by resolving persistence storage, the logging interceptor, the
 * authenticator service and the logout listener from four providers and passing them in that order
 * to DataModule.provideFullOkHttpClient. In the module's graph, the authenticator service comes
 * from the "authenticator" Retrofit and client, so building this client builds that stack first.
 * get() holds no state and runs the module method on every call, and the static
 * provideFullOkHttpClient does the same with values passed in directly.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.cysator.deepandroid.LogoutListener;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.network.retrofit.RetrofitAuthenticatorService;

public final class DataModule_ProvideFullOkHttpClientFactory implements Factory<OkHttpClient> {
    private final DataModule module;

    private final Provider<PersistenceStorage> persistenceStorageProvider;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * This provider yields the token-refresh service built on the separate "authenticator" client;
     * pointing it at anything built on the "full" client would make this factory depend on itself.
     */
    private final Provider<RetrofitAuthenticatorService> authenticatorServiceProvider;

    private final Provider<LogoutListener> logoutListenerProvider;

    public DataModule_ProvideFullOkHttpClientFactory(DataModule module, Provider<PersistenceStorage> persistenceStorageProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<RetrofitAuthenticatorService> authenticatorServiceProvider, Provider<LogoutListener> logoutListenerProvider) {
        this.module = module;
        this.persistenceStorageProvider = persistenceStorageProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authenticatorServiceProvider = authenticatorServiceProvider;
        this.logoutListenerProvider = logoutListenerProvider;
    }

    @Override
    public OkHttpClient get() {
        // A null result from the module method throws a NullPointerException with the given
        // message instead of reaching callers of OkHttp.
        return Preconditions.checkNotNull(
                module.provideFullOkHttpClient(persistenceStorageProvider.get(), loggingInterceptorProvider.get(), authenticatorServiceProvider.get(), logoutListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideFullOkHttpClientFactory create(DataModule module, Provider<PersistenceStorage> persistenceStorageProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<RetrofitAuthenticatorService> authenticatorServiceProvider, Provider<LogoutListener> logoutListenerProvider) {
        return new DataModule_ProvideFullOkHttpClientFactory(module, persistenceStorageProvider, loggingInterceptorProvider, authenticatorServiceProvider, logoutListenerProvider);
    }

    public static OkHttpClient provideFullOkHttpClient(DataModule instance, PersistenceStorage persistenceStorage, HttpLoggingInterceptor loggingInterceptor, RetrofitAuthenticatorService authenticatorService, LogoutListener logoutListener) {
        return Preconditions.checkNotNull(
                instance.provideFullOkHttpClient(persistenceStorage, loggingInterceptor, authenticatorService, logoutListener), "Cannot return null from a non-@Nullable @Provides method");
    }
}
