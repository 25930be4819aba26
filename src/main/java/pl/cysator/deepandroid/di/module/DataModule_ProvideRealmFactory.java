/*
 * Supplies a Realm to Dagger. On each get(), it reads a RealmConfiguration from its provider and
 * hands it to DataModule.provideRealm, failing fast on a null result.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideRealmFactory implements Factory<Realm> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideRealmFactory(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Realm get() {
    // The configuration is fetched anew from its provider on each call. It is then passed
    // unchanged to the module.
    return provideRealm(module, realmConfigurationProvider.get());
  }

  public static DataModule_ProvideRealmFactory create(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideRealmFactory(module, realmConfigurationProvider);
  }

  public static Realm provideRealm(DataModule instance, RealmConfiguration realmConfiguration) {
    // A null Realm from the module method becomes a NullPointerException with this message rather
    // than being injected.
    return Preconditions.checkNotNull(instance.provideRealm(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
