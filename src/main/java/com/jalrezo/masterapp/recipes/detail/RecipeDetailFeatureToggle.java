/*
 * Always returns true; the private constructor prevents creating instances.
 */
package com.jalrezo.masterapp.recipes.detail;

public final class RecipeDetailFeatureToggle {
    private RecipeDetailFeatureToggle() {
    }

    public static boolean provide() {
        return true;
    }
}
