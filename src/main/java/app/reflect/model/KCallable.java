/*
 * Describes a callable element by name, parameters, return type, type parameters, visibility and
 * modifiers. It offers two invocation paths: positional arguments through call, or a map of
 * arguments through callBy, which declares several checked exceptions.
 */
package app.reflect.model;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import kotlin.reflect.full.IllegalCallableAccessException;

public interface KCallable extends KAnnotated {
    Object call(Object... args);

    Object callBy(Map args) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, IllegalCallableAccessException;

    String getName();

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
