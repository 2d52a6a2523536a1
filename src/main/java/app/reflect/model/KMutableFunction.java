/*
 * A function view that is also a Function1, with no members of its own.
 */
package app.reflect.model;

import app.functions.Function1;

public interface KMutableFunction extends KFunctionView, Function1 {
}
