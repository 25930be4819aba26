/*
 * Fills the three injected fields of UserBooksFragment. The constructor, or create, stores one
 * Provider per dependency. injectMembers asks each provider for an instance and assigns it through
 * the static inject methods, in the order button state provider, database storage, content
 * manager. The fields are assigned directly, so they must not be private in the fragment.
 */
package pl.cysator.deepandroid.user_books;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class UserBooksFragment_MembersInjector implements MembersInjector<UserBooksFragment> {
  private final Provider<BookButtonStateProvider> bookButtonStateProvider;

  private final Provider<DatabaseStorage> databaseStorageProvider;

  private final Provider<DeepContentManager> contentManagerProvider;

  public UserBooksFragment_MembersInjector(Provider<BookButtonStateProvider> bookButtonStateProvider,
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> contentManagerProvider) {
    this.bookButtonStateProvider = bookButtonStateProvider;
    this.databaseStorageProvider = databaseStorageProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<UserBooksFragment> create(
      Provider<BookButtonStateProvider> bookButtonStateProvider,
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> contentManagerProvider) {
    return new UserBooksFragment_MembersInjector(bookButtonStateProvider, databaseStorageProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(UserBooksFragment instance) {
    injectBookButtonStateProvider(instance, bookButtonStateProvider.get());
    injectDatabaseStorage(instance, databaseStorageProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
  }

  /**
   * These static setters let a single field be set without building an injector.
   */
  public static void injectBookButtonStateProvider(UserBooksFragment instance,
      BookButtonStateProvider bookButtonStateProvider) {
    instance.bookButtonStateProvider = bookButtonStateProvider;
  }

  public static void injectDatabaseStorage(UserBooksFragment instance,
      DatabaseStorage databaseStorage) {
    instance.databaseStorage = databaseStorage;
  }

  public static void injectContentManager(UserBooksFragment instance,
      DeepContentManager contentManager) {
    instance.contentManager = contentManager;
  }
}
