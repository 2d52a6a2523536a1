/*
 * Singleton navigation route: every ListSection compares equal, hashes to one constant and prints
 * as "List". Its serializer is created on first request.
 */
package app.navigation;

import app.lambdas.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

/**
 * Singleton route whose string form is {@code "List"}.
 */
@kotlinx.serialization.Serializable
public final class ListSection extends NavRoute {

    /** Singleton instance. */
    public static final ListSection INSTANCE = new ListSection();
    /** Lazily created serializer of this route. */
    public static final Object serializerLazy =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(18));

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any ListSection counts as equal, which matches the fixed hashCode.
        if (!(other instanceof ListSection)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1196133748;
    }

    public KSerializer serializer() {
        // PUBLICATION mode may run LazyInitializer(18) on several racing threads, but every caller
        // gets the first value stored.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public String toString() {
        return "List";
    }

}
