/*
 * A function view that is also a Function2, with no members of its own.
 */
package app.reflect.model;

import app.functions.Function2;

public interface KMutableFunctionView extends KFunctionView, Function2 {
}
