/*
 * Returns the FeedDetailSerializer singleton on every call and builds nothing.
 */
package app.feed2;

import xd.b_2;

public final class FeedEntryCompanion {

    public final b_2 serializer() {
        return FeedDetailSerializer.INSTANCE;
    }
}
