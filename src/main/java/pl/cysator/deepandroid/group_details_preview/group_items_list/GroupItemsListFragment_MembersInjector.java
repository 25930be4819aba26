/*
 * Sets the fragment's contentManager field from a provider; this is the work done when the
 * fragment is passed to an inject call.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class GroupItemsListFragment_MembersInjector implements MembersInjector<GroupItemsListFragment> {
  /**
   * Asked once per injectMembers call, so each injection gets whatever instance the provider
   * returns at that moment.
   */
  private final Provider<DeepContentManager> contentManagerProvider;

  public GroupItemsListFragment_MembersInjector(Provider<DeepContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<GroupItemsListFragment> create(
      Provider<DeepContentManager> contentManagerProvider) {
    return new GroupItemsListFragment_MembersInjector(contentManagerProvider);
  }

  @Override
  public void injectMembers(GroupItemsListFragment instance) {
    injectContentManager(instance, contentManagerProvider.get());
  }

  public static void injectContentManager(GroupItemsListFragment instance,
      DeepContentManager contentManager) {
    // Direct field write, allowed because contentManager is package-private and the injector sits
    // in the same package.
    instance.contentManager = contentManager;
  }
}
