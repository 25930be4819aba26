/*
 * Stand-in for Realm's RealmSchema and its object schema (Realm's native store cannot load on the
 * JVM; see README). It records the fields a migration adds, by class name.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public RealmObjectSchema get(String className) {
        if (!classes.containsKey(className)) {
            classes.put(className, new RealmObjectSchema());
        }
        return classes.get(className);
    }

    public static class RealmObjectSchema {

        private final Map<String, Class<?>> fields = new LinkedHashMap<>();

        public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
            fields.put(fieldName, fieldType);
            return this;
        }
    }
}
