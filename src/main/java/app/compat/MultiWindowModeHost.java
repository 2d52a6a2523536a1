/*
 * Contract for a host that registers and unregisters listeners for multi-window mode changes.
 */
package app.compat;

import alreno.ModeChangeListener;

public interface MultiWindowModeHost {
    void addOnMultiWindowModeChangedListener(ModeChangeListener modeChangeListener);

    void removeOnMultiWindowModeChangedListener(ModeChangeListener modeChangeListener);
}
