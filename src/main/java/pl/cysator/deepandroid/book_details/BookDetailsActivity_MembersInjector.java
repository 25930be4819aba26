/*
 * Fills the four injected fields of BookDetailsActivity from providers held by this injector.
 * injectMembers takes one value from each provider per call, in a fixed order, and assigns it
 * through the static per-field methods. Those methods can also set a single field on its own.
 * create builds the same injector as the constructor.
 */
package pl.cysator.deepandroid.book_details;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.BooksUnitPlayer;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class BookDetailsActivity_MembersInjector implements MembersInjector<BookDetailsActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether the activity gets a
   * shared or a fresh instance depends on the provider.
   */
  private final Provider<BooksUnitPlayer> booksUnitPlayerProvider;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  private final Provider<DatabaseStorage> databaseStorageProvider;

  private final Provider<DeepContentManager> deepContentManagerProvider;

  public BookDetailsActivity_MembersInjector(Provider<BooksUnitPlayer> booksUnitPlayerProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider) {
    this.booksUnitPlayerProvider = booksUnitPlayerProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
    this.databaseStorageProvider = databaseStorageProvider;
    this.deepContentManagerProvider = deepContentManagerProvider;
  }

  public static MembersInjector<BookDetailsActivity> create(
      Provider<BooksUnitPlayer> booksUnitPlayerProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider) {
    return new BookDetailsActivity_MembersInjector(booksUnitPlayerProvider, persistenceStorageProvider, databaseStorageProvider, deepContentManagerProvider);
  }

  @Override
  public void injectMembers(BookDetailsActivity instance) {
    injectBooksUnitPlayer(instance, booksUnitPlayerProvider.get());
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
    injectDatabaseStorage(instance, databaseStorageProvider.get());
    injectDeepContentManager(instance, deepContentManagerProvider.get());
  }

  /**
   * These static setters write the activity's fields directly, which requires those fields to be
   * visible within the package.
   */
  public static void injectBooksUnitPlayer(BookDetailsActivity instance, BooksUnitPlayer booksUnitPlayer) {
    instance.booksUnitPlayer = booksUnitPlayer;
  }

  public static void injectPersistenceStorage(BookDetailsActivity instance,
      PersistenceStorage persistenceStorage) {
    instance.persistenceStorage = persistenceStorage;
  }

  public static void injectDatabaseStorage(BookDetailsActivity instance, DatabaseStorage databaseStorage) {
    instance.databaseStorage = databaseStorage;
  }

  public static void injectDeepContentManager(BookDetailsActivity instance,
      DeepContentManager deepContentManager) {
    instance.deepContentManager = deepContentManager;
  }
}
