/*
 * Declares the application-wide Dagger graph that combines ApplicationModule and DataModule and
 * fills the injectable fields of activities, fragments, presenters and the application object that
 * already exist. Each inject method takes an existing instance and sets its members from the
 * graph; it does not create that instance. Because the component is @Singleton, bindings marked
 * @Singleton in its modules are created once per component and shared by all targets injected
 * through it, while unscoped bindings give a fresh object per injection.
 */
package pl.cysator.deepandroid.di.component;

import dagger.Component;

import javax.inject.Singleton;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.MainActivity;
import pl.cysator.deepandroid.book_details.BookDetailsActivity;
import pl.cysator.deepandroid.book_details.BookDetailsPresenterImp;
import pl.cysator.deepandroid.books.BooksListFragment;
import pl.cysator.deepandroid.books.BooksListPresenterImp;
import pl.cysator.deepandroid.books.container.BooksContainerPresenterImp;
import pl.cysator.deepandroid.catalog.CatalogPresenterImp;
import pl.cysator.deepandroid.changepassword.ChangePasswordPresenterImp;
import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.dashboard.DashboardPresenterImp;
import pl.cysator.deepandroid.di.module.ApplicationModule;
import pl.cysator.deepandroid.di.module.DataModule;
import pl.cysator.deepandroid.dictionary.DictionaryFragment;
import pl.cysator.deepandroid.dictionary.DictionaryPresenterImp;
import pl.cysator.deepandroid.forgotpassword.ForgotPasswordPresenterImp;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupItemsListFragment;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupQuestionItemsListPresenter;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupSlideItemsListPresenter;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupWordItemsListPresenter;
import pl.cysator.deepandroid.language_selection.LanguageSelectionActivity;
import pl.cysator.deepandroid.language_selection.LanguageSelectionPresenterImp;
import pl.cysator.deepandroid.login.LoginPresenterImp;
import pl.cysator.deepandroid.qr.QrFragment;
import pl.cysator.deepandroid.qr.QrPresenterImp;
import pl.cysator.deepandroid.registration.RegistrationPresenterImp;
import pl.cysator.deepandroid.splash.SplashActivity;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckActivity;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckPresenterImp;
import pl.cysator.deepandroid.user_books.UserBooksFragment;
import pl.cysator.deepandroid.user_books.UserBooksPresenterImp;

/** Singleton component, persists as long as application. */
@Singleton
@Component(
    modules = {ApplicationModule.class, DataModule.class})
public interface ApplicationComponent {
  // Injecting the application object gives it the same singleton instances later handed to
  // screens, as long as one component instance serves all of them.
  void inject(DeepApplication deepApplication);

  void inject(MainActivity target);

  void inject(BookDetailsActivity target);

  // Presenter implementations are listed as targets so that an existing presenter object can
  // receive its fields through this call, just like the views that host them.
  void inject(BookDetailsPresenterImp target);

  void inject(BooksListFragment target);

  void inject(BooksListPresenterImp target);

  void inject(BooksContainerPresenterImp target);

  void inject(CatalogPresenterImp target);

  void inject(ChangePasswordPresenterImp target);

  void inject(DashboardActivity target);

  void inject(DashboardPresenterImp target);

  void inject(DictionaryFragment target);

  void inject(DictionaryPresenterImp target);

  void inject(ForgotPasswordPresenterImp target);

  void inject(GroupItemsListFragment target);

  // Each group item-list presenter has its own overload, since an overload taking a shared
  // supertype would only fill fields declared on that supertype.
  void inject(GroupQuestionItemsListPresenter target);

  void inject(GroupSlideItemsListPresenter target);

  void inject(GroupWordItemsListPresenter target);

  void inject(LanguageSelectionActivity target);

  void inject(LanguageSelectionPresenterImp target);

  void inject(LoginPresenterImp target);

  void inject(QrFragment target);

  void inject(QrPresenterImp target);

  void inject(RegistrationPresenterImp target);

  void inject(SplashActivity target);

  void inject(UnitDetailsDeckActivity target);

  void inject(UnitDetailsDeckPresenterImp target);

  void inject(UserBooksFragment target);

  void inject(UserBooksPresenterImp target);
}
