/*
 * A property accessor that also exposes a function view through getGetter.
 */
package app.reflect.model;

public interface KPropertyBase extends KPropertyAccessor {
    KFunctionView getGetter();
}
