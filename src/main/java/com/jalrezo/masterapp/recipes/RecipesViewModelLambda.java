/*
 * Wraps two actions on an instance of s as a one-argument Kotlin function, with the action
 * selected by kind.
 */
package com.jalrezo.masterapp.recipes;

import app.brewing.project.Recipe;

import com.jalrezo.masterapp.enums.SortOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecipesViewModelLambda implements Function1 {
    public final int kind;
    public final s viewModel;

    public RecipesViewModelLambda(s viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Recipe recipe = (Recipe) obj;
                // Kind 0 only posts false to the create-dialog flag and then returns Unit.
                viewModel.getShouldShowCreateDialog().postValue(false);
                return Unit.INSTANCE;
            default:
                // Any other kind casts the argument to SortOption and returns whatever
                // s.createRecipes returns.
                return s.createRecipes(viewModel, (SortOption) obj);
        }
    }
}
