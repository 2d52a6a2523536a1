/*
 * Compose body that draws the contact-support name hint string as text styled with
 * TextStyles.placeholder.
 */
package app.ui.compose2;

import Hb.Unit;

import Ub.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import typography.TextStyleDefaults;
import theme.TextStyles;

import r0.b4_2;

import alreno.StringResources;

public final class ContactSupportContent implements Function2 {
    public static final ContactSupportContent instance = new ContactSupportContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Text is drawn unless the low two bits of the second argument equal 2 and the composer's
        // x() returns true. For example, 2 & 3 == 2 defers to x(), while 3 or 0 always draws; the
        // other path calls N().
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            b4_2.b(StringResources.getString(composer, R.string.contact_support_name_hint), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleDefaults(null, null, TextStyles.placeholder, 0, null, null, 59).toTextStyle(composer), composer, 0, 0, 65534);
        } else {
            ((ComposerImpl) composer).N();
        }
        return Unit.a;
    }
}
