/*
 * Sets QrPresenterImp's dataProvider field. injectMembers takes one value from the provider
 * through get() on each call, and the static injectDataProvider sets a given value on an instance
 * directly.
 */
package pl.cysator.deepandroid.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;

public final class QrPresenterImp_MembersInjector implements MembersInjector<QrPresenterImp> {
  /**
   * Holds the provider, not a value, so each injectMembers call asks it again.
   */
  private final Provider<DataProvider> dataProvider;

  public QrPresenterImp_MembersInjector(Provider<DataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<QrPresenterImp> create(Provider<DataProvider> dataProvider) {
    return new QrPresenterImp_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(QrPresenterImp instance) {
    injectDataProvider(instance, dataProvider.get());
  }

  public static void injectDataProvider(QrPresenterImp instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }
}
