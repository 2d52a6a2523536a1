/*
 * Re-entry callback for BatchScreen: it stores every argument of one BatchScreen call, and when
 * invoked it calls BatchScreens.BatchScreen again with those same values and the given composer.
 */
package app.batches;

import app.ui.layout.LayoutNodeHandle;

import kotlin.Unit;

import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 lambda that re-invokes {@link BatchScreens#BatchScreen} with
 * the saved parameters during recomposition.
 */
public final class ScreenRecomposeLambda implements Function2 {

    public final ProjectViewModel params;

    public final LayoutNodeHandle theme;

    public final boolean enabled;

    public final a0_2 visibleState;

    public final Function1 content;

    public final Function0 onDismiss;

    public final Function1 footer;

    /**
     * Bit 0 is set before the value goes to w0_2.updateChangedFlags on every invoke; for example,
     * a stored 6 reaches it as 6 | 1 = 7.
     */
    public final int changedFlags;

    /**
     * Passed to BatchScreen unchanged, unlike changedFlags.
     */
    public final int flags;

    /**
     * Captures all screen parameters needed to re-invoke BatchScreen
     * during recomposition.
     */
    public ScreenRecomposeLambda(ProjectViewModel params,
                                LayoutNodeHandle theme,
                                boolean enabled,
                                a0_2 visibleState,
                                Function1 content,
                                Function0 onDismiss,
                                Function1 footer,
                                int changedFlags,
                                int flags) {
        this.params = params;
        this.theme = theme;
        this.enabled = enabled;
        this.visibleState = visibleState;
        this.content = content;
        this.onDismiss = onDismiss;
        this.footer = footer;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument of invoke is ignored; only the stored flags decide what BatchScreen
        // receives.
        BatchScreens.BatchScreen(
                params, theme, enabled, visibleState,
                content, onDismiss, footer,
                (l_2) composer,
                w0_2.updateChangedFlags(changedFlags | 1), flags);
        return Unit.INSTANCE;
    }

}
