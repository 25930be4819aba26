/*
 * Orders groups by name with case-sensitive String.compareTo, so every uppercase initial sorts
 * before any lowercase one.
 */
package pl.cysator.deepandroid.common.comparator;

import java.util.Comparator;

import pl.cysator.deepandroid.common.model.Group;

/**
 * Groups by name.
 */
public class GroupNameComparator implements Comparator<Group> {

    @Override
    public int compare(Group first, Group second) {
        return first.getName().compareTo(second.getName());
    }
}
