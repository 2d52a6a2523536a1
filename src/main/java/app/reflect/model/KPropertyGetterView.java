/*
 * A property read without a receiver; getAccessor narrows to KGetterFunction.
 */
package app.reflect.model;

import app.functions.Function0;

public interface KPropertyGetterView extends KPropertyAccessor, Function0 {
    Object get();

    @Override
    KGetterFunction getAccessor();
}
