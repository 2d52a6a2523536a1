/*
 * Turns each emitted AccountDeleteState into feed list events for the view model. First goes the
 * loading flag, as UpdateRefreshing or UpdateLoading, then UpdateOffline. Success and
 * SampleBatchResult states then add an UpdateFeedList built from the data's a field.
 */
package app.feed3;

import Hb.Unit;

import Kb.Continuation2;

import pd.FlowCollector;

import n5.AccountDeleteState;

import app.feed.FeedList;

import kotlin.NoWhenBranchMatchedException;

public final class StateCollector implements FlowCollector {
    /**
     * Fixed for each collector: true routes isLoading into UpdateRefreshing, false routes it into
     * UpdateLoading.
     */
    public final boolean refreshing;
    public final FeedListViewModel viewModel;

    public StateCollector(boolean refreshing, FeedListViewModel feedListViewModel) {
        this.refreshing = refreshing;
        this.viewModel = feedListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        AccountDeleteState state = (AccountDeleteState) obj;
        boolean refreshing = this.refreshing;
        FeedListViewModel feedListViewModel = this.viewModel;
        if (refreshing) {
            feedListViewModel.sendEvent(new UpdateRefreshing(state.isLoading()));
        } else {
            feedListViewModel.sendEvent(new UpdateLoading(state.isLoading()));
        }
        // Sent for every state, before any list update. Example: with refreshing true, a Success
        // state that is not loading yields UpdateRefreshing(false), then UpdateOffline, then
        // UpdateFeedList.
        feedListViewModel.sendEvent(new UpdateOffline(state.isOffline()));
        // Only the two data-carrying states update the feed list.
        if (!(state instanceof AccountDeleteState.Failed) && !(state instanceof AccountDeleteState.Idle) && !(state instanceof AccountDeleteState.Loading)) {
            if (state instanceof AccountDeleteState.Success) {
                // The cast runs before the instanceof check, so data of another type throws
                // ClassCastException. Null passes the cast but ends in
                // NoWhenBranchMatchedException.
                FeedList data = (app.feed.FeedList) ((AccountDeleteState.Success) state).getData();
                if (data instanceof app.feed.FeedList) {
                    feedListViewModel.sendEvent(new UpdateFeedList(data.a));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                // Any subtype not listed throws NoWhenBranchMatchedException, after the loading
                // and offline events have already been sent.
                if (!(state instanceof AccountDeleteState.SampleBatchResult)) {
                    throw new NoWhenBranchMatchedException();
                }
                FeedList data2 = (app.feed.FeedList) ((AccountDeleteState.SampleBatchResult) state).getData();
                if (data2 instanceof app.feed.FeedList) {
                    feedListViewModel.sendEvent(new UpdateFeedList(data2.a));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        return Unit.a;
    }
}
