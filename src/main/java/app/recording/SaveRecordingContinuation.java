/*
 * Continuation for a suspended ProjectViewModel.updateLabelState call. On resume it stores the
 * result and sets the sign bit of signState. It then calls the static updateLabelState again with
 * the view model, null for the three value arguments, and itself as continuation.
 */
package app.recording;

import Mb.ContinuationImpl;

import app.brewing.project.Project;
import app.brewing.project.ProjectData;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

import java.util.UUID;

public final class SaveRecordingContinuation extends ContinuationImpl {
    public RecordingLabel.DefaultType defaultType;
    public ProjectData gravityInfo;
    public int labelIndex;
    public RecordingLabel label;
    public Kb.c_2 next;
    public Project measurement;
    public Object result;
    public int signState;
    public final ProjectViewModel this$0;
    public int step;
    public UUID trackUuid;
    public UUID albumUuid;
    public UUID parentUuid;
    public ProjectViewModel viewModel;

    /**
     * The enclosing view model is kept as this$0 and passed back as the first argument on each
     * re-entry.
     */
    public SaveRecordingContinuation(ProjectViewModel addValueViewModel, ContinuationImpl
            continuationImpl) {
        super(continuationImpl);
        this.this$0 = addValueViewModel;
    }

    @Override // Mb.BaseContinuationImpl
    public final Object invokeSuspend(Object p) {
        this.result = p;
        // Marks the continuation as resumed.
        this.signState |= Integer.MIN_VALUE;
        return ProjectViewModel.updateLabelState(this.this$0, null, null, null, this);
    }
}
