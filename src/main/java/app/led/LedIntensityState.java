/*
 * Immutable holder of the LED intensity shown on screen. Two states are equal exactly when they
 * hold the same enum constant, compared by reference.
 */
package app.led;

import app.state2.LedIntensityStateData;

import com.jalrezo.masterapp.enums.LedIntensityEnum;

public final class LedIntensityState implements LedIntensityStateData {
    public final LedIntensityEnum intensity;

    public LedIntensityState(LedIntensityEnum currentIntensity) {
        this.intensity = currentIntensity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LedIntensityState)) {
            return false;
        }
        return this.intensity == ((LedIntensityState) other).intensity;
    }

    @Override
    public final int hashCode() {
        LedIntensityEnum ledIntensityEnum = this.intensity;
        // A null intensity hashes to 0, which matches equals treating two null intensities as
        // equal.
        if (ledIntensityEnum == null) {
            return 0;
        }
        return ledIntensityEnum.hashCode();
    }

    @Override
    public final String toString() {
        return "State(currentIntensity=" + this.intensity + ")";
    }
}
