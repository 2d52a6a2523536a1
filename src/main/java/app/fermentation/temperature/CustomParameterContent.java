/*
 * Stateless content lambda that draws the localized custom_parameter text with start padding,
 * unless the second argument allows it to skip.
 */
package app.fermentation.temperature;

import H0.q_2;

import Hb.B_2;

import Ub.n_2;

import androidx.compose.runtime.o_2;

import app.constants.Dimens;

import com.jalrezo.masterapp.R;

import r0.b4_2;

public final class CustomParameterContent implements n_2 {
    public static final CustomParameterContent INSTANCE = new CustomParameterContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        // Only the low two bits of the int matter. For example, 2 and 6 both give 2 and allow the
        // skip when the composer's x() returns true, while 3 always draws.
        if ((((Number) obj2).intValue() & 3) == 2) {
            o_2 o_2Var = (o_2) composer;
            if (o_2Var.x()) {
                o_2Var.N();
                return B_2.a;
            }
        }
        // The text comes from R.string.custom_parameter, and the padding uses Dimens.padding
        // followed by three zeros.
        b4_2.b(h7.n_2.w(composer, R.string.custom_parameter), androidx.compose.foundation.layout.a_2.m(q_2.b, Dimens.padding, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new o4.f_2(null, null, null, 0, null, null, 63).f(composer), composer, 48, 0, 65532);
        return B_2.a;
    }
}
