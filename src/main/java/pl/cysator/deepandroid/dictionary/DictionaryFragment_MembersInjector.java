/*
 * Fills DictionaryFragment's two @Inject fields from providers when the component injects the
 * fragment, which DictionaryFragment.init requests. injectMembers asks each provider for a value
 * on every call and writes it straight into the field. That direct write is why both fields are
 * public rather than private.
 */
package pl.cysator.deepandroid.dictionary;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class DictionaryFragment_MembersInjector implements MembersInjector<DictionaryFragment> {
  private final Provider<DatabaseStorage> databaseStorageProvider;

  private final Provider<DeepContentManager> contentManagerProvider;

  public DictionaryFragment_MembersInjector(Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> contentManagerProvider) {
    this.databaseStorageProvider = databaseStorageProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<DictionaryFragment> create(
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> contentManagerProvider) {
    return new DictionaryFragment_MembersInjector(databaseStorageProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(DictionaryFragment instance) {
    // Each provider is asked once per injectMembers call, and neither injection depends on the
    // other.
    injectDatabaseStorage(instance, databaseStorageProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
  }

  public static void injectDatabaseStorage(DictionaryFragment instance,
      DatabaseStorage databaseStorage) {
    // A plain field assignment, so DictionaryFragment.databaseStorage must stay reachable from
    // this package.
    instance.databaseStorage = databaseStorage;
  }

  public static void injectContentManager(DictionaryFragment instance,
      DeepContentManager contentManager) {
    // This overwrites any earlier value, so injecting the same fragment twice simply replaces the
    // content manager.
    instance.contentManager = contentManager;
  }
}
