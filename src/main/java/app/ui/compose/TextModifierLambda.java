/*
 * Wraps five composables as restartable lambdas, with kind picking which one invoke calls. Each of
 * them takes flags, a size value, a modifier, the composer and a text. invoke passes the stored
 * text, modifier and size unchanged, sets bit 0 of the stored flags before updateChangedFlags, and
 * returns Hb.B_2.a.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.abv.recording.MeasurementComponentsKt;
import app.ui.widgets.BadgesKt;
import app.ui.widgets.SectionHeader;
import app.ui.widgets.TextComponents;

public final class TextModifierLambda implements Ub.n_2 {
	
	/**
	 * 0 to 3 have their own cases; any other value, negative ones included, runs fourthLevelText.
	 */
	public final int kind;

	public final String text;
	public final H0.t_2 modifier;
	
	public final int flags;
	/**
	 * Passed as is into the second parameter of every callee; only flags is transformed on the
	 * way.
	 */
	public final int size;
	
	public TextModifierLambda(final String text, final H0.t_2 modifier, final int flags, final int size, final int kind) {
		this.kind = kind;
        this.text = text;
		this.modifier = modifier;
		this.flags = flags;
		this.size = size;
	}
	
	/**
	 * Sets the same fields as the first constructor but takes modifier before text, so callers may
	 * use either order and get an identical object.
	 */
	public TextModifierLambda(final H0.t_2 modifier, final String text, final int flags, final int size, final int kind) {
		this.kind = kind;
		
		this.modifier = modifier;
		this.text = text;
		this.flags = flags;
		this.size = size;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		switch (kind) {
			case 0: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				// Every callee takes the forced flags first and the text last. Stored flags 0x2,
				// for example, are updated as 0x3 before the call.
				PaywallScreens.showText($composer3, size, modifier, $composer2, text);
				return Hb.B_2.a;
			}
			case 1: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				MeasurementComponentsKt.VolumeReadout($composer3, size, modifier, $composer2, text);
				return Hb.B_2.a;
			}
			case 2: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				BadgesKt.TitleBadge($composer3, size, modifier, $composer2, text);
				return Hb.B_2.a;
			}
			case 3: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				SectionHeader.showSectionHeader($composer3, size, modifier, $composer2, text);
				return Hb.B_2.a;
			}
			default: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				TextComponents.fourthLevelText($composer3, size, modifier, $composer2, text);
				return Hb.B_2.a;	
			}
		}
	}
}
