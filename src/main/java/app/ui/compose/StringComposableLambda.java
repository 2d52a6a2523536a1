/*
 * Wraps twelve text composables that each take a single String as restartable lambdas. invoke uses
 * kind to choose which one redraws with the stored label, the incoming composer, and the stored
 * flags with bit 0 set. Kind 4 instead delegates to a helper that gets the raw composer, the
 * change value and the unmodified flags, and it returns that helper's result.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.devices.add.DeviceListContent;
import app.project.viewmodel.InstrumentScreens;
import app.recipe.card.RecipeCardItemsKt;
import app.ui.caption.CaptionKt;
import app.ui.sheet.BottomSheetHost;
import app.ui.style.StyleDetailComposables;
import app.ui.text.TextComposables;
import app.ui.widgets.BadgesKt;
import calvavo.InstrumentCardsKt;

public final class StringComposableLambda implements Ub.n_2 {
	
	/**
	 * 0 to 10 have their own cases; any other value, negative ones included, falls through to
	 * Caption.
	 */
	public final int kind;
	
	public final String label;
    public final int flags;
    
    public StringComposableLambda(final String label, final int flags, final int kind) {
        this.kind = kind;
        this.label = label;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object label2, final Object flags) {
		switch (kind) {
			case 0: {
				final Composer validUpTo = (Composer) label2;
				((Integer) flags).intValue();
				// updateChangedFlags(this.flags | 0x1): stored 0x4 is updated as 0x5, with bit 0
				// marking a forced call so the composable is not skipped.
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				PaywallScreens.showFeatureRow(this.label, (Composer) validUpTo, $composer);
				return Hb.B_2.a;
			}
			case 1: {
				final Composer validUpTo = (Composer) label2;
				((Integer) flags).intValue();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				StyleDetailComposables.GeneralNotes(this.label, (Composer) validUpTo, $composer);
				return Hb.B_2.a;
			}
			case 2: {
				final Composer validUpTo = (Composer) label2;
				((Integer) flags).intValue();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				StyleDetailComposables.SecondaryLabel(this.label, (Composer) validUpTo, $composer);
				return Hb.B_2.a;
			}
			case 3: {
				final Composer $composer2 = (Composer) label2;
				((Integer) flags).intValue();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				DeviceListContent.SectionTitle(this.label, (Composer) $composer2, $composer);
				return Hb.B_2.a;
			}
			case 4: {
				// Kind 4 passes this.flags without bit 0 and the Integer change value, and returns
				// whatever the helper returns.
				return RecipeCardItemsKt.invokeTextHeading(this.label, this.flags, (Composer) label2, (Integer) flags);
			}
			case 5: {
				final Composer validUpTo = (Composer) label2;
				((Integer) flags).intValue();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				InstrumentScreens.ShareUrlRow(this.label, (Composer) validUpTo, $composer);
				return Hb.B_2.a;
			}
			case 6: {
				final Composer validUpTo = (Composer) label2;
				((Integer) flags).intValue();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				InstrumentScreens.LastReadingText(this.label, (Composer) validUpTo, $composer);
				return Hb.B_2.a;
			}
			case 7: {
				final Composer validUpTo = (Composer) label2;
				((Integer) flags).intValue();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				BottomSheetHost.showTitle(this.label, (Composer) validUpTo, $composer);
				return Hb.B_2.a;
			}
			case 8: {
				final Composer validUpTo = (Composer) label2;
				((Integer) flags).intValue();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				// The unqualified label resolves to the field, because invoke has no parameter of
				// that name.
				InstrumentCardsKt.showShareButton(label, validUpTo, $composer);
				return Hb.B_2.a;
			}
			case 9: {
				final Composer l_2 = (Composer) label2;
				((Integer) flags).getClass();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				// getClass here, like intValue in the other cases, only makes a null change value
				// throw. The Integer cast before it already does the type check.
				BadgesKt.AlertBadge(this.label, (Composer) l_2, $composer);
				return Hb.B_2.a;
			}
			case 10: {
				final Composer validUpTo = (Composer) label2;
				((Integer) flags).intValue();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				TextComposables.PlainText(this.label, (Composer) validUpTo, $composer);
				return Hb.B_2.a;
			}
			default: {
				final Composer validUpTo = (Composer) label2;
				((Integer) flags).intValue();
				final int $composer = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				CaptionKt.Caption(this.label, (Composer) validUpTo, $composer);
				return Hb.B_2.a;
			}
		}
    }
}
