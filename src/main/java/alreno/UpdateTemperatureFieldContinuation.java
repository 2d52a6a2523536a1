package alreno;

import app.brewing.project.ProjectData;
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem;

/**
 * Suspension state for AlreNoViewModel.updateTemperatureField; its fields hold the values
 * carried across a suspension.
 */
public final class UpdateTemperatureFieldContinuation extends Mb.c_2 {
    public ToolAlreNoInputItem inputItem;
    public Kb.c_2 continuation;
    public ToolAlreNoInputItem previousInputItem;
    public ProjectData binding;
    public AlreNoViewModel handler;
    public int label;
    public final AlreNoViewModel owner;
    public Object result;

    public UpdateTemperatureFieldContinuation(AlreNoViewModel alreNoViewModel, Mb.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = alreNoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null arguments; the resumed call reads its state from this object.
        return this.owner.updateTemperatureField(null, null, this);
    }
}
