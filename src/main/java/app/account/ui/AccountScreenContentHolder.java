/*
 * Keeps shared g_2 wrappers for five content lambdas, each built from that class's static
 * instance, a fixed integer and false, so every caller reuses the same static object.
 */
package app.account.ui;

import C0.g_2;

public abstract class AccountScreenContentHolder {
    public static final g_2 accountTitle = new g_2(AccountTitle.instance, 1886181024, false);
    public static final g_2 closeIcon = new g_2(CloseIcon.instance, -1786659039, false);
    public static final g_2 actionsLabel = new g_2(SaveButtonContent.instance, 1612327145, false);
    public static final g_2 moreOptionsIcon = new g_2(MoreOptionsIcon.instance, 1181890547, false);
    public static final g_2 deleteAccountDialogTitle = new g_2(DeleteAccountDialogTitle.instance, -1720165485, false);
}
