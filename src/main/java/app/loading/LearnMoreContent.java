/*
 * Composable content that shows a Learn more ghost button only while the project has no sorted ABV
 * readings, which includes the time before the project state loads. The click handler is a
 * function reference to the fragment's onABVLearnMoreButtonClicked. It is cached in the
 * composition and rebuilt only when the fragment instance changes. When readings exist, nothing is
 * emitted.
 */
package app.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.brewing.project.ProjectWithData;
import app.ui.hilt.FragmentActionReference;
import alreno.StringResources;
import app.ui.widgets.Buttons;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class LearnMoreContent implements Function2 {
    public final MutableState state;
    public final BatchDetailFragment fragment;

    public LearnMoreContent(MutableState state, BatchDetailFragment batchDetailFragment) {
        this.state = state;
        this.fragment = batchDetailFragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ComposerImpl composerImpl;
        // When the low two mask bits equal 2 and the composer is skipping, the body is skipped and
        // earlier output is kept.
        if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ProjectWithData value = (ProjectWithData) this.state.getValue();
            Collection collection;
            if (value != null) {
                collection = value.getSortedAbvReadings();
            } else {
                collection = null;
            }
            // A null project and an empty reading list are treated the same, so the button appears
            // in both cases and disappears as soon as one reading exists.
            if (collection == null || collection.isEmpty()) {
                String text = StringResources.stringResource(composer, R.string.learn_more);
                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceGroup(-1236528573);
                BatchDetailFragment detail = this.fragment;
                // changedInstance compares by identity, so the reference is recreated only for a
                // different fragment object and not on every recomposition.
                boolean changed = impl.changedInstance(detail);
                Object value2 = impl.rememberedValue();
                if (changed || value2 == Composer.Companion.getEmpty()) {
                    // The signature string marks the target as taking no arguments and returning
                    // void, which matches a zero-argument click callback.
                    value2 = new FragmentActionReference(0, detail, BatchDetailFragment.class, "onABVLearnMoreButtonClicked", "onABVLearnMoreButtonClicked()V", 0, 25);
                    impl.updateRememberedValue(value2);
                }
                KFunction action = (KFunction) value2;
                impl.end(false);
                // The remembered KFunction is cast to Function0 and used directly as the button's
                // onClick.
                Buttons.SizedGhostButton(text, null, false, null, (Function0) action, impl, 0, 14);
            }
        }
        return Unit.INSTANCE;
    }
}
