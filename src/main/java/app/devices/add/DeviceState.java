/*
 * Abstract serializable base for the device-adding states; the subclasses shown are stateless
 * singletons, each with its own serializer delegate set at class load.
 */
package app.devices.add;

import app.batch.NavigationProvider;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class DeviceState {

    public static final DeviceStateCompanion Companion = new DeviceStateCompanion();

    public static final Object $cachedSerializer$delegate;

    static {
        $cachedSerializer$delegate = y.c_2.z(LazyThreadSafetyMode.PUBLICATION, new NavigationProvider(23));
    }
}
