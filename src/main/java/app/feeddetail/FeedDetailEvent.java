package app.feeddetail;

import app.state2.UiState;

/**
 * Empty base for feed detail events.
 */
public abstract class FeedDetailEvent implements UiState {
}
