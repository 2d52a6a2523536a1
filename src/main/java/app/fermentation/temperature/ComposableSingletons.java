/*
 * The static initializer builds one C0.g_2 that wraps the CustomParameterContent singleton with a
 * fixed key and false.
 */
package app.fermentation.temperature;

public abstract class ComposableSingletons {
    public static final C0.g_2 customParameter;

    static {
        CustomParameterContent customParameterContent = CustomParameterContent.INSTANCE;
        customParameter = new C0.g_2(customParameterContent, -744393351, false);
    }
}
