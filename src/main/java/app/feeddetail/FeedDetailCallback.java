/*
 * One Function0 class carries two callbacks for FeedDetailViewModel, and the kind given at
 * construction picks between them. The close branch reads the model's current analytics bundle and
 * logs it first, then sends CloseEvent through the model.
 */
package app.feeddetail;

import android.os.Bundle;

import app.settings3.AnalyticsLogger;
import app.util4.NavControllerFinder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedDetailCallback implements Function0 {
    public final int kind;
    public final FeedDetailViewModel viewModel;

    public FeedDetailCallback(FeedDetailViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    // Kind 0 logs and closes the detail screen; any other kind builds the screen's arguments.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FeedDetailViewModel viewModel = this.viewModel;
                AnalyticsLogger.logEvent((Bundle) viewModel.analyticsBundle.getValue(), "feed_detail_close");
                viewModel.sendEffect(CloseEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Returns whatever find yields for a one-element array with the single pair keyed
                // "id". For example, args.id 42 gives the pair ("id", 42).
                return NavControllerFinder.find(new Pair[]{new Pair("id", this.viewModel.args.id)});
        }
    }
}
