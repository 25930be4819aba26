/*
 * Supplies the DataProvider by resolving five dependencies (the full and free API services, a
 * Retrofit, database storage and persistence storage) and passing them in that order to
 * DataModule.provideDataProvider. Because provideDataProvider takes a @Named("free") Retrofit, the
 * retrofitProvider given to create must produce the free instance; this class only sees an
 * unqualified Provider<Retrofit> and cannot check that. get() resolves every provider on each call
 * and keeps nothing, so a single shared instance relies on the caller caching the result. The
 * static provideDataProvider does the same with values passed in directly.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.network.retrofit.RetrofitFreeApiService;
import pl.cysator.deepandroid.network.retrofit.RetrofitFullApiService;

import retrofit2.Retrofit;

public final class DataModule_ProvideDataProviderFactory implements Factory<DataProvider> {
    private final DataModule module;

    private final Provider<RetrofitFullApiService> apiServiceProvider;

    private final Provider<RetrofitFreeApiService> freeApiServiceProvider;

    /**
     * Must yield the "free" Retrofit; a provider for another stack would still compile but would
     * give RealDataProvider the wrong client.
     */
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<DatabaseStorage> databaseStorageProvider;

    private final Provider<PersistenceStorage> persistenceStorageProvider;

    public DataModule_ProvideDataProviderFactory(DataModule module, Provider<RetrofitFullApiService> apiServiceProvider,
                                                 Provider<RetrofitFreeApiService> freeApiServiceProvider, Provider<Retrofit> retrofitProvider,
                                                 Provider<DatabaseStorage> databaseStorageProvider, Provider<PersistenceStorage> persistenceStorageProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.freeApiServiceProvider = freeApiServiceProvider;
        this.retrofitProvider = retrofitProvider;
        this.databaseStorageProvider = databaseStorageProvider;
        this.persistenceStorageProvider = persistenceStorageProvider;
    }

    @Override
    public DataProvider get() {
        // The providers are resolved left to right in argument order, and if any of them throws,
        // the module method is not called. A null result throws a NullPointerException with the
        // given message.
        return Preconditions.checkNotNull(
                module.provideDataProvider(apiServiceProvider.get(), freeApiServiceProvider.get(), retrofitProvider.get(), databaseStorageProvider.get(), persistenceStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideDataProviderFactory create(DataModule module, Provider<RetrofitFullApiService> apiServiceProvider,
                                                               Provider<RetrofitFreeApiService> freeApiServiceProvider, Provider<Retrofit> retrofitProvider,
                                                               Provider<DatabaseStorage> databaseStorageProvider, Provider<PersistenceStorage> persistenceStorageProvider) {
        return new DataModule_ProvideDataProviderFactory(module, apiServiceProvider, freeApiServiceProvider, retrofitProvider,
                databaseStorageProvider, persistenceStorageProvider);
    }

    public static DataProvider provideDataProvider(DataModule instance, RetrofitFullApiService apiService, RetrofitFreeApiService freeApiService,
                                                   Retrofit retrofit, DatabaseStorage databaseStorage, PersistenceStorage persistenceStorage) {
        return Preconditions.checkNotNull(
                instance.provideDataProvider(apiService, freeApiService, retrofit, databaseStorage, persistenceStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
