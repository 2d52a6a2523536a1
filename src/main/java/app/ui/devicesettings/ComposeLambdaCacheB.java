/*
 * Builds one shared composableLambda at class initialization around the DisconnectButton
 * singleton, with a fixed key and false.
 */
package app.ui.devicesettings;

public abstract class ComposeLambdaCacheB {
    public static final C0.g_2 composableLambda;

    static {
        DisconnectButton obj = DisconnectButton.instance;
        composableLambda = new C0.g_2(obj, 498831789, false);
    }
}
