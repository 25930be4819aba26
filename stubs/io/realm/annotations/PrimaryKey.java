/*
 * Stand-in for Realm's @PrimaryKey (Realm's native store cannot load on the JVM; see README).
 * Marks the field by which the in-memory Realm of this folder finds and replaces a stored row.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
