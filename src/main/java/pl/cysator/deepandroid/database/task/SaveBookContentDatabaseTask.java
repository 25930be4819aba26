/*
 * Writes a book's content from a network response into DatabaseStorage off the main thread, then
 * tells the callback on the main thread. Modules are converted and saved under the book id first,
 * each with a date entry of the current time. Then the raw response is walked again so each unit's
 * groups are saved under that unit's id, each with its own date entry.
 */
package pl.cysator.deepandroid.database.task;

import android.os.AsyncTask;

import java.util.List;

import org.joda.time.DateTime;

import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.network.retrofit.model.BookContentResponseAPI;
import pl.cysator.deepandroid.network.retrofit.model.ModuleAPI;
import pl.cysator.deepandroid.network.retrofit.model.UnitAPI;

public class SaveBookContentDatabaseTask extends AsyncTask<Void, Void, Void> {

    private DatabaseStorage databaseStorage;
    private BookContentResponseAPI bookContent;
    private BaseDataCallback<Void> callback;

    public SaveBookContentDatabaseTask(DatabaseStorage databaseStorage, BookContentResponseAPI bookContent, BaseDataCallback<Void> callback) {
        this.databaseStorage = databaseStorage;
        this.bookContent = bookContent;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Modules are converted from the response so they can be saved as one batch under the book
        // id.
        List<Module> modules = Module.fromAPIModules(bookContent.getModules());

        databaseStorage.createOrUpdateModules(bookContent.getId(), modules);
        // The date entry is written right after the modules, so the recorded time marks when this
        // batch was saved.
        databaseStorage.createOrUpdateModulesDateEntry(bookContent.getId(), new DateTime());

        // Groups are read from the raw response rather than from the converted modules, keyed by
        // each unit's id.
        List<ModuleAPI> moduleList = bookContent.getModules();

        for (ModuleAPI module : moduleList) {
            List<UnitAPI> units = module.getUnits();
            for (UnitAPI unit : units) {
                List<Group> groups = Group.fromAPIGroups(unit.getGroups());
                // Each unit is saved with a separate call; a book with two modules of three units
                // each makes six group saves and six date entries.
                databaseStorage.createOrUpdateGroups(unit.getId(), groups);
                // A new DateTime is made per unit, so the recorded times can differ slightly
                // across units of one book.
                databaseStorage.createOrUpdateGroupsDateEntry(unit.getId(), new DateTime());
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Success is reported with null because the task has no result; with no callback nothing
        // is told.
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
