/*
 * Assigns the presenter's three injected fields. injectMembers takes one instance from each
 * Provider on every call and passes it to the matching static inject method. The static methods
 * can also set a single field directly, which works because the presenter's fields are
 * package-private and this class is in the same package. create is a static factory that builds
 * the same injector as the constructor.
 */
package pl.cysator.deepandroid.user_books;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.common.BookActionLogger;
import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.general.DataProvider;

public final class UserBooksPresenterImp_MembersInjector implements MembersInjector<UserBooksPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<BookButtonStateProvider> bookButtonStateProvider;

  private final Provider<BookActionLogger> loggerProvider;

  public UserBooksPresenterImp_MembersInjector(
      Provider<DataProvider> dataProvider,
      Provider<BookButtonStateProvider> bookButtonStateProvider,
      Provider<BookActionLogger> loggerProvider) {
    this.dataProvider = dataProvider;
    this.bookButtonStateProvider = bookButtonStateProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<UserBooksPresenterImp> create(
      Provider<DataProvider> dataProvider,
      Provider<BookButtonStateProvider> bookButtonStateProvider,
      Provider<BookActionLogger> loggerProvider) {
    return new UserBooksPresenterImp_MembersInjector(dataProvider, bookButtonStateProvider, loggerProvider);
  }

  /**
   * All three fields are set on every call, so calling it again replaces them with fresh provider
   * results.
   */
  @Override
  public void injectMembers(UserBooksPresenterImp instance) {
    injectDataProvider(instance, dataProvider.get());
    injectBookButtonStateProvider(instance, bookButtonStateProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectDataProvider(UserBooksPresenterImp instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectBookButtonStateProvider(UserBooksPresenterImp instance,
      BookButtonStateProvider bookButtonStateProvider) {
    instance.bookButtonStateProvider = bookButtonStateProvider;
  }

  public static void injectLogger(UserBooksPresenterImp instance, BookActionLogger logger) {
    instance.logger = logger;
  }
}
