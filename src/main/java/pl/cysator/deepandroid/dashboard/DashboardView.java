/*
 * Operations the dashboard presenter calls on its screen, including a check of whether a book's
 * content is available by its server id.
 */
package pl.cysator.deepandroid.dashboard;

import pl.cysator.deepandroid.base.BaseView;

public interface DashboardView extends BaseView {

    void showUserEmail(String email);

    boolean isBookContentAvailable(long bookServerId);

    void showCatalogTab();

    void openChangePasswordScreen();

    void startEmailApplication();

    void reloadFragmentsBooksContent();

    void logoutUser();
}
