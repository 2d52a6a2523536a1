/*
 * Joins KProperty1 and KPropertyBase without members of its own.
 */
package app.reflect.model;

public interface KMutableProperty1View extends KProperty1, KPropertyBase {
}
