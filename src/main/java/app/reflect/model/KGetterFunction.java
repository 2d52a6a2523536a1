/*
 * A property access that is also a Function0, adding no members.
 */
package app.reflect.model;

import app.functions.Function0;

public interface KGetterFunction extends KPropertyAccess, Function0 {
}
