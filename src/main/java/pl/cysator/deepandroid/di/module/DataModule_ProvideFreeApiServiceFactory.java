/*
 * Supplies RetrofitFreeApiService by taking a Retrofit from its provider and letting
 * DataModule.provideFreeApiService create the service proxy from it. The provider must be the
 * "free" Retrofit binding so that it matches the module method's qualifier. get() keeps no state
 * between calls, and the static helper does the same for a Retrofit passed in directly; both
 * reject a null result.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.deepandroid.network.retrofit.RetrofitFreeApiService;

import retrofit2.Retrofit;

public final class DataModule_ProvideFreeApiServiceFactory implements Factory<RetrofitFreeApiService> {
    private final DataModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DataModule_ProvideFreeApiServiceFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitFreeApiService get() {
        return Preconditions.checkNotNull(
                module.provideFreeApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideFreeApiServiceFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
        return new DataModule_ProvideFreeApiServiceFactory(module, retrofitProvider);
    }

    public static RetrofitFreeApiService provideFreeApiService(DataModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.provideFreeApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
