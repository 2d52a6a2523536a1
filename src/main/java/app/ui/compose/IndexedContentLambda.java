/*
 * Wraps one of three composable calls as a restartable lambda, with kind picking which one. invoke
 * receives the composer and a change value, then calls the chosen composable with the stored
 * content, index and flags, and bit 0 of the flags is set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.devicesettings.LedSettingKt;
import app.ui.devicesettings.DrareFenSettingKt;

public final class IndexedContentLambda implements Ub.n_2 {
	
	/**
	 * 0 and 1 are explicit; any other value goes to DrareFenSetting.
	 */
	public final int kind;
	
	public final int index;
	public final Ub.a_2 content;
	public final int flags;
	
	/**
	 * Takes index before content, but every call in invoke passes content first. kind only picks
	 * the branch and is never passed on.
	 */
	public IndexedContentLambda(final int index, final Ub.a_2 content, final int flags, final int kind) {
		this.kind = kind;
		
		this.index = index;
		this.content = content;
		this.flags = flags;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		switch (kind) {
			case 0: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				// OR with 0x1 sets bit 0, which Compose reads as a forced call, so stored flags
				// 0x6 become 0x7 before updateChangedFlags. The incoming change value is only
				// type-checked and then dropped.
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
				PaywallScreens.showPrimaryButton(content, index, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			case 1: {
				final Composer validUpTo = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer2 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
				LedSettingKt.LedSetting(content, index, validUpTo, $composer2);
				return Hb.B_2.a;
			}
			default: {
				final Composer $composer2 = (Composer) $composer;
				((Integer) $changed).intValue();
				final int $composer3 = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
				DrareFenSettingKt.DrareFenSetting(content, index, $composer2, $composer3);
				return Hb.B_2.a;
			}
		}
	}
}
