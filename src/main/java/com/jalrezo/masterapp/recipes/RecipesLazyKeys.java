package com.jalrezo.masterapp.recipes;

/**
 * The key string must match the view model's class name exactly, or the lazy lookup will not find it.
 */
public final class RecipesLazyKeys {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.RecipesViewModel";
    static RecipesViewModel keepFieldType;
}
