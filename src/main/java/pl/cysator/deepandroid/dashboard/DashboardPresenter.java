/*
 * Callbacks the dashboard screen sends its presenter: view readiness, and password change, contact
 * and logout clicks.
 */
package pl.cysator.deepandroid.dashboard;

import pl.cysator.deepandroid.base.BasePresenter;

public interface DashboardPresenter extends BasePresenter<DashboardView> {

    void onViewReady();

    void onChangePasswordClick();

    void onContactClick();

    void onLogoutClick();
}
