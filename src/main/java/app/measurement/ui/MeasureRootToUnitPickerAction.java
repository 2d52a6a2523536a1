/*
 * Describes navigation from the measure root to the unit picker dialog, carrying a measure type
 * and whether the secondary unit is being picked. getArguments writes them under the keys
 * "measureType" and "isSecondaryUnit", the same keys MeasurementUnitDialogArgs.fromBundle reads
 * back. equals and hashCode compare the two carried values.
 */
package app.measurement.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.MeasureType;

import java.io.Serializable;

public final class MeasureRootToUnitPickerAction implements androidx.navigation.NavDirections {
    public final int actionId;
    public final MeasureType measureType;
    public final boolean isSecondaryUnit;

    public MeasureRootToUnitPickerAction(MeasureType measureType, boolean isSecondaryUnit) {
        this.measureType = measureType;
        this.isSecondaryUnit = isSecondaryUnit;
        // The action id is fixed, so equals and hashCode leave it out: every instance shares the
        // same id.
        this.actionId = R.id.action_measureRootFragment_to_unitPickerDialog;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MeasureRootToUnitPickerAction)) {
                return false;
            }
            MeasureRootToUnitPickerAction that = (MeasureRootToUnitPickerAction) obj;
            if (this.measureType != that.measureType || this.isSecondaryUnit != that.isSecondaryUnit)
                return false;
        }
        return true;
    }

    @Override
    public Bundle getArguments() {
        Bundle outBundle = new Bundle();
        // MeasureType is stored as a Parcelable if it implements that interface, and otherwise as
        // a Serializable; a Java enum always qualifies for the latter. Any other type throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(MeasureType.class)) {
            MeasureType value = this.measureType;
            outBundle.putParcelable("measureType", (Parcelable) (Object) value);
        } else {
            if (!Serializable.class.isAssignableFrom(MeasureType.class)) {
                throw new UnsupportedOperationException(MeasureType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            outBundle.putSerializable("measureType", (Serializable) this.measureType);
        }

        outBundle.putBoolean("isSecondaryUnit", this.isSecondaryUnit);
        return outBundle;
    }

    @Override
    public int hashCode() {
        // For example, a true flag gives Boolean.hashCode 1231 plus 31 times the type's hash. A
        // null measureType throws NullPointerException here.
        return Boolean.hashCode(this.isSecondaryUnit) + this.measureType.hashCode() * 31;
    }

    @Override
    public String toString() {
        MeasureType type = this.measureType;
        boolean secondary = this.isSecondaryUnit;
        return "ActionMeasureRootFragmentToUnitPickerDialog(measureType=" + type + ", isSecondaryUnit=" + secondary + ")";
    }
}
