/*
 * Supplies RetrofitFullApiService by taking a Retrofit from its provider and letting
 * DataModule.provideFullApiService create the service proxy from it. The provider must be the
 * "full" Retrofit binding so that calls carry the authorization header and token refresh. get()
 * keeps no state between calls, and the static helper does the same for a Retrofit passed in
 * directly; both reject a null result.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.deepandroid.network.retrofit.RetrofitFullApiService;

import retrofit2.Retrofit;

public final class DataModule_ProvideFullApiServiceFactory implements Factory<RetrofitFullApiService> {
    private final DataModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DataModule_ProvideFullApiServiceFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitFullApiService get() {
        return Preconditions.checkNotNull(
                module.provideFullApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideFullApiServiceFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
        return new DataModule_ProvideFullApiServiceFactory(module, retrofitProvider);
    }

    public static RetrofitFullApiService provideFullApiService(DataModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.provideFullApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
