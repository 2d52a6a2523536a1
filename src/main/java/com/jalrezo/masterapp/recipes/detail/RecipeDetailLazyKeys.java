package com.jalrezo.masterapp.recipes.detail;

/**
 * The key string must equal the view model's class name, or lookup fails.
 */
public final class RecipeDetailLazyKeys {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel";
    static RecipeDetailViewModel keepFieldType;
}
