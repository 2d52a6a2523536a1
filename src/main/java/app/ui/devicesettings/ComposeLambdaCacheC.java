/*
 * Builds one shared composableLambda at class initialization around the ForgetDeviceButton
 * singleton, with a fixed key and false.
 */
package app.ui.devicesettings;

public abstract class ComposeLambdaCacheC {
    public static final C0.g_2 composableLambda;

    static {
        ForgetDeviceButton obj = ForgetDeviceButton.instance;
        composableLambda = new C0.g_2(obj, -400259635, false);
    }
}
