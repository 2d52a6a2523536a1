/*
 * Static pass-throughs onto the platform Notification.Builder and RemoteAction APIs, grouped under
 * one class so callers reach them in one place. Each method forwards its arguments to a single
 * platform call and returns that call's result unchanged. The clear methods take no value of their
 * own: each resets one builder setting by passing zero or null.
 */
package app.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Icon;

public abstract class NotificationCompatApi {

    /**
     * Builds a notification builder bound to the given channel id; the id is handed to the
     * platform as is, with no check here.
     */
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }

    public static PendingIntent getActionIntent(RemoteAction remoteAction) {
        return remoteAction.getActionIntent();
    }

    public static CharSequence getContentDescription(RemoteAction remoteAction) {
        return remoteAction.getContentDescription();
    }

    public static Icon getIcon(RemoteAction remoteAction) {
        return remoteAction.getIcon();
    }

    public static CharSequence getTitle(RemoteAction remoteAction) {
        return remoteAction.getTitle();
    }

    public static boolean isEnabled(RemoteAction remoteAction) {
        return remoteAction.isEnabled();
    }

    public static void clearBadgeIconType(Notification.Builder builder) {
        // Zero is Notification.BADGE_ICON_NONE, so the builder ends up with no badge icon type,
        // whatever an earlier call set.
        builder.setBadgeIconType(0);
    }

    public static void setEnabled(RemoteAction remoteAction, boolean enabled) {
        remoteAction.setEnabled(enabled);
    }

    public static void clearGroupAlertBehavior(Notification.Builder builder) {
        // Zero is Notification.GROUP_ALERT_ALL, the group alert behaviour in which every
        // notification in a group may alert.
        builder.setGroupAlertBehavior(0);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        // Passing null drops any settings text set earlier on the same builder.
        builder.setSettingsText(null);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        // Passing null drops any shortcut id set earlier on the same builder.
        builder.setShortcutId(null);
    }

    public static void clearTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }
}
