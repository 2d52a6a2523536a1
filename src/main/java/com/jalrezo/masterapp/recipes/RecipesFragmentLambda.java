/*
 * Adapts one of two RecipesFragment static handlers to a one-argument Kotlin function, chosen by a
 * kind fixed at construction.
 */
package com.jalrezo.masterapp.recipes;

import app.brewing.project.RecipeWithData;

import kotlin.jvm.functions.Function1;

public final class RecipesFragmentLambda implements Function1 {
    public final int kind;
    public final RecipesFragment fragment;

    public RecipesFragmentLambda(RecipesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Long; every other kind casts to RecipeWithData, so an unexpected kind
        // still goes to onRecipeClicked.
        switch (this.kind) {
            case 0:
                return RecipesFragment.onNumberOfRecipesChanged(this.fragment, (Long) obj);
            default:
                return RecipesFragment.onRecipeClicked(this.fragment, (RecipeWithData) obj);
        }
    }
}
