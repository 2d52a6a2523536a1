/*
 * Holds the screen's view and include references, which DorroRixBinding fills from its mapped
 * array, plus the model field that its executeBindings reads. Every reference is final and
 * assigned once in the constructor. The two includes typed as plain ViewDataBinding are
 * null-checked by DorroRixBinding before each use.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dorrorix.DorroRixViewModel;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;

public abstract class DorroRixBindingBase extends ViewDataBinding {
    public final ViewDataBinding devicesConnectionBinding;
    public final LinearLayout measureStatusLayout;
    public final TextView measureHintView;
    public final ConnectionItemBindingBase measureResultBinding;
    public final MeasurementLineView abvMeasurementLine;
    public final MeasurementLineView referenceMeasurementLine;
    public final TextView measureTitleView;
    public final TextView measureActionButton;
    public final TextView measureSubtitleView;
    public final TextView beerStyleView;
    public final ViewDataBinding startBinding;
    public final TextView retryView;
    /**
     * Read at the start of each executeBindings pass and replaced only through setVariable, which
     * also marks the rebind.
     */
    public DorroRixViewModel viewModel;

    public DorroRixBindingBase(DataBindingComponent bindingComponent, View rootView, ViewDataBinding devicesConnectionBinding, LinearLayout measureStatusLayout, TextView measureHintView, ConnectionItemBindingBase measureResultBinding, MeasurementLineView abvMeasurementLine, MeasurementLineView referenceMeasurementLine, TextView measureTitleView, TextView measureActionButton, TextView measureSubtitleView, TextView beerStyleView, ViewDataBinding startBinding, TextView retryView) {
        // 12 reserves local field ids 0 to 11, the same ids DorroRixBinding passes to
        // updateRegistration and sees in onFieldChange.
        super(bindingComponent, rootView, 12);

        this.devicesConnectionBinding = devicesConnectionBinding;

        this.measureStatusLayout = measureStatusLayout;

        this.measureHintView = measureHintView;

        this.measureResultBinding = measureResultBinding;

        this.abvMeasurementLine = abvMeasurementLine;

        this.referenceMeasurementLine = referenceMeasurementLine;

        this.measureTitleView = measureTitleView;

        this.measureActionButton = measureActionButton;

        this.measureSubtitleView = measureSubtitleView;

        this.beerStyleView = beerStyleView;

        this.startBinding = startBinding;

        this.retryView = retryView;
    }
}
