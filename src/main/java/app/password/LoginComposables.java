/*
 * Holds one static C0.g_2 instance built around LoginContent.INSTANCE.
 */
package app.password;

public abstract class LoginComposables {
    public static final C0.g_2 LoginComposable = new C0.g_2(LoginContent.INSTANCE, 536285512, false);
}
