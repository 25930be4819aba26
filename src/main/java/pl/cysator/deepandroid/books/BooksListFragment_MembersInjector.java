/*
 * Fills the three injected fields of BooksListFragment from Dagger providers. injectMembers takes
 * one value from each provider and assigns it through a static helper, writing the public fields
 * directly. The providers' scope decides whether repeated injections share instances.
 */
package pl.cysator.deepandroid.books;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class BooksListFragment_MembersInjector implements MembersInjector<BooksListFragment> {
  private final Provider<BookButtonStateProvider> bookButtonStateProvider;

  private final Provider<DatabaseStorage> databaseStorageProvider;

  private final Provider<DeepContentManager> contentManagerProvider;

  /**
   * The providers are kept and queried again on every injectMembers call.
   */
  public BooksListFragment_MembersInjector(
      Provider<BookButtonStateProvider> bookButtonStateProvider,
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> contentManagerProvider) {
    this.bookButtonStateProvider = bookButtonStateProvider;
    this.databaseStorageProvider = databaseStorageProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  /**
   * The factory just wraps the constructor, keeping the provider order of book button state,
   * database, content manager.
   */
  public static MembersInjector<BooksListFragment> create(
      Provider<BookButtonStateProvider> bookButtonStateProvider,
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> contentManagerProvider) {
    return new BooksListFragment_MembersInjector(
        bookButtonStateProvider, databaseStorageProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(BooksListFragment instance) {
    // Each call asks each provider anew, so the fields get whatever the bindings' scopes supply at
    // that moment.
    injectBookButtonStateProvider(instance, bookButtonStateProvider.get());
    injectDatabaseStorage(instance, databaseStorageProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
  }

  /**
   * The static helpers let a single field be set without going through injectMembers.
   */
  public static void injectBookButtonStateProvider(
      BooksListFragment instance, BookButtonStateProvider bookButtonStateProvider) {
    instance.bookButtonStateProvider = bookButtonStateProvider;
  }

  public static void injectDatabaseStorage(
      BooksListFragment instance, DatabaseStorage databaseStorage) {
    instance.databaseStorage = databaseStorage;
  }

  public static void injectContentManager(
      BooksListFragment instance, DeepContentManager contentManager) {
    instance.contentManager = contentManager;
  }
}
