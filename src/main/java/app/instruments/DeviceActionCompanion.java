/*
 * Returns DeviceAction's lazily built serializer; the first call builds it.
 */
package app.instruments;

import kotlinx.serialization.KSerializer;

public final class DeviceActionCompanion {
    public final KSerializer serializer() {
        return (KSerializer) DeviceAction.serializerDelegate.getValue();
    }
}
