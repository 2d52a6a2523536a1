package app.feed2;

import Hb.h;

import xd.b_2;

public final class FeedBaseCompanion {

    public final b_2 serializer() {
        // The serializer is created lazily on first access and then reused.
        return (b_2) ((h) Feed2.lazySerializer).getValue();
    }
}
