/*
 * Lifecycle owner that also exposes the BackPressedDispatcher back presses go through.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressOwner extends LifecycleOwner {

    BackPressedDispatcher getOnBackPressedDispatcher();
}
