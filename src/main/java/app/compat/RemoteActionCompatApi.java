/*
 * Static pass-throughs onto newer RemoteAction and Notification.Action.Builder methods: one resets
 * an action's semantic action, and the other two set and read whether a remote action shows its
 * icon.
 */
package app.compat;

import android.app.Notification;
import android.app.RemoteAction;

public abstract class RemoteActionCompatApi {

    public static void clearSemanticAction(Notification.Action.Builder builder) {
        // Zero is Notification.Action.SEMANTIC_ACTION_NONE.
        builder.setSemanticAction(0);
    }

    public static void setShouldShowIcon(RemoteAction remoteAction, boolean shouldShowIcon) {
        remoteAction.setShouldShowIcon(shouldShowIcon);
    }

    public static boolean shouldShowIcon(RemoteAction remoteAction) {
        return remoteAction.shouldShowIcon();
    }
}
