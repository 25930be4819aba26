/*
 * Fills a presenter's dataProvider field from a Provider. injectMembers asks the Provider for a
 * value on every call and assigns it through injectDataProvider; create is a static factory equal
 * to the constructor.
 */
package pl.cysator.deepandroid.books.container;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;

public final class BooksContainerPresenterImp_MembersInjector implements MembersInjector<BooksContainerPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  public BooksContainerPresenterImp_MembersInjector(Provider<DataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<BooksContainerPresenterImp> create(
      Provider<DataProvider> dataProvider) {
    return new BooksContainerPresenterImp_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(BooksContainerPresenterImp instance) {
    // Whether the Provider returns the same instance each time depends on how it is bound.
    injectDataProvider(instance, dataProvider.get());
  }

  public static void injectDataProvider(BooksContainerPresenterImp instance,
      DataProvider dataProvider) {
    // This writes the field directly, so dataProvider in the presenter cannot be private.
    instance.dataProvider = dataProvider;
  }
}
