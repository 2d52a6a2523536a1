/*
 * Restart callback for four composables of the welcome fragment, chosen by lambdaId: 0 the
 * content, 1 the title, 2 the description and anything else the finish button. Each branch calls
 * the fragment method with the composer passed in and flags derived from the stored changed value,
 * then returns Unit.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.onboarding.WelcomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelcomeFragmentLambda implements Function2 {
    /**
     * Values outside 0 to 2, including negative ones, all fall through to composeFinishButton.
     */
    public final int lambdaId;
    public final int changed;
    public final WelcomeFragment fragment;

    public WelcomeFragmentLambda(WelcomeFragment welcomeFragment, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = welcomeFragment;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        // The second argument is only cast to Integer; the flags Compose passes are discarded in
        // favour of the stored changed value.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // The lowest bit is always set first, so a stored value of 0 reaches
                // updateChangedFlags as 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WelcomeFragment welcomeFragment = this.fragment;
                welcomeFragment.composeContent(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WelcomeFragment welcomeFragment = this.fragment;
                welcomeFragment.composeTitle(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WelcomeFragment welcomeFragment = this.fragment;
                welcomeFragment.composeDescription(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WelcomeFragment welcomeFragment = this.fragment;
                welcomeFragment.composeFinishButton(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
