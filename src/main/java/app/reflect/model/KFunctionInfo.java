/*
 * Adds the external, infix, inline and operator modifiers to a callable that is also a
 * FunctionBase.
 */
package app.reflect.model;

import app.core.FunctionBase;

public interface KFunctionInfo extends KCallable, FunctionBase {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
