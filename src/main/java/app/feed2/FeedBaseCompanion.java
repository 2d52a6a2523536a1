/*
 * Returns one shared serializer, created on the first call by FeedModuleProvider(0) through a
 * Kotlin lazy value in PUBLICATION mode.
 */
package app.feed2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

public final class FeedBaseCompanion {
    private static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FeedModuleProvider(0));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }
}
