/*
 * Wraps one x3_2 value as composable content whose behavior is chosen by an integer type given at
 * construction. Every branch first applies the same check on the changed flags and the composer,
 * calling N() when it passes. Otherwise it calls h7.n_2.c with the stored value, two nulls and the
 * composer. The branches differ only in the fifth argument: types 1, 2 and 3 pass 6, while types
 * 0, 4, 5 and any other value pass 0.
 */
package app.firmwareupdate;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.x3_2;

public final class ComposableContent implements Function2 {
    /**
     * Selects the branch in invoke. Values outside 0 to 5 are not rejected; they behave like 0
     * through the default branch.
     */
    public final int type;
    /**
     * Passed to the constructor as hostState and handed unchanged to h7.n_2.c in every branch.
     */
    public final x3_2 content;

    public ComposableContent(x3_2 hostState, int i) {
        this.type = i;
        this.content = hostState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.type) {
            case 0:
                {
                    l_2 composerArg = (l_2) composer;
                    o_2 composerImpl;
                    // With changed = 6 the mask gives 6 & 3 = 2, so when x() is also true only N()
                    // runs. changed = 5 gives 1 and goes on to the call below.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
                        composerImpl.N();
                    } else {
                        // Type 0 passes 0 as the fifth argument and 6 as the sixth.
                        h7.n_2.c(this.content, null, null, composerArg, 0, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    l_2 composerArg = (l_2) composer;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
                        composerImpl.N();
                    } else {
                        // Types 1 to 3 differ from the others only by passing 6 instead of 0 in
                        // the fifth position.
                        h7.n_2.c(this.content, null, null, composerArg, 6, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    l_2 composerArg = (l_2) composer;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
                        composerImpl.N();
                    } else {
                        h7.n_2.c(this.content, null, null, composerArg, 6, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    l_2 composerArg = (l_2) composer;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
                        composerImpl.N();
                    } else {
                        h7.n_2.c(this.content, null, null, composerArg, 6, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    l_2 composerArg = (l_2) composer;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
                        composerImpl.N();
                    } else {
                        h7.n_2.c(this.content, null, null, composerArg, 0, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    l_2 composerArg = (l_2) composer;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
                        composerImpl.N();
                    } else {
                        h7.n_2.c(this.content, null, null, composerArg, 0, 6);
                    }
                    return Unit.INSTANCE;
                }
            // Reached by any type outside 0 to 5, such as -1 or 9, and behaves exactly like type
            // 0.
            default:
                {
                    l_2 composerArg = (l_2) composer;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o_2) composerArg).x()) {
                        composerImpl.N();
                    } else {
                        h7.n_2.c(this.content, null, null, composerArg, 0, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
