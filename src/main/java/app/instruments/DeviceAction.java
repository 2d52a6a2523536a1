/*
 * Serializable base type for device actions. Its serializer comes from NavigationProvider(17), is
 * built lazily once, and is reached through the static Companion.
 */
package app.instruments;

import app.batch.NavigationProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class DeviceAction {
    public static final DeviceActionCompanion Companion = new DeviceActionCompanion();
    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(17));
}
