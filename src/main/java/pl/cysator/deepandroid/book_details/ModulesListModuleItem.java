/*
 * Header row of the book details list, wrapping one Module whose name the adapter displays.
 */
package pl.cysator.deepandroid.book_details;

import pl.cysator.deepandroid.common.model.Module;

public class ModulesListModuleItem extends ModulesListBaseItem {

    private Module module;

    public ModulesListModuleItem(Module module) {
        super(TYPE_MODULE);
        this.module = module;
    }

    public Module getModule() {
        return module;
    }
}
