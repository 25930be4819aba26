/*
 * Drives the dashboard screen. When the view is ready, it shows the last login email and fetches
 * the purchased books. It switches to the catalog tab unless the view reports available content
 * for at least one of those books. Password and contact clicks go straight to the view, and logout
 * calls the storage's logoutUser before the view's.
 */
package pl.cysator.deepandroid.dashboard;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;

public class DashboardPresenterImp extends BasePresenterImp<DashboardView> implements
        DashboardPresenter {

    @Inject
    DataProvider dataProvider;
    @Inject
    DatabaseStorage localDataProvider;
    @Inject
    PersistenceStorage persistenceStorage;

    @Override
    public void onViewReady() {
        showEmail();
        requestBooks();
    }

    private void showEmail() {
        String email = persistenceStorage.getLastLogin();
        // A null or empty stored login leaves the email display untouched.
        if (email != null && !email.isEmpty()) {
            getView().showUserEmail(email);
        }
    }

    private void requestBooks() {
        dataProvider.getPurchasedBooks(new BaseDataCallback<List<Book>>() {
            @Override
            public void onSuccess(List<Book> books) {
                // The books may arrive after the view has been detached, so the view is used only
                // while it is still attached.
                if(isViewAttached()) {
                    checkIfAnyBookAvailable(books);
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    private void checkIfAnyBookAvailable(List<Book> books) {
        // For example, with three books where the view reports the second as available, the method
        // returns early and the current tab stays. If none is available, or the list is null or
        // empty, the catalog tab is shown.
        if (books != null && !books.isEmpty()) {
            for(Book book : books) {
                if (getView().isBookContentAvailable(book.getServerId())) {
                    return;
                }
            }
            getView().showCatalogTab();
        } else {
            getView().showCatalogTab();
        }
    }

    @Override
    public void onChangePasswordClick() {
        getView().openChangePasswordScreen();
    }

    @Override
    public void onContactClick() {
        getView().startEmailApplication();
    }

    @Override
    public void onLogoutClick() {
        // Storage is updated first, so the view acts on state that is already logged out.
        persistenceStorage.logoutUser();
        getView().logoutUser();
    }
}
