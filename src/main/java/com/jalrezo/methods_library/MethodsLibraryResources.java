/*
 * Empty class whose private constructor keeps other classes from creating instances.
 */
package com.jalrezo.methods_library;

public final class MethodsLibraryResources {

    private MethodsLibraryResources() {}
}
