/*
 * Wraps seven composable calls that take only a modifier as restartable lambdas, with kind picking
 * the composable. invoke passes it the stored modifier, the composer it receives, and the stored
 * flags with bit 0 set, and every branch returns Hb.B_2.a.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account.ui2.TermsAndPrivacy;
import app.contactsupport.ContactSupportComposables;
import app.customtype.MeasureResultSections;

public final class ModifierComposableLambda implements Ub.n_2 {
	
	/**
	 * Cases 0 to 5 are explicit. Any value of 6 or more, or any negative value, calls
	 * showOutOfRangeWarning.
	 */
	public final int kind;
	
	public final H0.t_2 modifier;
	public final int flags;
	
	public ModifierComposableLambda(final H0.t_2 modifier, final int flags, final int kind) {
		this.kind = kind;
		
		this.modifier = modifier;
		this.flags = flags;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object flags) {
		switch (kind) {
			case 0: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) flags).getClass();
				// Stored flags 0 become 1 before updateChangedFlags. Bit 0 marks the call as
				// forced, so the composable reruns instead of being skipped.
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				PaywallScreens.showTermsAndPrivacy(this.modifier, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 1: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) flags).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				PaywallScreens.showFeatureList(this.modifier, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 2: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) flags).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				ContactSupportComposables.AddButton(this.modifier, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 3: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) flags).getClass();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				// Kind 3 calls TermsAndPrivacy.drawTermsText, a different member from the
				// PaywallScreens.showTermsAndPrivacy used by kind 0.
				TermsAndPrivacy.drawTermsText(this.modifier, (Composer) $composer2, $composer3);
				return Hb.B_2.a;
			}
			case 4: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) flags).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				MeasureResultSections.showCorrectedWort(this.modifier, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 5: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) flags).getClass();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				MeasureResultSections.showCorrectedWortAndAlcohol(this.modifier, (Composer) $composer2, $composer3);
				return Hb.B_2.a;
			}
			default: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) flags).getClass();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
				MeasureResultSections.showOutOfRangeWarning(this.modifier, (Composer) validUpTo, $composer2);
				return Hb.B_2.a;
			}
		}
	}
}
