package com.jalrezo.masterapp.bluetooth.models;

import Hb.Unit;
import Kb.Continuation;
import com.jalrezo.masterapp.bluetooth.throwables.APIFirmwareError;

/**
 * Forwards non-negative integers into the channel and turns negative values into a firmware error.
 */
public final class IntegerResultCollector implements pd.FlowCollector {
    public final od.z_2 channel;

    public IntegerResultCollector(od.z_2 channelVar) {
        this.channel = channelVar;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The upstream must emit Numbers; anything else fails this cast.
        int value2 = ((Number) value).intValue();
        od.z_2 channel = this.channel;
        // Zero counts as a valid value. Only values below zero take the error branch.
        if (value2 >= 0) {
            Integer num = new Integer(value2);
            ((od.y_2) channel).d.f(num);
        } else {
            // a negative value means the firmware reported an error
            APIFirmwareError.Undefined error = APIFirmwareError.Undefined.INSTANCE;
            ((od.y_2) channel).d.j(false, error);
        }
        // Emission never suspends here, so Unit is returned directly.
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
