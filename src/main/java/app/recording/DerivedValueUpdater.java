/*
 * Listener for one of three sources of a shared c0_2. Each run calls the UnitConversionCombiner
 * with three inputs and stores the result with setValue. The inputs are the new value from this
 * source and the current values of the other two, read from the view model. The argument slots are
 * fixed: project value first, then the labels list, then the entries list.
 */
package app.recording;

import Hb.Unit;

import Ub.Function1;

import androidx.lifecycle.c0_2;

import app.brewing.project.ProjectWithData;

import java.util.List;

public final class DerivedValueUpdater implements Function1 {
    // Selects which source triggered the update.
    public final int kind;
    public final c0_2 liveData;
    public final UnitConversionCombiner combiner;
    public final ProjectViewModel viewModel;

    public DerivedValueUpdater(c0_2 mediatorLiveData, UnitConversionCombiner BaseConversion, ProjectViewModel addValueViewModel, int i) {
        this.kind = i;
        this.liveData = mediatorLiveData;
        this.combiner = BaseConversion;
        this.viewModel = addValueViewModel;
    }

    @Override // Ub.Function1
    public final Object invoke(Object obj) {
        // Kind 0 fills the first slot with the new ProjectWithData, kind 1 the second with a List,
        // and any other kind the third. When the combiner was built with kind 0, the stored value
        // is true only once all three inputs are non-null. For example, a project with a labels
        // list but null entries stores false.
        switch (this.kind) {
            case 0:
                ProjectWithData projectWithData = (ProjectWithData) obj;
                this.liveData.setValue(this.combiner.invoke(projectWithData, this.viewModel.labelsMerged.getValue(), this.viewModel.entriesMerged.getValue()));
                return Unit.INSTANCE;
            case 1:
                c0_2 mediatorLiveData = this.liveData;
                UnitConversionCombiner BaseConversionMergedOut = this.combiner;
                ProjectViewModel addValueViewModelMergedOut = this.viewModel;
                mediatorLiveData.setValue(BaseConversionMergedOut.invoke(addValueViewModelMergedOut.labelsLive.getValue(), (List) obj, addValueViewModelMergedOut.entriesMerged.getValue()));
                return Unit.INSTANCE;
            default:
                c0_2 mediatorLiveData2 = this.liveData;
                UnitConversionCombiner BaseConversionMergedOut2 = this.combiner;
                ProjectViewModel addValueViewModelMergedOut2 = this.viewModel;
                mediatorLiveData2.setValue(BaseConversionMergedOut2.invoke(addValueViewModelMergedOut2.labelsLive.getValue(), addValueViewModelMergedOut2.labelsMerged.getValue(), (List) obj));
                return Unit.INSTANCE;
        }
    }
}
