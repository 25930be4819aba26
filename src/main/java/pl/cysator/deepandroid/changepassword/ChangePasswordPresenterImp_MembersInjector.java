/*
 * Sets the injected data provider field on a ChangePasswordPresenterImp. The instance form pulls a
 * value from the stored Provider each time it injects. The static form assigns a value that is
 * already supplied.
 */
package pl.cysator.deepandroid.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;

public final class ChangePasswordPresenterImp_MembersInjector implements MembersInjector<ChangePasswordPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  public ChangePasswordPresenterImp_MembersInjector(Provider<DataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ChangePasswordPresenterImp> create(
      Provider<DataProvider> dataProvider) {
    return new ChangePasswordPresenterImp_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenterImp instance) {
    // A fresh get() on each injection, so whether instances share one provider depends on how the
    // Provider is scoped.
    injectDataProvider(instance, dataProvider.get());
  }

  public static void injectDataProvider(ChangePasswordPresenterImp instance,
      DataProvider dataProvider) {
    // Writes the package-private field directly, which is why this class sits in the same package.
    instance.dataProvider = dataProvider;
  }
}
