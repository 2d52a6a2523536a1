/*
 * A callable that exposes a KPropertyAccess through getAccessor.
 */
package app.reflect.model;

public interface KPropertyAccessor extends KCallable {
    KPropertyAccess getAccessor();
}
