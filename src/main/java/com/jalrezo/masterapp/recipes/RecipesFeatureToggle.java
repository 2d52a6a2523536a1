/*
 * Always returns true; the private constructor prevents creating instances.
 */
package com.jalrezo.masterapp.recipes;

public final class RecipesFeatureToggle {
    private RecipesFeatureToggle() {
    }

    public static boolean provide() {
        return true;
    }
}
