/*
 * Listener for one of two sources of a shared c0_2. Each run calls the DorroRixFunction with a
 * list and a second value and stores the result with setValue. The new value comes from this
 * source and the other input is read from the view model at that moment.
 */
package app.recording;

import Hb.Unit;

import Ub.Function1;

import androidx.lifecycle.c0_2;

import app.onboarding.DorroRixFunction;

import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;

import java.util.List;

public final class ValueCombiner implements Function1 {
    // Selects which source triggered the update.
    public final int kind;
    public final c0_2 liveData;
    public final DorroRixFunction combiner;
    public final ProjectViewModel viewModel;

    public ValueCombiner(c0_2 mediatorLiveData, DorroRixFunction PureSubstanceData, ProjectViewModel addValueViewModel, int kind) {
        this.kind = kind;
        this.liveData = mediatorLiveData;
        this.combiner = PureSubstanceData;
        this.viewModel = addValueViewModel;
    }

    @Override // Ub.Function1
    public final Object invoke(Object list) {
        // Kind 0 passes the new List first with selectedLabelLive's value second. Any other kind
        // passes allEntriesLive's value first with the new ProjectDataWithProject second, so the
        // combiner always gets the list in the first slot.
        switch (this.kind) {
            case 0:
                this.liveData.setValue(this.combiner.invoke((List) list, this.viewModel.selectedLabelLive.getValue()));
                return Unit.INSTANCE;
            default:
                ProjectDataWithProject projectData = (ProjectDataWithProject) list;
                this.liveData.setValue(this.combiner.invoke(this.viewModel.allEntriesLive.getValue(), projectData));
                return Unit.INSTANCE;
        }
    }
}
