package app.ui.widgets;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import com.jalrezo.masterapp.R;

import app.settings2.ComposeTextUtils;
import app.settings2.DrawableResources;

import ui.ContentParams;
import ui.LayoutNodeHandle;

public abstract class DividerKt {
    /**
     * Draws a half-unit divider in the theme divider color; the modifier may be left to its
     * default.
     */
    public static final void Divider(int changedFlags, int defaultFlags, LayoutNodeHandle modifier, l_2 composer) {
        o_2 impl = (o_2) composer;
        impl.V(55112837);
        // bit 0 of the defaults mask: no modifier was passed
        int modifierDefaulted = defaultFlags & 1;
        int flags;
        if (modifierDefaulted != 0) {
            // A defaulted modifier counts as static, so the bits for it (6) are set without
            // comparing anything.
            flags = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            // Otherwise the composer's change check picks 4 for changed and 2 for unchanged.
            flags = (impl.g(modifier) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // Skips drawing when nothing changed and the composer allows skipping.
        if ((flags & 3) == 2 && impl.x()) {
            impl.N();
        } else {
            if (modifierDefaulted != 0) {
                modifier = ContentParams.DEFAULT_MODIFIER;
            }
            int colorId = R.color.backgroundDivider;
            DrawableResources.drawDivider(modifier, 
            	(float) 0.5, 
            	ComposeTextUtils.getThemeColor(impl, colorId), impl, (flags & 14) | 48, 0);
        }
        // The restart scope recomposes this divider later with the same arguments; kind 1 sends it
        // back to Divider.
        b1_2 scope = impl.r();
        if (scope != null) {
            SectionLambda onValueChange = 
            	new SectionLambda(modifier,
                    changedFlags, defaultFlags, 1);
            scope.updateScope(onValueChange);
        }
    }
}
