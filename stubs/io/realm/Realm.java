/*
 * Stand-in for Realm (Realm's native store cannot load on the JVM; see README).
 * An in-memory object store with Realm's behaviour for the members the app calls: stored
 * (managed) objects are live, so setting a field on one changes the stored row; a @PrimaryKey
 * field makes a copy with the same key update that row; copyFromRealm hands out detached copies.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm {

    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();

    Realm() {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Every thread gets the same instance here, and it needs no close. Realm gives each thread its
     * own instance and throws on use from another thread.
     */
    public static Realm getDefaultInstance() {
        return defaultConfiguration.getRealm();
    }

    /** Writes go straight to the stored objects, so a transaction has nothing to hold back. */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    /**
     * Changes made since beginTransaction stay, unlike Realm, which discards them. Writes outside
     * a transaction are not refused here either, where Realm throws IllegalStateException.
     */
    public void cancelTransaction() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * A row with the same primary key is updated here, where Realm's copyToRealm throws instead.
     * Null comes back as null, where Realm throws IllegalArgumentException.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store(object, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return copyToRealm(object);
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealm(object);
    }

    /**
     * Any object is copied here, managed or not, and null gives null. Realm throws
     * IllegalArgumentException for null or for an object it does not manage.
     */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return detach(object, new IdentityHashMap<>());
    }

    public void deleteAll() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                object.realm = null;
            }
        }
        tables.clear();
    }

    synchronized List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    /** Removes the rows, and takes them out of every stored list and link that held them. */
    synchronized void delete(Collection<RealmObject> objects) {
        Set<RealmObject> gone = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        for (RealmObject object : objects) {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                table.removeIf(gone::contains);
            }
            object.realm = null;
        }
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject row : table) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    } else if (value instanceof RealmObject && gone.contains(value)) {
                        set(field, row, null);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <E extends RealmObject> E store(E object, Map<Object, Object> done) {
        if (object == null || object.realm == this) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<?> clazz = object.getClass();
        E row = null;
        Field key = primaryKey(clazz);
        if (key != null) {
            Object keyValue = get(key, object);
            for (RealmObject stored : table(clazz)) {
                if (Objects.equals(get(key, stored), keyValue)) {
                    row = (E) stored;
                }
            }
        }
        if (row == null) {
            row = (E) newInstance(clazz);
            row.realm = this;
            table(clazz).add(row);
        }
        done.put(object, row);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = store((RealmObject) value, done);
            } else if (value instanceof RealmList || (value == null && field.getType() == RealmList.class)) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmObject ? store((RealmObject) element, done) : element);
                    }
                }
                value = list;
            }
            set(field, row, value);
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E detach(E object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        E copy = (E) newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = detach((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmObject ? detach((RealmObject) element, done) : element);
                }
                value = list;
            }
            set(field, copy, value);
        }
        return copy;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name + " in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
