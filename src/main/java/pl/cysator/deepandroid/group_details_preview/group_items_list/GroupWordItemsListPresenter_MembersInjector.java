/*
 * Fills a GroupWordItemsListPresenter's injected fields: the base presenter's data provider and
 * content manager, plus this presenter's own persistenceStorage and resourcesProvider.
 * injectMembers fetches a value from each provider on every call. It sets the base fields first,
 * then the subclass fields. The static inject methods each set one field directly and can also be
 * called on their own.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ResourcesProvider;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class GroupWordItemsListPresenter_MembersInjector implements MembersInjector<GroupWordItemsListPresenter> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<DeepContentManager> contentManagerProvider;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Only the providers are stored here; no value is fetched until injectMembers runs.
   */
  public GroupWordItemsListPresenter_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<DeepContentManager> contentManagerProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.dataProvider = dataProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GroupWordItemsListPresenter> create(
      Provider<DataProvider> dataProvider, Provider<DeepContentManager> contentManagerProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    // Same as calling the constructor with the same four providers in the same order.
    return new GroupWordItemsListPresenter_MembersInjector(dataProvider, contentManagerProvider, persistenceStorageProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GroupWordItemsListPresenter instance) {
    // The two base-class fields are set through GroupItemsListPresenterImp's injector because they
    // are declared there.
    GroupItemsListPresenterImp_MembersInjector.injectDataProvider(instance, dataProvider.get());
    GroupItemsListPresenterImp_MembersInjector.injectContentManager(instance, contentManagerProvider.get());
    // These two fields are package-visible in the presenter, which lets the static methods below
    // assign them directly from this package.
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
    injectResourcesProvider(instance, resourcesProvider.get());
  }

  public static void injectPersistenceStorage(GroupWordItemsListPresenter instance,
      PersistenceStorage persistenceStorage) {
    // Plain assignment with no null check, so a null value is stored as it is.
    instance.persistenceStorage = persistenceStorage;
  }

  public static void injectResourcesProvider(GroupWordItemsListPresenter instance,
      ResourcesProvider resourcesProvider) {
    // Like injectPersistenceStorage, this replaces any value the field already held.
    instance.resourcesProvider = resourcesProvider;
  }
}
