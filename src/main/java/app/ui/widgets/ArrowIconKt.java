package app.ui.widgets;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.helpers.InsetsConverter;
import app.settings2.ComposeTextUtils;
import app.settings2.DrawableResources;

import colors.TintFilter;

import painting.ImagePainter;

import ui.ContentParams;

public abstract class ArrowIconKt {
    /**
     * Draws the drop-up arrow tinted with the body font color.
     */
    public static final void ArrowDropUpIcon(float size, l_2 composer, int changedFlags) {
        o_2 impl = (o_2) composer;
        impl.V(910747689);
        // OR-ing in 6 treats size as unchanged, so only the skip bits decide whether drawing is
        // skipped.
        if (((changedFlags | 6) & 3) == 2 && impl.x()) {
            impl.N();
        } else {
            // The size argument is replaced by the shared info icon size, so the size a caller
            // passes has no effect on drawing.
            size = WortInfoIconKt.iconSize;
            ImagePainter painter = DrawableResources.painterResource(
            	R.drawable.icv_arrrow_drop_up, impl, 0);
            long themeColor = 
            	ComposeTextUtils.getThemeColor(
            		impl, R.color.fontBody);

            TintFilter colorFilter =
                new TintFilter(5, themeColor);
            InsetsConverter.drawImage(
                painter,
                "",
                androidx.compose.foundation.layout.c_2.m(
                	ContentParams.DEFAULT_MODIFIER, 
                	size
                ),
                null,
                null,
                0.0F,
                colorFilter,
                impl,
                48,
                56
            );
        }
        b1_2 scope = impl.r();
        if (scope != null) {
            // Kind 0 makes the restart go back to ArrowDropUpIcon.
            ArrowIconLambda onValueChange = new ArrowIconLambda(size, changedFlags, 0);
            scope.updateScope(onValueChange);
        }
    }
}
