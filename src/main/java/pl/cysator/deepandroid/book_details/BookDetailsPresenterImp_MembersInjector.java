/*
 * Supplies BookDetailsPresenterImp with its DataProvider. create wraps a Provider, and
 * injectMembers takes one instance from it per call and writes it into the presenter's
 * package-private field. This has to happen before onViewAttached, which uses the field right
 * away.
 */
package pl.cysator.deepandroid.book_details;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;

public final class BookDetailsPresenterImp_MembersInjector implements MembersInjector<BookDetailsPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  public BookDetailsPresenterImp_MembersInjector(Provider<DataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<BookDetailsPresenterImp> create(
      Provider<DataProvider> dataProvider) {
    return new BookDetailsPresenterImp_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(BookDetailsPresenterImp instance) {
    injectDataProvider(instance, dataProvider.get());
  }

  public static void injectDataProvider(BookDetailsPresenterImp instance,
      DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }
}
