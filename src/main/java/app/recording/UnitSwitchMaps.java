/*
 * Builds two tables once at class load. ReadingsUnit ordinals map RefractiveIndex to 1 and Density
 * to 2, and RecordingLabel.DefaultType ordinals map originalGravity to 1 and finalGravity to 2.
 * All other constants stay at 0.
 */
package app.recording;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

// Ordinal lookup tables for switches over reading units and label default types.
public abstract class UnitSwitchMaps {
    public static final int[] $SwitchMap$com$jalrezo$methods_library$measurement$readingunits$ReadingsUnit;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$RecordingLabel$DefaultType;

    static {
        int[] is = new int[ReadingsUnit.values().length];
        // A constant missing from the runtime enum raises NoSuchFieldError, which is caught so
        // only its own slot stays at 0.
        try {
            is[ReadingsUnit.RefractiveIndex.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReadingsUnit.Density.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$methods_library$measurement$readingunits$ReadingsUnit = is;
        // This second table holds the same values as RecordingLabelDefaultTypeMap's, in a separate
        // array.
        int[] is1 = new int[RecordingLabel.DefaultType.values().length];
        try {
            is1[RecordingLabel.DefaultType.originalGravity.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RecordingLabel.DefaultType.finalGravity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$data$model$local$RecordingLabel$DefaultType = is1;
    }
}
