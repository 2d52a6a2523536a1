/*
 * Captures every argument of RecordingsScreenComposable.RecordingsScreen as final fields, so the
 * call can be made later as a two-argument Kotlin function. When invoked with a Composer and an
 * int, it casts them and forwards all stored values plus those two to RecordingsScreen, returning
 * its result unchanged. The stored changedFlags and defaultFlags are passed as given, so only the
 * second invocation argument can differ from one call to the next.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.y1_2;

import kotlin.jvm.functions.Function2;

public final class RecordingsContentLambda implements Function2 {
    public final y1_2 sourceState;
    public final int changedFlags;
    public final int defaultFlags;
    public final app.settings3.SettingsRepository state;
    public final java.util.List items;
    public final app.brewing.project.ProjectWithData stateHolder;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final boolean isEnabled;
    public final com.jalrezo.masterapp.enums.TiltColor tiltColor;
    public final com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit readingsUnit;
    public final observers.ObserverList modifier;
    public final boolean isLoading;
    public final layout.LayoutNodeHandle style;
    public final int selectedIndex;

    public RecordingsContentLambda(
            app.settings3.SettingsRepository state, java.util.List items, app.brewing.project.ProjectWithData stateHolder,
            y1_2 sourceState, kotlin.jvm.functions.Function1 onSelect, boolean isEnabled,
            com.jalrezo.masterapp.enums.TiltColor tiltColor, com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit readingsUnit,
            observers.ObserverList modifier, boolean isLoading, layout.LayoutNodeHandle style,
            int selectedIndex, int changedFlags, int defaultFlags) {
        this.state = state;
        this.items = items;
        this.stateHolder = stateHolder;
        this.sourceState = sourceState;
        this.onSelect = onSelect;
        this.isEnabled = isEnabled;
        this.tiltColor = tiltColor;
        this.readingsUnit = readingsUnit;
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.style = style;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a boxed Integer; any other type throws ClassCastException,
        // and a null p1 throws NullPointerException when it is unboxed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = (Integer) p1;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        // Arguments follow the constructor's order, not the field declaration order, with the two
        // invocation values appended last.
        return RecordingsScreenComposable.RecordingsScreen(state, items, stateHolder, sourceState, onSelect, isEnabled, tiltColor, readingsUnit, modifier, isLoading, style, selectedIndex, changedFlags, defaultFlags, composer, intValue);
    }
}
