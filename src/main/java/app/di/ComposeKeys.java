/*
 * Holds one ComposableBlock for the root content lambda, built once when the class loads and
 * shared by every reader.
 */
package app.di;

import app.compose.ComposableBlock;

import com.jalrezo.masterapp.RootContentLambda;

public abstract class ComposeKeys {
    public static final ComposableBlock defaultCompositionLocal;

    static {
        RootContentLambda value = RootContentLambda.INSTANCE;
        defaultCompositionLocal = new ComposableBlock(value, -128011497, false);
    }
}
