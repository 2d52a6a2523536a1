/*
 * Callback that receives a nav controller, a DeleteCredentials destination and an argument bundle.
 */
package app.ui.navigation;

import android.os.Bundle;

public interface NavListener {
    void onNavigate(NavController nc, DeleteCredentials dest, Bundle args);
}
