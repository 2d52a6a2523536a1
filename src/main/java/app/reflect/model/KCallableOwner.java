package app.reflect.model;

/**
 * Exposes one KPropertyAccessor through getCallable.
 */
public interface KCallableOwner {
    KPropertyAccessor getCallable();
}
