/*
 * Wraps one of two composables as a Function2 of a Composer and an int whose value is unused. The
 * two constructors take the same data in different orders, so overload choice alone sets classId.
 * classId 0 routes invoke to EmptyView and classId 1 to HeaderKt.Content. Each call forwards the
 * stored title, subtitle, params and action, with flags given its lowest bit.
 */
package app.ui.widgets;

import H0.ContentParams;
import Hb.Unit;
import Ub.Function0;
import Ub.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;
import u6.HeaderKt;

public final class ContentLambda implements Function2 {
    /**
     * 0 from the first constructor and 1 from the second; any value other than 1 reaches the
     * default branch.
     */
    public final int classId;
    public final ContentParams params;
    public final int flags;
    public final String subtitle;
    public final String title;
    public final Function0 onAction;

    public ContentLambda(String title, String subtitle, ContentParams params, Function0 onAction, int flags) {
        this.classId = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.params = params;
        this.onAction = onAction;
        this.flags = flags;
    }

    public ContentLambda(String title, String subtitle, Function0 onAction, ContentParams params, int flags) {
        this.classId = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.params = params;
        this.flags = flags;
    }

    @Override 
    public final Object invoke(Object p2, Object p3) {
        switch(this.classId) {
            // Covers classId 0; the int argument is unboxed, but its value is never used.
            default: {
                Composer composer = (Composer)p2;
                ((Number)p3).intValue();
                EmptyViewKt.EmptyView(w0_2.updateChangedFlags(this.flags | 1), this.params, this.onAction, composer, this.title, this.subtitle);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p2;
                ((Number)p3).intValue();
                HeaderKt.Content(w0_2.updateChangedFlags(this.flags | 1), this.params, this.onAction, composer, this.title, this.subtitle);
                return Unit.INSTANCE;
            }
        }
    }
}
