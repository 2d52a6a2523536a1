package app.databinding;

import android.view.View;

import app.dorrorix.DorroRixViewModel;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;
import binding.BindingComponent;
import binding.BindingUtils;

public abstract class MeasurementLineBinding extends BindingUtils {

    // variables
    public final MeasurementLineView measurementLine;
    public DorroRixViewModel mResult;

    // constructor
    public MeasurementLineBinding(BindingComponent bindingComponent,
                                     View root,
                                     MeasurementLineView measurementLine,
                                     View line) {
        // Reserves 4 observable slots for the subclass; the line view is not kept.
        super(bindingComponent, root, 4);
        this.measurementLine = measurementLine;
    }

    public abstract void setResult(DorroRixViewModel result);
}
