/*
 * Narrows getGetter so that it returns a KMutableFunction.
 */
package app.reflect.model;

public interface KPropertyView extends KPropertyGetterView, KPropertyBase {
    KMutableFunction getGetter();
}
