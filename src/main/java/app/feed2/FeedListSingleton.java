/*
 * A route singleton with no fields. Its serializer comes from the object c_2.z builds out of
 * FeedModuleProvider(1), read through getValue in serializer(). Equality is by type alone and the
 * hash is a fixed constant.
 */
package app.feed2;

import Hb.h;
import Hb.i_2;

import xd.b_2;
import xd.g_2;

import y.c_2;

@g_2
public final class FeedListSingleton extends Feed2 {
    public static final FeedListSingleton INSTANCE = new FeedListSingleton();

    public static final Object lazySerializer3 = c_2.z(
            i_2.PUBLICATION,
            new FeedModuleProvider(1)
    );

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every FeedListSingleton has no state, so any instance of the type counts as equal.
        if (!(other instanceof FeedListSingleton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1505450294;
    }

    public final b_2 serializer() {
        return (b_2) ((h) lazySerializer3).getValue();
    }

    @Override
    public final String toString() {
        return "FeedList";
    }
}
