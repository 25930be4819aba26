/*
 * Fills the injected fields of a GroupSlideItemsListPresenter, which are the data provider and
 * content manager declared on its base presenter. Each provider is asked for a value on every
 * injectMembers call, so what gets handed over depends on how each provider is scoped.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class GroupSlideItemsListPresenter_MembersInjector implements MembersInjector<GroupSlideItemsListPresenter> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<DeepContentManager> contentManagerProvider;

  public GroupSlideItemsListPresenter_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<DeepContentManager> contentManagerProvider) {
    this.dataProvider = dataProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<GroupSlideItemsListPresenter> create(
      Provider<DataProvider> dataProvider, Provider<DeepContentManager> contentManagerProvider) {
    // Same as calling the constructor with the two providers.
    return new GroupSlideItemsListPresenter_MembersInjector(dataProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(GroupSlideItemsListPresenter instance) {
    // Delegates to the base presenter's injector because both fields belong to
    // GroupItemsListPresenterImp; this presenter declares no injected fields of its own.
    GroupItemsListPresenterImp_MembersInjector.injectDataProvider(instance, dataProvider.get());
    GroupItemsListPresenterImp_MembersInjector.injectContentManager(instance, contentManagerProvider.get());
  }
}
