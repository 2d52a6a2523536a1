/*
 * Fills an array indexed by Lifecycle.Event ordinal, once at class load. ON_CREATE gets 1,
 * ON_RESUME 2, ON_STOP 3 and ON_DESTROY 4, and every other event stays 0.
 */
package app.navigation2;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over lifecycle events.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // Each store has its own catch, so a constant missing at runtime leaves only its own slot
        // at 0.
        try {
            is[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
