/*
 * One-method interface whose single operation accepts a RecipeDetailFragment instance.
 */
package com.jalrezo.masterapp.recipes.detail;

public interface RecipeDetailFragmentInjector {
    void injectRecipeDetailFragment(RecipeDetailFragment recipeDetailFragment);
}
