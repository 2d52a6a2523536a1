/*
 * Keeps one static g_2 wrapping the shared CurrentPasswordLabel instance.
 */
package app.account.ui;

import C0.g_2;

public abstract class CurrentPasswordLabelHolder {
    public static final g_2 currentPasswordLabel = new g_2(CurrentPasswordLabel.instance, -1251566725, false);
}
