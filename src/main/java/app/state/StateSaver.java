/*
 * Callback that writes state into the given Bundle.
 */
package app.state;

import android.os.Bundle;

public interface StateSaver {
    void saveState(Bundle bundle);
}
