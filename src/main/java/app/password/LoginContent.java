/*
 * Stateless singleton for the login screen body. Each call either takes the skip branch or passes
 * the text "Login" and the composer to b4_2.b, and it always returns Unit.
 */
package app.password;

import Hb.Unit;

import Ub.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import r0.b4_2;

public final class LoginContent implements Function2 {
    public static final LoginContent INSTANCE = new LoginContent();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Only the low two bits of the boxed flags are tested. For example, 6 & 3 = 2 allows the
        // skip branch if x() also returns true, while 7 & 3 = 3 always reaches b4_2.b.
        int intValue = ((Number) changed).intValue();
        // Skips recomposition when nothing changed.
        if ((intValue & 3) == 2 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).N();
        } else {
            b4_2.b("Login", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
