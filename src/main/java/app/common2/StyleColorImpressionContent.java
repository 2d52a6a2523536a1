/*
 * A composable body, kept as one stateless INSTANCE, that shows a key-value row whose key is the
 * localized style_color_impression_title string and whose value is
 * UnitEnum.NO_VALID_VALUE_PLACEHOLDER; every call returns Unit.INSTANCE.
 */
package app.common2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.UnitEnum;
import app.project.viewmodel.InstrumentScreens;
import alreno.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyleColorImpressionContent implements Function2 {

    public static final StyleColorImpressionContent INSTANCE = new StyleColorImpressionContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number; only the low two bits of p2 decide whether the
        // group may be skipped.
        Composer composer = (Composer) p1;
        // Nothing changed and the composer may skip: skip this group.
        if ((((Number) p2).intValue() & 3) == 2 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).N();
        } else {
            String str = StringResources.stringResource(composer, R.string.style_color_impression_title);
            InstrumentScreens.KeyValueRow(str, UnitEnum.NO_VALID_VALUE_PLACEHOLDER, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
