/*
 * Abstract base for keyboard input layouts. It holds the edit field, three text views and the
 * settings view model that subclasses read when binding. The constructor reserves 2 observable
 * local fields, which CustomParameterBinding uses for the value state and for the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.settings2.UnitSettingsViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.customviews.textviews.KeyboardEditText;

public abstract class KeyboardInputBinding extends ViewDataBinding {

  @NonNull
  public final KeyboardEditText inputField;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView actionView;

  public UnitSettingsViewModel viewModel;

  public KeyboardInputBinding(@NonNull DataBindingComponent component, @NonNull View root,
      KeyboardEditText inputField, TextView titleView, TextView descriptionView,
      TextView actionView) {
    super(component, root, 2);
    this.inputField = inputField;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.actionView = actionView;
  }
}
