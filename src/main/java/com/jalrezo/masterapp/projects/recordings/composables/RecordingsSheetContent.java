/*
 * Wraps one of two composable calls as a function of a composer and an int. The first constructor
 * sets caseIndex 0 for RecordingsScreen.ShowRecordingsScreen, and the second sets 1 for
 * RecordingViewsKt.invokeRecordingView. The Object fields hold different types depending on which
 * constructor ran, and invoke casts them back to match.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import D4.ProjectWithData;
import H0.LayoutNodeHandle;
import Hb.Unit;
import Ub.Function0;
import Ub.Function1;
import Ub.Function2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel3;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import app.settings3.SettingsRepository;

public final class RecordingsSheetContent implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Fixed by the constructor. Any value other than 0 takes the invokeRecordingView branch, and
     * only 1 is ever set.
     */
    public final int caseIndex;
    public final boolean enabled;
    /**
     * Case 0 stores a RecordingsViewModel3 here, and case 1 a LayoutNodeHandle.
     */
    public final Object firstArg;
    public final boolean highlighted;
    /**
     * Case 0 stores the title String here, and case 1 a ProjectDataWithProject.
     */
    public final Object secondArg;
    /**
     * Case 0 stores a Function0 here, and case 1 a SettingsRepository.
     */
    public final Object thirdArg;
    /**
     * Case 0 stores the first Function1 here, and case 1 a ReadingsUnit.
     */
    public final Object unitOrCallback;
    /**
     * Case 0 stores the second Function1 here, and case 1 a TiltColor.
     */
    public final Object colorOrCallback;
    public final ProjectWithData projectData;

    public RecordingsSheetContent(RecordingsViewModel3 recordingsViewModel3, String str, ProjectWithData projectWithData, boolean z, Function0 function0, boolean z2, Function1 function1, Function1 function12, int i, int i2) {
        this.caseIndex = 0;
        this.firstArg = recordingsViewModel3;
        this.secondArg = str;
        this.projectData = projectWithData;
        this.enabled = z;
        this.thirdArg = function0;
        this.highlighted = z2;
        this.unitOrCallback = function1;
        this.colorOrCallback = function12;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public RecordingsSheetContent(LayoutNodeHandle layoutNodeHandle, ProjectDataWithProject projectDataWithProject, ProjectWithData projectWithData, SettingsRepository settingsRepository, boolean z, ReadingsUnit readingsUnit, TiltColor tiltColor, boolean z2, int i, int i2) {
        this.caseIndex = 1;
        this.firstArg = layoutNodeHandle;
        this.secondArg = projectDataWithProject;
        this.projectData = projectWithData;
        this.thirdArg = settingsRepository;
        this.enabled = z;
        this.unitOrCallback = readingsUnit;
        this.colorOrCallback = tiltColor;
        this.highlighted = z2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                l_2 composer = (l_2) obj;
                ((Integer) obj2).getClass();
                // This branch does not use the int's value, which is only null-checked on the line
                // above. Bit 1 is ORed into changedFlags before w0_2.updateChangedFlags, so 4
                // becomes 5.
                RecordingsScreen.ShowRecordingsScreen((RecordingsViewModel3) this.firstArg, (String) this.secondArg, this.projectData, this.enabled, (Function0) this.thirdArg, this.highlighted, (Function1) this.unitOrCallback, (Function1) this.colorOrCallback, composer, w0_2.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.a;
            default:
                l_2 composer2 = (l_2) obj;
                int intValue = ((Integer) obj2).intValue();
                LayoutNodeHandle layoutNodeHandle = (LayoutNodeHandle) this.firstArg;
                // This branch forwards the int from invoke as the last argument, passes
                // changedFlags and defaultFlags unchanged, and returns invokeRecordingView's
                // result instead of Unit.
                return RecordingViewsKt.invokeRecordingView(layoutNodeHandle, (ProjectDataWithProject) this.secondArg, this.projectData, (SettingsRepository) this.thirdArg, this.enabled, (ReadingsUnit) this.unitOrCallback, (TiltColor) this.colorOrCallback, this.highlighted, this.changedFlags, this.defaultFlags, composer2, intValue);
        }
    }
}
