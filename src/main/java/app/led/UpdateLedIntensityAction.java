/*
 * Event requesting a change of LED intensity to the enum value it carries; equality compares that
 * constant by reference.
 */
package app.led;

import app.state2.Event;

import com.jalrezo.masterapp.enums.LedIntensityEnum;

public final class UpdateLedIntensityAction implements Event {
    public final LedIntensityEnum intensity;

    public UpdateLedIntensityAction(LedIntensityEnum intensity) {
        this.intensity = intensity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateLedIntensityAction)) {
            return false;
        }
        return this.intensity == ((UpdateLedIntensityAction) other).intensity;
    }

    @Override
    public final int hashCode() {
        // Unlike LedIntensityState, this has no null check, so intensity must be non-null before
        // the event is hashed.
        return this.intensity.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateLedIntensity(intensity=" + this.intensity + ")";
    }
}
