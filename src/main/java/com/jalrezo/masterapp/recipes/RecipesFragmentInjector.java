/*
 * One-method interface whose single operation accepts a RecipesFragment instance.
 */
package com.jalrezo.masterapp.recipes;

public interface RecipesFragmentInjector {
    void injectRecipesFragment(RecipesFragment recipesFragment);
}
