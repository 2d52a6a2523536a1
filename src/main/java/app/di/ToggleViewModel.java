package app.di;

import app.state2.BaseViewModel;

/**
 * View model with a refreshing flag that starts with no value and an expanded flag that starts
 * false.
 */
public final class ToggleViewModel extends BaseViewModel {
    public final androidx.lifecycle.MutableLiveData refreshing = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData expanded = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
}
