/*
 * Supplies the "authenticator" Retrofit by pulling Gson and an OkHttpClient from the two providers
 * and handing them to DataModule.provideAuthenticatorRetrofit. The OkHttpClient provider passed to
 * create must be the one for the "authenticator" client, because this class has no qualifier of
 * its own to check. get() caches nothing, and the static method skips the providers for callers
 * that already hold both values.
 */
package pl.cysator.deepandroid.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideAuthenticatorRetrofitFactory implements Factory<Retrofit> {
    private final DataModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public DataModule_ProvideAuthenticatorRetrofitFactory(DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Both providers are queried on each call, and a null from the module method throws a
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(
                module.provideAuthenticatorRetrofit(gsonProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideAuthenticatorRetrofitFactory create(DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new DataModule_ProvideAuthenticatorRetrofitFactory(module, gsonProvider, okHttpClientProvider);
    }

    public static Retrofit provideAuthenticatorRetrofit(DataModule instance, Gson gson, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(
                instance.provideAuthenticatorRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
