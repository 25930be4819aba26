/*
 * Assigns ForgotPasswordPresenterImp's DataProvider field from a Dagger provider; the presenter's
 * ResourcesProvider is not set here because it comes through the constructor.
 */
package pl.cysator.deepandroid.forgotpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;

public final class ForgotPasswordPresenterImp_MembersInjector implements MembersInjector<ForgotPasswordPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  public ForgotPasswordPresenterImp_MembersInjector(Provider<DataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ForgotPasswordPresenterImp> create(
      Provider<DataProvider> dataProvider) {
    return new ForgotPasswordPresenterImp_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordPresenterImp instance) {
    injectDataProvider(instance, dataProvider.get());
  }

  public static void injectDataProvider(ForgotPasswordPresenterImp instance,
      DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }
}
