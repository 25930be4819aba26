/*
 * Gson model of a book content reply: the book id and its modules, each holding its units. modules
 * is null if the key is absent.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import java.util.List;

public class BookContentResponseAPI {

    private long id;
    private List<ModuleAPI> modules;

    public long getId() {
        return id;
    }

    public List<ModuleAPI> getModules() {
        return modules;
    }
}
