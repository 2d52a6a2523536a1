/*
 * Captures the ten values that RecordingsScreenComposable.buildRecordingsList needs, and supplies
 * them when invoked with a LazyListScope. The scope goes in as the last argument.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import D4.ProjectWithData;
import F0.ObserverList;
import Ub.Function1;
import androidx.compose.runtime.y1_2;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;
import e0.LazyListScope;

import java.util.List;

import app.settings3.SettingsRepository;

public final class RecordingsFilterLambda implements Function1 {
    public final List recordings;
    public final ProjectWithData project;
    public final boolean isLoading;
    public final y1_2 listState;
    public final Function1 onItemClick;
    public final SettingsRepository recordingState;
    public final boolean showFilter;
    public final ReadingsUnit unit;
    public final TiltColor tiltColor;
    public final ObserverList sharedState;

    /**
     * isLoading and showFilter are both booleans and keep this order when forwarded, so swapping
     * them compiles but changes which flag the list builder sees.
     */
    public RecordingsFilterLambda(List list, ProjectWithData projectWithData, boolean z, y1_2 listState, Function1 function1, SettingsRepository settingsRepository, boolean z2, ReadingsUnit readingsUnit, TiltColor tiltColor, ObserverList sharedState) {
        this.recordings = list;
        this.project = projectWithData;
        this.isLoading = z;
        this.listState = listState;
        this.onItemClick = function1;
        this.recordingState = settingsRepository;
        this.showFilter = z2;
        this.unit = readingsUnit;
        this.tiltColor = tiltColor;
        this.sharedState = sharedState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope, or the cast throws ClassCastException. The
        // captured values are read at each call, so every invocation builds the list from the same
        // data.
        return RecordingsScreenComposable.buildRecordingsList(this.recordings, this.project, this.isLoading, this.listState, this.onItemClick, this.recordingState, this.showFilter, this.unit, this.tiltColor, this.sharedState, (LazyListScope) obj);
    }
}
