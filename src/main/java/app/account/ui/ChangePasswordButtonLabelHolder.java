/*
 * Keeps one static g_2 wrapping the shared ChangePasswordButtonLabel instance.
 */
package app.account.ui;

import C0.g_2;

public abstract class ChangePasswordButtonLabelHolder {
    public static final g_2 changePasswordButtonLabel = new g_2(ChangePasswordButtonLabel.instance, -1915670273, false);
}
