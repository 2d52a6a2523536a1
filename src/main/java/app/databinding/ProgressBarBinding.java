package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import binding.BindingComponent;
import binding.BindingUtils;

/**
 * Exposes a single ProgressBar with no observable fields, since the slot count is zero.
 */
public abstract class ProgressBarBinding extends BindingUtils {

    public final ProgressBar progressBar;

    public ProgressBarBinding(BindingComponent bindingComponent, View view, ProgressBar progressBar) {
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
    }
}
