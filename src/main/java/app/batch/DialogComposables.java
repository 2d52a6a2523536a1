/*
 * Holds two C0.g_2 wrappers, around ProjectSingularTitle and CloseButtonContent, built once at
 * class initialisation and shared by every reader.
 */
package app.batch;

public abstract class DialogComposables {
    public static final C0.g_2 projectSingularLambda;

    public static final C0.g_2 closeButtonLambda;

    static {
        projectSingularLambda = new C0.g_2(ProjectSingularTitle.INSTANCE, 1719378074, false);
        closeButtonLambda = new C0.g_2(CloseButtonContent.INSTANCE, 1981651483, false);
    }
}
