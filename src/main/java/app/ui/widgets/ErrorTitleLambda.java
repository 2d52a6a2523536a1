/*
 * A single shared instance draws the general error string in bold at standard size through
 * TextComponents.styledTextWithOptions. When the changed value's low two bits are 2 and x()
 * returns true, it calls N() and draws nothing.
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

public final class ErrorTitleLambda implements Function2 {
    public static final ErrorTitleLambda instance = new ErrorTitleLambda();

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
        String text = StringResources.getString(composer, R.string.error);
        // Bold weight and standard size set this title apart from ErrorMessageLambda's text. All
        // remaining style slots match it, including 60.
        TextStyleDefaults style = new TextStyleDefaults(
        	TextWeight.bold, 
        	TextSize.standard, 
        	null, 0, null, null, 60
        );
        // The trailing arguments 0, 0, composer, 0 and 54 are identical to ErrorMessageLambda's
        // call. Only the text and style differ.
        TextComponents.styledTextWithOptions(text, null, null, 
        	style, 0, 0, (l_2) composer, 0, 54);
        return Unit.INSTANCE;
    }
}
