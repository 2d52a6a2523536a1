/*
 * Captures every argument of RecordingsScreenComposable.composeScreen, so the call can be replayed
 * later as a two-argument function. Each field mirrors one parameter. invoke adds the composer and
 * the int it receives as the last two arguments.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import D4.ProjectWithData;
import F0.ObserverList;
import H0.LayoutNodeHandle;
import Ub.Function0;
import Ub.Function1;
import Ub.Function2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y1_2;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import java.util.List;

import app.settings3.SettingsRepository;
import app.common2.InstrumentType2;

public final class RecordingsContentWrapper implements Function2 {
    /**
     * These three ints are passed unchanged as the fifteenth to seventeenth arguments of
     * composeScreen.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    public final InstrumentType2 filterConfig;
    public final boolean isLoading;
    public final y1_2 listState;
    public final Function0 onDismiss;
    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final List recordings;
    public final SettingsRepository recordingState;
    public final LayoutNodeHandle modifier;
    public final ProjectWithData project;
    public final ObserverList sharedState;
    public final boolean showFilter;
    public final TiltColor tiltColor;
    public final ReadingsUnit unit;

    /**
     * Parameter order follows composeScreen's argument order. onItemClick and onSelect share the
     * type Function1, and isLoading and showFilter are both booleans, so swapping either pair
     * still compiles but sends the values to the wrong slots.
     */
    public RecordingsContentWrapper(LayoutNodeHandle layoutNodeHandle, SettingsRepository settingsRepository, ProjectWithData projectWithData, List list, boolean z, ObserverList sharedState, ReadingsUnit readingsUnit, y1_2 listState, Function1 function1, boolean z2, TiltColor tiltColor, Function0 function0, InstrumentType2 instrumentType2, Function1 function12, int i, int i2, int i3) {
        this.modifier = layoutNodeHandle;
        this.recordingState = settingsRepository;
        this.project = projectWithData;
        this.recordings = list;
        this.isLoading = z;
        this.sharedState = sharedState;
        this.unit = readingsUnit;
        this.listState = listState;
        this.onItemClick = function1;
        this.showFilter = z2;
        this.tiltColor = tiltColor;
        this.onDismiss = function0;
        this.filterConfig = instrumentType2;
        this.onSelect = function12;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an l_2 composer and obj2 must be an Integer; any other Number type throws
        // ClassCastException.
        return RecordingsScreenComposable.composeScreen(this.modifier, this.recordingState, this.project, this.recordings, this.isLoading, this.sharedState, this.unit, this.listState, this.onItemClick, this.showFilter, this.tiltColor, this.onDismiss, this.filterConfig, this.onSelect, this.changedFlags, this.changedFlags1, this.defaultFlags, (l_2) obj, ((Integer) obj2).intValue());
    }
}
