package app.data.repository;

import java.util.List;

public final class RecipesLoadContinuation extends Mb.c_2 {
    public Object input;
    public int label;
    public final RecipeRepository outer;

    // Continuation fields for loadRecipes
    public RecipeRepository holder;
    public Kb.c_2 continuation;
    public Object result;
    public List recipes;
    public List list;

    public RecipesLoadContinuation(RecipeRepository owner, Kb.c_2 continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        // The sign bit marks a resume; loadRecipes clears it and continues from the stored label
        // and the lists saved in this frame.
        label |= Integer.MIN_VALUE;
        return outer.loadRecipes(this);
    }
}
