/*
 * Builds the full tree of purchased books off the main thread: books first, then each book's
 * modules, then each unit's groups, all read from DatabaseStorage. The finished list goes to the
 * callback on the main thread once loading ends.
 */
package pl.cysator.deepandroid.database.task;

import android.os.AsyncTask;

import java.util.List;

import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.Unit;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.database.DatabaseStorage;

public class GetPurchasedBookWithAllDataTask extends AsyncTask<Void, Void, List<Book>> {

    private DatabaseStorage databaseManager;
    private BaseDataCallback<List<Book>> callback;

    public GetPurchasedBookWithAllDataTask(DatabaseStorage databaseManager, BaseDataCallback<List<Book>> callback) {
        this.databaseManager = databaseManager;
        this.callback = callback;
    }

    @Override
    protected List<Book> doInBackground(Void... params) {
        List<Book> purchasedBooks = databaseManager.getPurchasedBooksAsync();

        for (Book book : purchasedBooks) {
            List<Module> modules = databaseManager.getModulesListAsync(book.getServerId());
            for (Module module : modules) {
                // Units come already attached to each module from the store; only their groups are
                // filled in here.
                List<Unit> units = module.getUnits();
                for (Unit unit : units) {
                    unit.setGroups(databaseManager.getGroupsListAsync(unit.getServerId()));
                }
            }

            // Modules are set on the book only after all their units have groups, so the book
            // never holds half-filled modules.
            book.setModules(modules);
        }

        return purchasedBooks;
    }

    @Override
    protected void onPostExecute(List<Book> books) {
        super.onPostExecute(books);
        // An empty purchase list still reaches the callback, as an empty list; with no callback
        // the result is dropped.
        if (callback != null) {
            callback.onSuccess(books);
        }
    }
}
