/*
 * Abstract base holding one AppCompat text view, with 0 observable local fields; subclasses supply
 * all binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView textView;

  public TextViewBinding(@NonNull DataBindingComponent component, @NonNull View root,
      AppCompatTextView textView) {
    super(component, root, 0);
    this.textView = textView;
  }

}
