/*
 * Holds one wrapper around StyleColorImpressionContent.INSTANCE, created once at class load.
 */
package app.common2;

public abstract class StyleColorImpressionLambda {

    public static final C0.g_2 content = new C0.g_2(
            StyleColorImpressionContent.INSTANCE, 898749147, false);
}
