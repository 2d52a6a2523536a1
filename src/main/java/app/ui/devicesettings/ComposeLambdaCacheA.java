/*
 * Builds one shared composableLambda at class initialization around the ChangeNameButton
 * singleton, with a fixed key and false.
 */
package app.ui.devicesettings;

public abstract class ComposeLambdaCacheA {
    public static final C0.g_2 composableLambda;

    static {
        ChangeNameButton obj = ChangeNameButton.instance;
        composableLambda = new C0.g_2(obj, 2036306765, false);
    }
}
