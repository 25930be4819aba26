/*
 * Stand-in for Realm's RealmQuery (Realm's native store cannot load on the JVM; see README).
 * Conditions on a field, or on a link path such as "books.serverId"; numbers compare by value.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object value);
    }

    private final Realm realm;

    private final Class<E> clazz;

    private final List<String> paths = new ArrayList<>();

    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * An unknown field name fails here only when findAll meets a row. Realm throws
     * IllegalArgumentException as soon as the condition is added.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        paths.add(fieldName);
        conditions.add(stored -> same(stored, value));
        return this;
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        List<Object> allowed = Arrays.asList(values);
        paths.add(fieldName);
        conditions.add(stored -> {
            for (Object value : allowed) {
                if (same(stored, value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm);
        for (RealmObject row : new ArrayList<>(realm.table(clazz))) {
            boolean matches = true;
            for (int i = 0; i < conditions.size() && matches; i++) {
                matches = matches(row, paths.get(i).split("\\."), 0, conditions.get(i));
            }
            if (matches) {
                results.add((E) row);
            }
        }
        return results;
    }

    /** As in Realm, the rows are not there until the query has loaded. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(realm);
        results.pending = this;
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * Runs at once and may return null, whereas Realm's findFirstAsync returns an unloaded object
     * that is never null.
     */
    public E findFirstAsync() {
        return findFirst();
    }

    private static boolean matches(Object object, String[] path, int index, Condition condition) {
        if (object == null) {
            return false;
        }
        Field field = Realm.field(object.getClass(), path[index]);
        Object value = Realm.get(field, object);
        if (index == path.length - 1) {
            return condition.matches(value);
        }
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                if (matches(element, path, index + 1, condition)) {
                    return true;
                }
            }
            return false;
        }
        return matches(value, path, index + 1, condition);
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }
}
