package com.jalrezo.masterapp.recipes;

/**
 * The key string must match the class name of s exactly, or the lazy lookup will not find it.
 */
public final class RecipesLazyKeys {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.s";
    static s keepFieldType;
}
