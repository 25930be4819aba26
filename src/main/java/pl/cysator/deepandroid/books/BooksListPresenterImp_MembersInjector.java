/*
 * Fills the four injected fields of BooksListPresenterImp from providers given to the constructor.
 * create only wraps the constructor. injectMembers calls get() once on each provider and passes
 * the value to the matching static inject method, which writes the field directly. The static
 * methods can also be called alone to set a single field.
 */
package pl.cysator.deepandroid.books;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.common.BookActionLogger;
import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;

public final class BooksListPresenterImp_MembersInjector implements MembersInjector<BooksListPresenterImp> {
    private final Provider<DataProvider> dataProvider;
    private final Provider<PersistenceStorage> persistenceStorageProvider;
    private final Provider<BookButtonStateProvider> bookActionProvider;
    private final Provider<BookActionLogger> loggerProvider;

    public BooksListPresenterImp_MembersInjector(Provider<DataProvider> dataProviderProvider, Provider<PersistenceStorage> persistenceStorageProvider, Provider<BookButtonStateProvider> bookActionProviderProvider, Provider<BookActionLogger> loggerProvider) {
        this.dataProvider = dataProviderProvider;
        this.persistenceStorageProvider = persistenceStorageProvider;
        this.bookActionProvider = bookActionProviderProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<BooksListPresenterImp> create(Provider<DataProvider> dataProviderProvider, Provider<PersistenceStorage> persistenceStorageProvider, Provider<BookButtonStateProvider> bookActionProviderProvider, Provider<BookActionLogger> loggerProvider) {
        return new BooksListPresenterImp_MembersInjector(dataProviderProvider, persistenceStorageProvider, bookActionProviderProvider, loggerProvider);
    }

    @Override
    public void injectMembers(BooksListPresenterImp instance) {
        // Fields are filled in the order they are declared in the presenter, one get() call per
        // provider.
        injectDataProvider(instance, this.dataProvider.get());
        injectPersistenceStorage(instance, this.persistenceStorageProvider.get());
        injectBookActionProvider(instance, this.bookActionProvider.get());
        injectLogger(instance, this.loggerProvider.get());
    }

    public static void injectDataProvider(BooksListPresenterImp instance, DataProvider dataProvider) {
        // A direct field write works because the field has package access and this class is in the
        // same package.
        instance.dataProvider = dataProvider;
    }

    public static void injectPersistenceStorage(BooksListPresenterImp instance, PersistenceStorage persistenceStorage) {
        instance.persistenceStorage = persistenceStorage;
    }

    public static void injectBookActionProvider(BooksListPresenterImp instance, BookButtonStateProvider bookActionProvider) {
        instance.bookActionProvider = bookActionProvider;
    }

    public static void injectLogger(BooksListPresenterImp instance, BookActionLogger logger) {
        instance.logger = logger;
    }
}
