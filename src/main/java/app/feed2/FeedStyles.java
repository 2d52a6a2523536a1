/*
 * One shared g_2 value wrapping AnimatedFeedIcon.INSTANCE with a fixed integer and false.
 */
package app.feed2;

import C0.g_2;

public abstract class FeedStyles {
    public static final g_2 feedStyle = new g_2(AnimatedFeedIcon.INSTANCE, -1716621546, false);
}
