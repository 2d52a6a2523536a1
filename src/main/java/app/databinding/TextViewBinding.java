package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.BindingComponent;
import binding.BindingUtils;

/**
 * Base for a layout with a single text view and no observed objects.
 */
public abstract class TextViewBinding extends BindingUtils {

  @NonNull
  public final AppCompatTextView textView;

  public TextViewBinding(@NonNull BindingComponent component, @NonNull View root,
      AppCompatTextView textView) {
    super(component, root, 0);
    this.textView = textView;
  }

}
