package pl.cysator.deepandroid.common.comparator;

import java.util.Comparator;

import pl.cysator.deepandroid.common.model.Unit;

/**
 * Units in server id order, which is the module's order.
 */
public class UnitIdComparator implements Comparator<Unit> {

    @Override
    public int compare(Unit first, Unit second) {
        return Long.compare(first.getServerId(), second.getServerId());
    }
}
