/*
 * Supplies the "free" Retrofit by resolving Gson and an OkHttpClient from its two providers and
 * passing them to DataModule.provideFreeRetrofit. The client provider has to be the "free" client
 * binding, because nothing here checks the qualifier. In the module, this Retrofit feeds both the
 * free API service and provideDataProvider. get() caches nothing, and the static helper takes both
 * values directly and applies the same null check.
 */
package pl.cysator.deepandroid.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideFreeRetrofitFactory implements Factory<Retrofit> {
    private final DataModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public DataModule_ProvideFreeRetrofitFactory(DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return Preconditions.checkNotNull(
                module.provideFreeRetrofit(gsonProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideFreeRetrofitFactory create(DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new DataModule_ProvideFreeRetrofitFactory(module, gsonProvider, okHttpClientProvider);
    }

    public static Retrofit provideFreeRetrofit(DataModule instance, Gson gson, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(
                instance.provideFreeRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
