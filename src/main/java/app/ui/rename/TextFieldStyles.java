/*
 * Shared g_2 values wrapping BoldTitleText and DeviceNamePlaceholderText, each with its own fixed
 * integer.
 */
package app.ui.rename;

import C0.g_2;

public abstract class TextFieldStyles {
    public static final g_2 boldTextStyle = new g_2(BoldTitleText.INSTANCE, 6157701, false);
    public static final g_2 placeholderTextStyle = new g_2(DeviceNamePlaceholderText.INSTANCE, 1061780161, false);
}
