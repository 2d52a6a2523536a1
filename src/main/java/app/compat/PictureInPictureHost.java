/*
 * Contract for a host that registers and unregisters listeners for picture-in-picture mode
 * changes.
 */
package app.compat;

import alreno.ModeChangeListener;

public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(ModeChangeListener modeChangeListener);

    void removeOnPictureInPictureModeChangedListener(ModeChangeListener modeChangeListener);
}
