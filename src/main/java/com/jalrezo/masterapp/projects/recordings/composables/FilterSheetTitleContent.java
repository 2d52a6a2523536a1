/*
 * Composable body that shows the filter bottom sheet title from the
 * readings_filter_bottomsheetmenu_title string, skipping when the changed flags allow.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import Hb.Unit;
import Ub.Function2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;
import com.jalrezo.masterapp.R;
import alreno.StringResources;
import app.ui.widgets.TopBarTextComponents;

public final class FilterSheetTitleContent implements Function2 {
    /**
     * Keeps no state, so this single instance is what filterSheetTitleLambda wraps.
     */
    public static final FilterSheetTitleContent INSTANCE = new FilterSheetTitleContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        o_2 composerImpl;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (o_2) composer).x()) {
            composerImpl.N();
            return Unit.a;
        }
        TopBarTextComponents.topBarTitle(StringResources.stringResource(composer, R.string.readings_filter_bottomsheetmenu_title), null, composer, 0);
        return Unit.a;
    }
}
