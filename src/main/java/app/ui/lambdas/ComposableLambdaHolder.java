/*
 * Holds one static C0.g_2, built once when the class loads, from
 * EditCustomFactorIconLambda.INSTANCE.
 */
package app.ui.lambdas;

public abstract class ComposableLambdaHolder {
    public static final C0.g_2 composableLambda;

    static {
        EditCustomFactorIconLambda editCustomFactorIconLambda = EditCustomFactorIconLambda.INSTANCE;
        composableLambda = new C0.g_2(editCustomFactorIconLambda, -731898900, false);
    }
}
