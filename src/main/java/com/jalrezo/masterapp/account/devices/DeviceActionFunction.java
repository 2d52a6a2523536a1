/*
 * Runs one of two DevicesScreen actions against its DevicesViewModel when invoked, chosen by kind.
 */
package com.jalrezo.masterapp.account.devices;

import kotlin.jvm.functions.Function0;

public final class DeviceActionFunction implements Function0 {
    public final int kind;
    public final DevicesViewModel owner;

    public DeviceActionFunction(DevicesViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects continue; every other kind value, not just 1, runs logout.
        switch (this.kind) {
            case 0: {
                return DevicesScreen.onContinueClickedAction(this.owner);
            }
            default: {
                return DevicesScreen.onLogoutClickedAction(this.owner);
            }
        }
    }
}
