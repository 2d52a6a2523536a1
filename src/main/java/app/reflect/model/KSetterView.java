/*
 * A property access that is also a Function1, declaring no members.
 */
package app.reflect.model;

import app.functions.Function1;

public interface KSetterView extends KPropertyAccess, Function1 {
}
