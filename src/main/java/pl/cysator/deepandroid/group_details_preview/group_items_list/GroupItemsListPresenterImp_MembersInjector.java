/*
 * Fills the base presenter's two injected fields, dataProvider and contentManager, each from its
 * own provider. The static setters are public so that subclass injectors can set these base fields
 * too.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class GroupItemsListPresenterImp_MembersInjector implements MembersInjector<GroupItemsListPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<DeepContentManager> contentManagerProvider;

  public GroupItemsListPresenterImp_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<DeepContentManager> contentManagerProvider) {
    this.dataProvider = dataProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<GroupItemsListPresenterImp> create(
      Provider<DataProvider> dataProvider, Provider<DeepContentManager> contentManagerProvider) {
    return new GroupItemsListPresenterImp_MembersInjector(dataProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(GroupItemsListPresenterImp instance) {
    // Each provider is asked once for every instance injected.
    injectDataProvider(instance, dataProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
  }

  /**
   * Static, so the subclass injectors can set the base field without creating this injector. It
   * works because dataProvider is package-private and contentManager is public, and both can be
   * reached from this package.
   */
  public static void injectDataProvider(GroupItemsListPresenterImp instance,
      DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectContentManager(GroupItemsListPresenterImp instance,
      DeepContentManager contentManager) {
    instance.contentManager = contentManager;
  }
}
