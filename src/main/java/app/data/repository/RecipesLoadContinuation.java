/*
 * Holds the state of RecipeRepository.loadRecipes between suspensions, including the recipes list
 * and a second list. It re-enters loadRecipes when resumed.
 */
package app.data.repository;

import java.util.List;

public final class RecipesLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int label;
    public final RecipeRepository outer;

    // Continuation fields for loadRecipes
    public RecipeRepository holder;
    public kotlin.coroutines.Continuation continuation;
    public Object result;
    public List recipes;
    public List list;

    public RecipesLoadContinuation(RecipeRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        // Sets the sign bit of label so a resumed call is told apart from a fresh one. The field
        // input keeps the resumed value.
        label |= Integer.MIN_VALUE;
        return outer.loadRecipes(this);
    }
}
