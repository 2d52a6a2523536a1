/*
 * Holds one shared C0.g_2 that is built once at class load from LogoutButtonContent, a fixed
 * number and false.
 */
package app.profile;

public abstract class SettingsDefaults {
    public static final C0.g_2 defaultConfig = new C0.g_2(LogoutButtonContent.INSTANCE, 354962973, false);
}
