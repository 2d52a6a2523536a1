/*
 * Callback that restores state from a Bundle, along with an accompanying message string.
 */
package app.state;

import android.os.Bundle;

public interface StateRestorer {
    void restoreState(Bundle bundle, String message);
}
