/*
 * Three shared C0.g_2 values, built once when the class loads. Each wraps a singleton item
 * together with a fixed integer and false.
 */
package app.settings;

public abstract class ComposableLambdas {
    public static final C0.g_2 footerLambda = new C0.g_2(FooterItem.INSTANCE, -1266182796, false);

    public static final C0.g_2 headerLambda = new C0.g_2(SettingsAccountItem.INSTANCE, 124386938, false);

    public static final C0.g_2 rowLambda = new C0.g_2(DeviceItem.INSTANCE, -351559368, false);
}
