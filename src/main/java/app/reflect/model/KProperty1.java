/*
 * A property accessor that is also a Function2, declaring no members.
 */
package app.reflect.model;

import app.functions.Function2;

public interface KProperty1 extends KPropertyAccessor, Function2 {
}
