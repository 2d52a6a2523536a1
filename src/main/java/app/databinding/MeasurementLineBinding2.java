/*
 * Abstract binding for the measurement line layout: a MeasurementLineView with value and unit text
 * views, an indicator view and their container. It is bound to a MeasurementViewModel through the
 * abstract setViewModel. MeasurementBindingImpl passes its own model down through that setter
 * whenever the model is replaced or everything is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.customviews.views.MeasurementLineView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bluetooth.connection.MeasurementViewModel;

public abstract class MeasurementLineBinding2 extends ViewDataBinding {
    public MeasurementViewModel viewModel;
    public final MeasurementLineView lineView;
    public final LinearLayout container;
    public final TextView valueView;
    public final TextView unitView;
    public final View indicator;

    public MeasurementLineBinding2(DataBindingComponent bindingComponent, View root, MeasurementLineView LineView, LinearLayout Container, TextView ValueView, TextView UnitView, View Indicator) {
        super(bindingComponent, root, 4);
        this.lineView = LineView;
        this.container = Container;
        this.valueView = ValueView;
        this.unitView = UnitView;
        this.indicator = Indicator;
    }

    public abstract void setViewModel(MeasurementViewModel MeasurementViewModel);
}
