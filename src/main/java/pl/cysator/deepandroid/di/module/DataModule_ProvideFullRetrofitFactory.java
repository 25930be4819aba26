/*
 * Supplies the "full" Retrofit by resolving Gson and an OkHttpClient from its two providers and
 * passing them to DataModule.provideFullRetrofit. The client provider has to be the "full" client
 * binding, because nothing here checks the qualifier, and only that client adds authorization and
 * token refresh. get() caches nothing, and the static helper takes both values directly and
 * applies the same null check.
 */
package pl.cysator.deepandroid.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideFullRetrofitFactory implements Factory<Retrofit> {
    private final DataModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public DataModule_ProvideFullRetrofitFactory(DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return Preconditions.checkNotNull(
                module.provideFullRetrofit(gsonProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideFullRetrofitFactory create(DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new DataModule_ProvideFullRetrofitFactory(module, gsonProvider, okHttpClientProvider);
    }

    public static Retrofit provideFullRetrofit(DataModule instance, Gson gson, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(
                instance.provideFullRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
