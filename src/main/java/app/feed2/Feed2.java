package app.feed2;

import Hb.i_2;

import xd.g_2;

import y.c_2;

@g_2
public abstract class Feed2 {
    public static final FeedBaseCompanion Companion = new FeedBaseCompanion();

    /**
     * The base serializer is created lazily through the provider with variant 0.
     */
    public static final Object lazySerializer = c_2.z(
            i_2.PUBLICATION,
            new FeedModuleProvider(0)
    );

}
