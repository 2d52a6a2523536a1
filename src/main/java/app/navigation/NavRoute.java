/*
 * Abstract serializable root of the navigation routes; its serializer comes lazily from
 * LazyInitializer(17) and is exposed through the serializer() method of Companion.
 */
package app.navigation;

import app.lambdas.LazyInitializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class NavRoute {
    public static final SectionCompanion Companion = new SectionCompanion();
    /* Lazily created serializer of the route hierarchy. */
    public static final Object serializerLazy =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(17));
}
