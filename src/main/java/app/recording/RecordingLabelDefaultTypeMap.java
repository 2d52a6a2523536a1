/*
 * Maps RecordingLabel.DefaultType ordinals at class load: originalGravity to 1, finalGravity to 2,
 * and every other type to 0. Each store has its own catch, so a constant missing at runtime leaves
 * only that slot at 0.
 */
package app.recording;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

// Ordinal lookup table for switches over recording label default types.
public abstract class RecordingLabelDefaultTypeMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$RecordingLabel$DefaultType;

    static {
        int[] is = new int[RecordingLabel.DefaultType.values().length];
        try {
            is[RecordingLabel.DefaultType.originalGravity.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingLabel.DefaultType.finalGravity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$data$model$local$RecordingLabel$DefaultType = is;
    }
}
