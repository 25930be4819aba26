/*
 * Supplies a DatabaseStorage to Dagger. On each get(), it pulls a Realm from the injected provider
 * and passes it to DataModule.provideRealmDatabaseManager, then rejects a null result before
 * returning it.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;

public final class DataModule_ProvideRealmDatabaseManagerFactory implements Factory<DatabaseStorage> {
  private final DataModule module;

  private final Provider<Realm> realmProvider;

  public DataModule_ProvideRealmDatabaseManagerFactory(DataModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public DatabaseStorage get() {
    // A Realm is requested from realmProvider on every get(), before the module method runs. The
    // Realm binding's own scope decides whether it is shared.
    return provideRealmDatabaseManager(module, realmProvider.get());
  }

  public static DataModule_ProvideRealmDatabaseManagerFactory create(DataModule module,
      Provider<Realm> realmProvider) {
    return new DataModule_ProvideRealmDatabaseManagerFactory(module, realmProvider);
  }

  public static DatabaseStorage provideRealmDatabaseManager(DataModule instance, Realm realm) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null. No caller ever receives a null DatabaseStorage.
    return Preconditions.checkNotNull(instance.provideRealmDatabaseManager(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
