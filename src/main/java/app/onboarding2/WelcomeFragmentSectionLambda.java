/*
 * Restart callback with two shapes in one class: lambdaId 0 re-invokes composeFeatureItem on a
 * welcome fragment, and lambdaId 1 calls InstrumentCardsKt.showNumberedStep with a string array.
 * Each constructor overload fixes lambdaId and puts the matching fragment or array into target, so
 * the casts in invoke rely on that pairing. The int fields change meaning between the two shapes.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.onboarding.WelcomeFragment;

import calvavo.InstrumentCardsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelcomeFragmentSectionLambda implements Function2 {
    public final int lambdaId;
    public final int firstValue;
    public final int secondValue;
    // WelcomeFragment for lambda 0, String[] for lambda 1
    public final Object target;
    /**
     * In lambda 0 this is the third argument of composeFeatureItem; in lambda 1 it supplies the
     * changed flags.
     */
    public final int thirdValue;
    /**
     * In lambda 0 this holds the changed flags; in lambda 1 it is passed as the last argument of
     * showNumberedStep, after the flags.
     */
    public final int fourthValue;

    public WelcomeFragmentSectionLambda(int firstValue, int secondValue, String[] strings, int thirdValue, int fourthValue) {
        this.lambdaId = 1;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.target = strings;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    public WelcomeFragmentSectionLambda(WelcomeFragment welcomeFragment, int firstValue, int secondValue, int thirdValue, int fourthValue) {
        this.lambdaId = 0;
        this.target = welcomeFragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.fourthValue | 1);
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                welcomeFragment.composeFeatureItem(this.firstValue, this.secondValue, this.thirdValue, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // getClass is used here only as a null check on the Integer. The stored thirdValue
                // becomes the flags, so 4 becomes 5 before updateChangedFlags.
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.thirdValue | 1);
                InstrumentCardsKt.showNumberedStep(this.firstValue, this.secondValue, (String[]) this.target, composer, updateChangedFlags, this.fourthValue);
                return Unit.INSTANCE;
            }
        }
    }
}
