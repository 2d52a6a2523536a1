/*
 * Interface for a navigation action: an action id and its argument bundle.
 */
package app.ui.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();
    Bundle getArguments();
}
