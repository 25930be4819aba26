package pl.cysator.deepandroid.common.comparator;

import java.util.Comparator;

import pl.cysator.deepandroid.common.model.Module;

/**
 * Modules in server id order, which is the book's order.
 */
public class ModuleIdComparator implements Comparator<Module> {

    @Override
    public int compare(Module first, Module second) {
        return Long.compare(first.getServerId(), second.getServerId());
    }
}
