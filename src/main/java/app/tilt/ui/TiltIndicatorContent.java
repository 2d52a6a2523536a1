/*
 * Holds the arguments for one instrument row and, when invoked, forwards them to
 * Instrument2Kt.InstrumentRow with two flag words.
 */
package app.tilt.ui;

import layout.ContentParams;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.enums.TiltColor;

public final class TiltIndicatorContent implements Function2<Composer, Integer, Unit> {

    public final ContentParams tiltLayout;
    public final Integer iconRes;
    public final boolean selected;
    public final Integer badgeRes;
    public final TiltColor tint;
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final Function0<Unit> onClick;
    /**
     * flags is the composer flag word, while flags2 is passed to the row exactly as given.
     */
    public final int flags;
    public final int flags2;

    public TiltIndicatorContent(final ContentParams tiltLayout, final Integer iconRes, final boolean selected, final Integer badgeRes, final TiltColor tint, final String title, final String subtitle, final boolean expanded, final Function0<Unit> onClick, final int flags, final int flags2) {
        this.tiltLayout = tiltLayout;
        this.iconRes = iconRes;
        this.selected = selected;
        this.badgeRes = badgeRes;
        this.tint = tint;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.onClick = onClick;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Unit invoke(final Composer composer, final Integer changedInt) {
        // Sets the lowest bit only on flags, so the row recomposes when this is invoked again.
        // flags2 goes through untouched, and the incoming changedInt is not used.
        final int updateFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Instrument2Kt.InstrumentRow(tiltLayout, iconRes, selected, badgeRes, tint, title, subtitle, expanded, onClick, composer, updateFlags, flags2);
        return Unit.INSTANCE;
    }

}
