package app.di;

import app.state2.BaseViewModel;

/**
 * View model with a refreshing flag that starts with no value and an expanded flag that starts
 * false.
 */
public final class ToggleViewModel extends BaseViewModel {
    public final androidx.lifecycle.d0_2 refreshing = new androidx.lifecycle.d0_2();
    public final androidx.lifecycle.d0_2 expanded = new androidx.lifecycle.d0_2(Boolean.FALSE);
}
