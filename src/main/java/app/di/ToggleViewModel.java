package app.di;

import app.state2.BaseViewModel;

/**
 * The global loading dialog's view model: its text (refreshing, no value at first) and the event
 * that hides it (hideLoadingEvent, false at first).
 */
public final class ToggleViewModel extends BaseViewModel {
    public final androidx.lifecycle.MutableLiveData refreshing = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData hideLoadingEvent = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
}
