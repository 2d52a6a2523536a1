/*
 * A property accessor that is also a Function1; get reads from a receiver, and getAccessor narrows
 * to KSetterView.
 */
package app.reflect.model;

import app.functions.Function1;

public interface KMutableProperty1 extends KPropertyAccessor, Function1 {
    Object get(Object obj);

    @Override
    KSetterView getAccessor();
}
