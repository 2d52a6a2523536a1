/*
 * The key string is the fully qualified name of s, this field's type.
 */
package com.jalrezo.masterapp.recipes;

public final class RecipesLazyKeysAlt {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.s";
    static s keepFieldType;
}
