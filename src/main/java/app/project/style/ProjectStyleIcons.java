/*
 * Renders two fixed icons for the project-style screen. Each method loads a drawable, filters it
 * with the theme body-font color and lays it out in a 72-unit square with 24 of padding, painting
 * the theme image-background color behind it through a cached draw lambda. Both methods follow the
 * same Compose restart-group steps. They differ only in their group keys, the drawable, and the
 * integers passed to FunctionLambda and ScreenLambda, and they keep no state outside the
 * composer's slot table.
 */
package app.project.style;

import modifiers.ContentParams;
import modifiers.LayoutNodeHandle;

import app.onboarding2.FunctionLambda;

import app.helpers.InsetsConverter;

import filters.TintColorFilter;

import painting.Painter;

import functions.Function1;

import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.draw.DrawModifiers;

import app.ui.compose.ScreenLambda;

import app.settings2.DrawableResources;

import app.settings2.ComposeTextUtils;

import com.jalrezo.masterapp.R;

public abstract class ProjectStyleIcons {
    /**
     * Work is done only when i is nonzero or the composer cannot skip; with i equal to 0 during a
     * skipping recomposition it jumps to the group end and keeps the image emitted last time.
     */
    public static final void PremiumProIcon(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1138704348);
        if (i != 0 || !composerImpl.getSkipping()) {
            long backgroundColor = ComposeTextUtils.getThemeColor(composerImpl, R.color.backgroundProjectStyleImage);
            long fontColor = ComposeTextUtils.getThemeColor(composerImpl, R.color.fontBody);
            Painter painter = DrawableResources.painterResource(R.drawable.icv_premium_pro_icon, composerImpl, 6);
            TintColorFilter strID = new TintColorFilter(5, fontColor);
            LayoutNodeHandle modifier = SizeModifiers.size(ContentParams.EMPTY, 72);
            // The replace group brackets one remembered slot. The draw lambda is rebuilt only when
            // backgroundColor differs from the last pass or the slot is still Empty on the first
            // run, so a theme color change repaints while ordinary recompositions reuse the same
            // object.
            composerImpl.startReplaceGroup(-1946412237);
            boolean changed = composerImpl.changed(backgroundColor);
            Object nextSlotForCache = composerImpl.rememberedValue();
            if (changed || nextSlotForCache == ComposerCompanion.Empty) {
                nextSlotForCache = new FunctionLambda(2, backgroundColor);
                composerImpl.updateRememberedValue(nextSlotForCache);
            }
            Function1 onDrawWithContent = (Function1) nextSlotForCache;
            composerImpl.end(false);
            // drawBehind is attached to the sized modifier before padding, so the background fill
            // covers the whole 72-unit box while the image is inset by 24; the empty string gives
            // the image no content description.
            InsetsConverter.image(painter, "", PaddingModifiers.padding(DrawModifiers.drawBehind(modifier, onDrawWithContent), 24), strID, composerImpl, 48, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this pass can invalidate the group;
        // otherwise a ScreenLambda built from i and 5 is registered so the runtime can rerun this
        // method by itself.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ScreenLambda(i, 5));
        }
    }

    /**
     * Same steps as PremiumProIcon, differing only in the drawable, the group keys and the
     * integers 3 and 6 given to FunctionLambda and ScreenLambda.
     */
    public static final void BatchGraphIcon(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(445521559);
        if (i != 0 || !composerImpl.getSkipping()) {
            long backgroundColor = ComposeTextUtils.getThemeColor(composerImpl, R.color.backgroundProjectStyleImage);
            long fontColor = ComposeTextUtils.getThemeColor(composerImpl, R.color.fontBody);
            Painter painter = DrawableResources.painterResource(R.drawable.icv_batch_graph, composerImpl, 6);
            TintColorFilter strID = new TintColorFilter(5, fontColor);
            LayoutNodeHandle modifier = SizeModifiers.size(ContentParams.EMPTY, 72);
            composerImpl.startReplaceGroup(883620168);
            boolean changed = composerImpl.changed(backgroundColor);
            Object nextSlotForCache = composerImpl.rememberedValue();
            if (changed || nextSlotForCache == ComposerCompanion.Empty) {
                nextSlotForCache = new FunctionLambda(3, backgroundColor);
                composerImpl.updateRememberedValue(nextSlotForCache);
            }
            Function1 onDrawWithContent = (Function1) nextSlotForCache;
            composerImpl.end(false);
            InsetsConverter.image(painter, "", PaddingModifiers.padding(DrawModifiers.drawBehind(modifier, onDrawWithContent), 24), strID, composerImpl, 48, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ScreenLambda(i, 6));
        }
    }
}
