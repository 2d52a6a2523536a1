/*
 * Abstract binding for a measurement line row: it keeps the MeasurementLineView and a
 * DorroRixViewModel result, and reserves four observable local fields for the subclass that
 * implements setResult.
 */
package app.databinding;

import android.view.View;

import app.dorrorix.DorroRixViewModel;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MeasurementLineBinding extends ViewDataBinding {

    // variables
    public final MeasurementLineView measurementLine;
    /**
     * Set through setResult and read by the subclass while binding.
     */
    public DorroRixViewModel mResult;

    // constructor
    public MeasurementLineBinding(DataBindingComponent bindingComponent,
                                     View root,
                                     MeasurementLineView measurementLine,
                                     View line) {
        super(bindingComponent, root, 4);
        this.measurementLine = measurementLine;
    }

    public abstract void setResult(DorroRixViewModel result);
}
