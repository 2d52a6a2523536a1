/*
 * A single shared instance draws the back-arrow drawable, using the localized back string as its
 * description. It first checks the changed value and may return early without drawing.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.settings2.DrawableResources;

import alreno.StringResources;

import material.IconViews;

import lang.Unit;

import functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        // Mask 3 keeps the low two bits. Changed 6 gives 2, so x() is consulted and N() runs if it
        // returns true. Changed 7 gives 3, so drawing always proceeds.
        if ((((Number) changedObject).intValue() & 3) == 2) {
            o_2 impl = (o_2) composer;
            if (impl.x()) {
                impl.N();
                return Unit.INSTANCE;
            }
        }
        IconViews.drawIcon(
        	DrawableResources.painterResource(
        		R.drawable.ic_baseline_arrow_back, composer, 0),
        	StringResources.getString(composer, R.string.back),
        	null, 0L, (l_2) composer, 0, 12);
        return Unit.INSTANCE;
    }
}
