/*
 * Holds three C0.g_2 wrappers, for the recipes title, the close button and CreateButtonContent.
 * Each is built once at class load with its own fixed key.
 */
package app.batch;

public abstract class RecipesComposables {

    public static final C0.g_2 recipesTitleLambda;

    public static final C0.g_2 recipesCloseLambda;

    public static final C0.g_2 recipesFabLambda;

    static {
        recipesTitleLambda = new C0.g_2(RecipesTitle.INSTANCE, 1576517220, false);
        recipesCloseLambda = new C0.g_2(RecipesCloseButtonContent.INSTANCE, -799889051, false);
        recipesFabLambda = new C0.g_2(CreateButtonContent.INSTANCE, -1365276202, false);
    }

}
