/*
 * Exposes one constant taken from n_2.z in the built-ins package.
 */
package app.scope;

import kotlin.reflect.jvm.internal.impl.builtins.n_2;

public abstract class BuiltInNames {
    public static final Hc.c_2 ANY_TYPE_NAME = n_2.z;
}
