/*
 * Supplies the "free" OkHttpClient by feeding the logging interceptor from its provider into
 * DataModule.provideFreeOkHttpClient. Nothing is cached here, so each get() resolves the
 * interceptor and builds a new client, and a null result from the module throws a
 * NullPointerException with the given message. The static provideFreeOkHttpClient makes the same
 * call for an interceptor already in hand.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DataModule_ProvideFreeOkHttpClientFactory implements Factory<OkHttpClient> {
    private final DataModule module;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public DataModule_ProvideFreeOkHttpClientFactory(DataModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                module.provideFreeOkHttpClient(loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideFreeOkHttpClientFactory create(DataModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new DataModule_ProvideFreeOkHttpClientFactory(module, loggingInterceptorProvider);
    }

    public static OkHttpClient provideFreeOkHttpClient(DataModule instance, HttpLoggingInterceptor loggingInterceptor) {
        return Preconditions.checkNotNull(
                instance.provideFreeOkHttpClient(loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
