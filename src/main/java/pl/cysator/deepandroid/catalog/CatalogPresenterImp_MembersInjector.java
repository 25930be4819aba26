/*
 * Fills a CatalogPresenterImp's dataProvider field from a Provider. injectMembers fetches a value
 * on every call and assigns it through injectDataProvider; create is a static factory equal to the
 * constructor.
 */
package pl.cysator.deepandroid.catalog;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;

public final class CatalogPresenterImp_MembersInjector implements MembersInjector<CatalogPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  public CatalogPresenterImp_MembersInjector(Provider<DataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<CatalogPresenterImp> create(Provider<DataProvider> dataProvider) {
    return new CatalogPresenterImp_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(CatalogPresenterImp instance) {
    injectDataProvider(instance, dataProvider.get());
  }

  public static void injectDataProvider(CatalogPresenterImp instance, DataProvider dataProvider) {
    // This writes the field directly, so dataProvider in the presenter must stay package-visible.
    instance.dataProvider = dataProvider;
  }
}
