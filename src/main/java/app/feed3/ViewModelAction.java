/*
 * Callback bound to a FeedListViewModel; the variant decides whether it sends an effect or starts
 * a refresh.
 */
package app.feed3;

import Hb.Unit;

import androidx.lifecycle.u0_2;

import md.CoroutineLauncher;

import Ub.Function0;

public final class ViewModelAction implements Function0 {
    public final int variant;
    public final FeedListViewModel viewModel;

    public ViewModelAction(FeedListViewModel feedListViewModel, int i) {
        this.variant = i;
        this.viewModel = feedListViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        FeedListViewModel feedListViewModel = this.viewModel;
        // Variant 0 sends an effect, any other starts a refresh of the feed list.
        switch (i) {
            case 0:
                // Sends the FactoryResetRunningChanged singleton as an effect, with no event.
                feedListViewModel.sendEffect(FactoryResetRunningChanged.INSTANCE);
                return Unit.a;
            default:
                // UpdateRefreshing(true) is sent first, before the ObserveFeedListSuspend work for
                // this view model is passed to CoroutineLauncher.B along with u0_2.i of the view
                // model.
                feedListViewModel.sendEvent(new UpdateRefreshing(true));
                CoroutineLauncher.B(u0_2.i(feedListViewModel), null, null, new ObserveFeedListSuspend(feedListViewModel, null), 3);
                return Unit.a;
        }
    }
}
