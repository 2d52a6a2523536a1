/*
 * A single shared instance draws the error_message string in standard weight and small size
 * through TextComponents.styledTextWithOptions. When the changed value's low two bits are 2 and
 * x() is true, it calls N() and draws nothing.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import alreno.StringResources;

import typography.TextSize;
import typography.TextStyleDefaults;
import typography.TextWeight;

import lang.Unit;

import functions.Function2;

public final class ErrorMessageLambda implements Function2 {
    public static final ErrorMessageLambda instance = new ErrorMessageLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2) {
            o_2 impl = (o_2) composer;
            if (impl.x()) {
                impl.N();
                return Unit.INSTANCE;
            }
        }
        String text = StringResources.getString(composer, R.string.error_message);
        // A fresh style is built on each pass that is not skipped. Only weight and size are set;
        // the other slots are null or 0, with 60 as the last value.
        TextStyleDefaults style = new TextStyleDefaults(
        	TextWeight.standard, 
        	TextSize.small, null, 0, null, null, 60
        );
        // Modifier and callback are null, both ints are 0, and 54 is the final argument.
        // ErrorTitleLambda makes the same call with a different style.
        TextComponents.styledTextWithOptions(text, null, null, 
        	style, 0, 0, (l_2) composer, 0, 54);
        return Unit.INSTANCE;
    }
}
