/*
 * Listener for one of three sources of a shared c0_2. Each run calls the MultiCaseFunction with
 * three inputs and stores the result with setValue. The inputs are the new value from this source
 * and the current values of the other two, read from the view model. The argument slots are fixed:
 * all labels first, then the selected value, then the default label.
 */
package app.recording;

import Hb.Unit;

import Ub.Function1;

import androidx.lifecycle.c0_2;

import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;

import java.util.List;

public final class LabelValueUpdater implements Function1 {
    // Selects which source triggered the update.
    public final int kind;
    public final c0_2 liveData;
    public final MultiCaseFunction combiner;
    public final ProjectViewModel viewModel;

    public LabelValueUpdater(c0_2 mediatorLiveData, MultiCaseFunction RecordingLabelUpdater, ProjectViewModel addValueViewModel, int i) {
        this.kind = i;
        this.liveData = mediatorLiveData;
        this.combiner = RecordingLabelUpdater;
        this.viewModel = addValueViewModel;
    }

    @Override // Ub.Function1
    public final Object invoke(Object obj) {
        // Kind 0 puts the new RecordingLabel in the third slot, kind 1 puts the
        // ProjectDataWithProject in the second, and any other kind puts a List in the first.
        switch (this.kind) {
            case 0:
                RecordingLabel label = (RecordingLabel) obj;
                this.liveData.setValue(this.combiner.invoke(this.viewModel.allLabelsLive.getValue(), this.viewModel.selectedLabelLive.getValue(), label));
                return Unit.INSTANCE;
            case 1:
                ProjectDataWithProject projectData = (ProjectDataWithProject) obj;
                this.liveData.setValue(this.combiner.invoke(this.viewModel.allLabelsLive.getValue(), projectData, this.viewModel.defaultLabelLive.getValue()));
                return Unit.INSTANCE;
            default:
                this.liveData.setValue(this.combiner.invoke((List) obj, this.viewModel.selectedLabelLive.getValue(), this.viewModel.defaultLabelLive.getValue()));
                return Unit.INSTANCE;
        }
    }
}
