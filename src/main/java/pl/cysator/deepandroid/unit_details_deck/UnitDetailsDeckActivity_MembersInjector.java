/*
 * Fills the activity's three injected fields from providers. injectMembers takes one instance from
 * each provider and writes it into the matching field through the static setters. Those setters
 * can assign directly because the fields are package-private and this class is in the same
 * package.
 */
package pl.cysator.deepandroid.unit_details_deck;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.BooksUnitPlayer;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class UnitDetailsDeckActivity_MembersInjector implements MembersInjector<UnitDetailsDeckActivity> {
  private final Provider<DatabaseStorage> databaseStorageProvider;

  private final Provider<DeepContentManager> contentManagerProvider;

  private final Provider<BooksUnitPlayer> booksUnitPlayerProvider;

  public UnitDetailsDeckActivity_MembersInjector(
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> contentManagerProvider,
      Provider<BooksUnitPlayer> booksUnitPlayerProvider) {
    this.databaseStorageProvider = databaseStorageProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.booksUnitPlayerProvider = booksUnitPlayerProvider;
  }

  public static MembersInjector<UnitDetailsDeckActivity> create(
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> contentManagerProvider,
      Provider<BooksUnitPlayer> booksUnitPlayerProvider) {
    // Only wraps the three providers; no provider is asked for a value until injectMembers runs.
    return new UnitDetailsDeckActivity_MembersInjector(databaseStorageProvider,
        contentManagerProvider, booksUnitPlayerProvider);
  }

  @Override
  public void injectMembers(UnitDetailsDeckActivity instance) {
    // Each provider is called once per injection, so the activity receives whatever instance that
    // provider hands out at that moment.
    injectDatabaseStorage(instance, databaseStorageProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
    injectBooksUnitPlayer(instance, booksUnitPlayerProvider.get());
  }

  public static void injectDatabaseStorage(UnitDetailsDeckActivity instance,
      DatabaseStorage databaseStorage) {
    instance.databaseStorage = databaseStorage;
  }

  public static void injectContentManager(UnitDetailsDeckActivity instance,
      DeepContentManager contentManager) {
    instance.contentManager = contentManager;
  }

  public static void injectBooksUnitPlayer(UnitDetailsDeckActivity instance,
      BooksUnitPlayer booksUnitPlayer) {
    instance.booksUnitPlayer = booksUnitPlayer;
  }
}
