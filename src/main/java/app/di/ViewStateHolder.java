/*
 * An immutable bundle of six values: a ContentViewModel, a loading flag, an owner, a result
 * callback and two states. Every field is final and set only by the constructor, which checks none
 * of them for null.
 */
package app.di;

import kotlin.jvm.functions.Function1;

public final class ViewStateHolder {
    public final ContentViewModel config;
    public final boolean isLoading;
    public final androidx.lifecycle.O_2 owner;
    public final Function1 onResult;
    public final androidx.compose.runtime.a0_2 primaryState;
    public final androidx.compose.runtime.a0_2 secondaryState;

    public ViewStateHolder(
            ContentViewModel config,
            boolean isLoading,
            androidx.lifecycle.O_2 owner,
            Function1 onResult,
            androidx.compose.runtime.a0_2 primaryState,
            androidx.compose.runtime.a0_2 secondaryState
    ) {
        this.config = config;
        this.isLoading = isLoading;
        this.owner = owner;
        this.onResult = onResult;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }
}
