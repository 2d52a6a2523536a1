/*
 * The key string is the fully qualified name of k, this field's type.
 */
package com.jalrezo.masterapp.recipes.detail;

public final class RecipeDetailLazyKeysAlt {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.detail.k";
    static k keepFieldType;
}
