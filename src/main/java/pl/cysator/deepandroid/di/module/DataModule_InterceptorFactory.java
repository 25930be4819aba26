/*
 * Supplies the shared HttpLoggingInterceptor by delegating to DataModule.interceptor() and
 * rejecting a null result with a NullPointerException that carries the given message. Neither
 * get() nor the static helper caches anything, so each call builds a new logger unless whoever
 * holds this factory keeps the result.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DataModule_InterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final DataModule module;

    public DataModule_InterceptorFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return Preconditions.checkNotNull(
                module.interceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_InterceptorFactory create(DataModule module) {
        return new DataModule_InterceptorFactory(module);
    }

    public static HttpLoggingInterceptor interceptor(DataModule instance) {
        return Preconditions.checkNotNull(
                instance.interceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
