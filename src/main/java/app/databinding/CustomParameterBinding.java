package app.databinding;

import android.text.Html;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import adapters.TextBindingAdapters;
import adapters.TextWatcherAdapters;
import app.settings2.UnitSettingsViewModel;
import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;
import binding.CalculationMethodState;
import callbacks.TextChangeCallback;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.textviews.KeyboardEditText;
import watchers.CallbackTextWatcher;

/**
 * Edits a custom parameter: the field shows the model's value and reports typing through
 * textChangeHandler.
 */
public final class CustomParameterBinding extends KeyboardInputBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.customParameterLayout, 3);
    viewIdMap.put(R.id.customParameterText, 4);
    viewIdMap.put(R.id.saveButton, 5);
    viewIdMap.put(R.id.resetButton, 6);
  }

  public TextChangeCallback textChangeHandler;

  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    UnitSettingsViewModel viewModel = this.viewModel;
    // Bits 1, 2 and 4 cover the value state, the view model and a full rebind; any of them
    // refreshes the text.
    long valueFlags = flags & 7;
    CallbackTextWatcher textWatcher = null;
    String value;
    if (valueFlags != 0) {
      CalculationMethodState valueState;
      if (viewModel != null) {
        valueState = viewModel.valueState;
      } else {
        valueState = null;
      }

      // Registration follows the current value state, so replacing the state object moves the
      // observer to the new one.
      updateRegistration(0, valueState);
      if (valueState != null) {
        value = (String) valueState.value;
      } else {
        value = null;
      }
    } else {
      value = null;
    }

    if (valueFlags != 0) {
      TextBindingAdapters.setText(this.inputField, value);
    }

    // The watcher and title are set only on a full rebind, so a later textChangeHandler assignment
    // takes effect after invalidateAll.
    if ((flags & 4) != 0) {
      KeyboardEditText inputField = this.inputField;
      TextChangeCallback textChangeHandler = this.textChangeHandler;
      if (textChangeHandler != null) {
        textWatcher = new CallbackTextWatcher(textChangeHandler, 1);
      }

      // The active watcher is kept in the view's tag so it can be replaced later
      int textWatcherTag = androidx.databinding.library.baseAdapters.R.id.textWatcher;
      int initMarker = TextWatcherAdapters.initMarker;
      Object previousTag = inputField.getTag(textWatcherTag);
      // The old watcher is removed before the new one is added, so text changes never reach two
      // watchers at once.
      inputField.setTag(textWatcherTag, textWatcher);
      TextWatcher previousWatcher = (TextWatcher) previousTag;
      if (previousWatcher != null) {
        inputField.removeTextChangedListener(previousWatcher);
      }

      if (textWatcher != null) {
        inputField.addTextChangedListener(textWatcher);
      }

      TextView titleView = this.titleView;
      String description = titleView.getResources().getString(R.string.temperature_coefficient_description);
      // A null string is passed as empty text; flag 63 sets the HTML parsing mode.
      titleView.setText(Html.fromHtml(description == null ? "" : description, 63));
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelValueState((CalculationMethodState) object, fieldId);
      case 1:
        return onChangeViewModel((UnitSettingsViewModel) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeViewModelValueState(CalculationMethodState valueState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }

      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeViewModel(UnitSettingsViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2;
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final boolean setVariable(BaseViewModel model) {
    UnitSettingsViewModel viewModel = (UnitSettingsViewModel) model;
    // Slot 1 watches the model; its bit 2 also refreshes the text field.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    requestRebind();
    return true;
  }

  public CustomParameterBinding(@NonNull DataBindingComponent component, @NonNull View root, KeyboardEditText editText, TextView titleView, TextView descriptionView, TextView actionTextView) {
    super(component, root, editText, titleView, descriptionView, actionTextView);

  }

}
