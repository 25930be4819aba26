/*
 * Injects the question presenter: first the two base fields through the base injector's static
 * setters, then its own resourcesProvider. The presenter later passes that resourcesProvider to
 * the adapter for margin sizes.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.ResourcesProvider;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class GroupQuestionItemsListPresenter_MembersInjector implements MembersInjector<GroupQuestionItemsListPresenter> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<DeepContentManager> contentManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public GroupQuestionItemsListPresenter_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<DeepContentManager> contentManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.dataProvider = dataProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GroupQuestionItemsListPresenter> create(
      Provider<DataProvider> dataProvider, Provider<DeepContentManager> contentManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new GroupQuestionItemsListPresenter_MembersInjector(dataProvider, contentManagerProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GroupQuestionItemsListPresenter instance) {
    // The base fields are set first, each from a new provider call. This presenter can therefore
    // get different DataProvider and DeepContentManager objects from another presenter unless the
    // providers return shared instances.
    GroupItemsListPresenterImp_MembersInjector.injectDataProvider(instance, dataProvider.get());
    GroupItemsListPresenterImp_MembersInjector.injectContentManager(instance, contentManagerProvider.get());
    injectResourcesProvider(instance, resourcesProvider.get());
  }

  public static void injectResourcesProvider(GroupQuestionItemsListPresenter instance,
      ResourcesProvider resourcesProvider) {
    // Package-private field write, allowed because the injector shares the presenter's package.
    instance.resourcesProvider = resourcesProvider;
  }
}
