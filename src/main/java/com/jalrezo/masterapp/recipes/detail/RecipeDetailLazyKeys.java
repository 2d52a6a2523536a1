package com.jalrezo.masterapp.recipes.detail;

/**
 * The key string must equal the class name of k, or lookup fails.
 */
public final class RecipeDetailLazyKeys {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.detail.k";
    static k keepFieldType;
}
