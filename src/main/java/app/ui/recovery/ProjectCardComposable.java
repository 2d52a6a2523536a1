/*
 * Composable body that calls one of two screens with saved arguments: a project card through
 * NavControllerFinder.ProjectCard or a feed entry through FeedDetailComposables.FeedDetailContent.
 * The constructor used sets kind and decides what content and updateTypefaceSelection hold, and
 * invoke casts them back to match.
 */
package app.ui.recovery;

import H0.q_2;
import H0.t_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import app.feeddetail.FeedDetailComposables;

import app.util4.NavControllerFinder;

import com.jalrezo.masterapp.data.model.local.Feed;
import com.jalrezo.masterapp.data.model.remote.ApiProject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProjectCardComposable implements Function2 {
    // 0 renders a project card, any other value a feed entry.
    public final int kind;
    public final Object content;
    public final int changedBits;
    public final boolean enabled;
    public final Function0 onAction;
    public final boolean onGoToDetail;
    public final Function1 onSelect;
    public final t_2 updateTypefaceSelection;

    /**
     * Argument order differs between constructors: this one takes onSelect before onAction, while
     * the Feed one takes onAction first and the content params last.
     */
    public ProjectCardComposable(ApiProject apiProject, t_2 layoutNodeHandle, boolean z, boolean z2, Function1 function1, Function0 function0, int i) {
        this.kind = 0;
        this.content = apiProject;
        this.updateTypefaceSelection = layoutNodeHandle;
        this.onGoToDetail = z;
        this.enabled = z2;
        this.onSelect = function1;
        this.onAction = function0;
        this.changedBits = i;
    }

    public ProjectCardComposable(Feed feed, boolean z, boolean z2, Function0 function0, Function1 function1, q_2 contentParams, int i) {
        this.kind = 1;
        this.content = feed;
        this.onGoToDetail = z;
        this.enabled = z2;
        this.onAction = function0;
        this.onSelect = function1;
        this.updateTypefaceSelection = contentParams;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 of the stored mask is set before updateChangedFlags, and the result goes in as the
        // last argument of either call.
        int updateChangedFlags = w0_2.updateChangedFlags(this.changedBits | 1);
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NavControllerFinder.ProjectCard((ApiProject) this.content, this.updateTypefaceSelection, this.onGoToDetail, this.enabled, this.onSelect, this.onAction, composer, updateChangedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // content and updateTypefaceSelection are cast to Feed and q_2 here, so a kind-1
                // object must hold those types from its constructor.
                FeedDetailComposables.FeedDetailContent((Feed) this.content, this.onGoToDetail, this.enabled, this.onAction, this.onSelect, (q_2) this.updateTypefaceSelection, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
