/*
 * Adapts four RecipeDetailFragment callbacks to one Kotlin Function1, picking one by the kind
 * fixed at construction.
 */
package com.jalrezo.masterapp.recipes.detail;

import app.brewing.project.Recipe;
import app.brewing.project.RecipeWithData;

import favicon.FaviconState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecipeDetailLambda implements Function1 {
    public final int kind;
    public final RecipeDetailFragment fragment;

    public RecipeDetailLambda(RecipeDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0, 1 and 2 cast the argument to FaviconState, RecipeWithData and Unit respectively
        // and return the handler's result.
        switch (this.kind) {
            case 0:
                return RecipeDetailFragment.onFaviconStateChanged(this.fragment, (FaviconState) obj);
            case 1:
                return RecipeDetailFragment.observeCurrentRecipe(this.fragment, (RecipeWithData) obj);
            case 2:
                return RecipeDetailFragment.navigateBackAfterDelete(this.fragment, (Unit) obj);
            default:
                // Kind 3 or any other value casts to Recipe, turns off the edit dialog through the
                // fragment's view model and returns Unit.
                Recipe recipe = (Recipe) obj;
                this.fragment.getViewModel().setShowEditRecipeDialog(false);
                return Unit.INSTANCE;
        }
    }
}
