/*
 * Replays one of five composables that share the signature flags, arg, modifier, composer. The
 * choice is by kind: 0 ProBadge, 1 Divider, 2 Spacer, 3 showLoadingIndicator, and any other value
 * ArrowIcon. The changed argument is ignored, and only the stored fields drive the call.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import lang.Unit;

import ui.LayoutNodeHandle;

import functions.Function2;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final LayoutNodeHandle modifier;
    public final int changedFlags;
    /**
     * arg is forwarded unchanged as the second argument of whichever callee runs. Its meaning
     * belongs to that callee.
     */
    public final int arg;

    public SectionLambda(LayoutNodeHandle modifier, int changedFlags, int arg, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kindValue = this.kind;
        l_2 composer = (l_2) composerObject;
        ((Number) changedObject).intValue();
        switch (kindValue) {
            case 0:
                int badgeFlags = this.changedFlags;
                // These callees take the processed flags first and the composer last. For example,
                // changedFlags 0 becomes 1 before updateChangedFlags.
                BadgesKt.ProBadge(w0_2.updateChangedFlags(badgeFlags | 1), arg, modifier, composer);
                return Unit.INSTANCE;
            case 1:
                int dividerFlags = this.changedFlags;
                DividerKt.Divider(w0_2.updateChangedFlags(dividerFlags | 1), arg, modifier, composer);
                return Unit.INSTANCE;
            case 2:
                int spacerFlags = this.changedFlags;
                FormComponentsKt.Spacer(w0_2.updateChangedFlags(spacerFlags | 1), arg, modifier, composer);
                return Unit.INSTANCE;
            case 3:
                int loadingFlags = this.changedFlags;
                LoadingIndicatorSection.showLoadingIndicator(w0_2.updateChangedFlags(loadingFlags | 1),
                                          arg, modifier, composer);
                return Unit.INSTANCE;
            // Any kind outside 0 to 3, including negative values, falls through to ArrowIcon.
            default:
                int arrowFlags = this.changedFlags;
                DateRangeComponents.ArrowIcon(w0_2.updateChangedFlags(arrowFlags | 1), arg, modifier, composer);
                return Unit.INSTANCE;
        }
    }
}
