/*
 * Supplies a RetrofitAuthenticatorService to Dagger. On each get(), it obtains a Retrofit instance
 * from its provider and passes it to DataModule.provideRetrofitAuthenticatorService. The result is
 * checked for null before it is handed out.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.deepandroid.network.retrofit.RetrofitAuthenticatorService;

import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofitAuthenticatorServiceFactory implements Factory<RetrofitAuthenticatorService> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideRetrofitAuthenticatorServiceFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitAuthenticatorService get() {
    // Each get() asks retrofitProvider for a Retrofit instance and then invokes the module method
    // with it. Any scoping is left to the Retrofit binding.
    return provideRetrofitAuthenticatorService(module, retrofitProvider.get());
  }

  public static DataModule_ProvideRetrofitAuthenticatorServiceFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideRetrofitAuthenticatorServiceFactory(module, retrofitProvider);
  }

  public static RetrofitAuthenticatorService provideRetrofitAuthenticatorService(DataModule instance,
      Retrofit retrofit) {
    // checkNotNull turns a null service from the module into a NullPointerException with this
    // message. Consumers can therefore rely on a non-null service.
    return Preconditions.checkNotNull(instance.provideRetrofitAuthenticatorService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
