/*
 * Abstract binding that exposes one progress bar and declares no variables or observable fields,
 * which is why zero is passed to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ProgressBarBinding(DataBindingComponent bindingComponent, View view, ProgressBar progressBar) {
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
    }
}
