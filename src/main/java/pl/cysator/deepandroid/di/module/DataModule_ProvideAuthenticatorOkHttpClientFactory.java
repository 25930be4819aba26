/*
 * Supplies the "authenticator" OkHttpClient by taking the logging interceptor from its provider
 * and passing it to DataModule.provideAuthenticatorOkHttpClient. get() resolves the provider on
 * every call and keeps nothing, so a single shared client relies on the caller caching the result.
 * The static provideAuthenticatorOkHttpClient does the same work with an interceptor passed in
 * directly.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DataModule_ProvideAuthenticatorOkHttpClientFactory implements Factory<OkHttpClient> {
    private final DataModule module;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public DataModule_ProvideAuthenticatorOkHttpClientFactory(DataModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // checkNotNull throws a NullPointerException with this message if the module method ever
        // returns null.
        return Preconditions.checkNotNull(
                module.provideAuthenticatorOkHttpClient(loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideAuthenticatorOkHttpClientFactory create(DataModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new DataModule_ProvideAuthenticatorOkHttpClientFactory(module, loggingInterceptorProvider);
    }

    public static OkHttpClient provideAuthenticatorOkHttpClient(DataModule instance, HttpLoggingInterceptor loggingInterceptor) {
        return Preconditions.checkNotNull(
                instance.provideAuthenticatorOkHttpClient(loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
