/*
 * Narrows getGetter so that it returns a KMutableFunctionView.
 */
package app.reflect.model;

public interface KMutablePropertyView extends KMutableProperty1, KPropertyBase {
    KMutableFunctionView getGetter();
}
