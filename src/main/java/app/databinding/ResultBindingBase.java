/*
 * Declares the views of a row with a left and a right item, each a nested title-subtitle binding
 * beside a text view. It also holds the measurement model that a concrete subclass receives
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.bluetooth.connection.MeasurementViewModel;

public abstract class ResultBindingBase extends androidx.databinding.ViewDataBinding {
    public final TitleSubtitleBinding leftItemBinding;
    public final TextView leftItemView;
    public final TitleSubtitleBinding rightItemBinding;
    public final TextView rightItemView;
    public MeasurementViewModel viewModel;

    public ResultBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View rootView, View unused, TitleSubtitleBinding leftItemBinding, TextView leftItemView, TitleSubtitleBinding rightItemBinding, TextView rightItemView) {
        // Reserves twelve local field slots for observable registrations.
        super(bindingComponent, rootView, 12);

        this.leftItemBinding = leftItemBinding;

        this.leftItemView = leftItemView;

        this.rightItemBinding = rightItemBinding;

        this.rightItemView = rightItemView;
    }

    public abstract void setViewModel(MeasurementViewModel measurementModel);
}
