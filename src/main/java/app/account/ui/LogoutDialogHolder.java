/*
 * Keeps static g_2 wrappers for the shared LogoutButtonLabel and LogoutAlertMessage instances.
 */
package app.account.ui;

import C0.g_2;

public abstract class LogoutDialogHolder {
    public static final g_2 logoutButton = new g_2(LogoutButtonLabel.instance, 1711473118, false);
    public static final g_2 logoutMessage = new g_2(LogoutAlertMessage.instance, -1244730755, false);
}
