/*
 * Static helper that lets a notification action run without device authentication.
 */
package app.compat;

import android.app.Notification;

public abstract class ActionAuthCompatApi {

    public static void setAuthenticationNotRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
