/*
 * Supplies the RealmConfiguration by calling DataModule.provideRealmConfiguration, which needs no
 * dependencies, so there are no providers to resolve. Each get() builds a fresh configuration and
 * rejects null with a NullPointerException, and the static helper does the same for a module
 * passed in. The Realm binding consumes this configuration and installs it as the default.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class DataModule_ProvideRealmConfigurationFactory implements Factory<RealmConfiguration> {
    private final DataModule module;

    public DataModule_ProvideRealmConfigurationFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public RealmConfiguration get() {
        return Preconditions.checkNotNull(
                module.provideRealmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataModule_ProvideRealmConfigurationFactory create(DataModule module) {
        return new DataModule_ProvideRealmConfigurationFactory(module);
    }

    public static RealmConfiguration provideRealmConfiguration(DataModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRealmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
