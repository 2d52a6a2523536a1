/*
 * Binds one editable value to the settings view model. executeBindings takes and clears the dirty
 * bits under this object's lock, reads the text from the view model's value state, and pushes it
 * into the input field when it differs. A full rebind also attaches a watcher that writes typed
 * text back to that state, and fills the title from an HTML string resource. setVariable and
 * onFieldChange only set bits and request a rebind, so views change only in the next
 * executeBindings.
 */
package app.databinding;

import android.text.Html;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.settings2.UnitSettingsViewModel;
import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;
import state.CalculationMethodState;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.textviews.KeyboardEditText;
import android.text.Editable;
import java.util.Objects;

public final class CustomParameterBinding extends KeyboardInputBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.customParameterLayout, 3);
    viewIdMap.put(R.id.customParameterText, 4);
    viewIdMap.put(R.id.saveButton, 5);
    viewIdMap.put(R.id.resetButton, 6);
  }


  /**
   * Pending work as bits: 1 means the value state changed, 2 means the view model was replaced, 4
   * means a full rebind. Guarded by this object's monitor.
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    long flags;
    // Snapshot and clear together under the lock, so a change flagged while this pass runs stays
    // set for the next pass and is not lost.
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    UnitSettingsViewModel viewModel = this.viewModel;
    // Any of the three bits means the value may differ. For example, flags 2 after setVariable
    // gives 2 & 7 = 2, so the state is read again from the new view model.
    long valueFlags = flags & 7;
    String value;
    if (valueFlags != 0) {
      CalculationMethodState valueState;
      if (viewModel != null) {
        valueState = viewModel.getValueState();
      } else {
        valueState = null;
      }

      // Registers local field 0 on the current state object, so later changes to it come back
      // through onFieldChange as case 0.
      updateLiveDataRegistration(0, valueState);
      if (valueState != null) {
        value = valueState.getValue();
      } else {
        value = null;
      }
    } else {
      value = null;
    }

    if (valueFlags != 0) {
      // Compares with the field's current text first, because setting equal text would reset the
      // cursor and fire the text watcher for no change.
      if (!Objects.equals(this.inputField.getText() == null ? null : this.inputField.getText().toString(), value)) {
        this.inputField.setText(value);
      }
    }

    // Bit 4 is set only by invalidateAll, so the watcher and the title are handled on full rebinds
    // only.
    if ((flags & 4) != 0) {
      // Two-way: the typed text goes into the view model's value state.
      this.inputField.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence text, int start, int before, int count) {}
        @Override public void afterTextChanged(Editable text) {
          UnitSettingsViewModel model = CustomParameterBinding.this.viewModel;
          // The equality check stops a loop: text that executeBindings pushed in already equals
          // the state, so it is not written back.
          if (model != null && !Objects.equals(model.getValueState().getValue(), text.toString())) {
            model.getValueState().setValue(text.toString());
          }
        }
      });

      TextView titleView = this.titleView;
      String description = titleView.getResources().getString(R.string.temperature_coefficient_description);
      // Parses the description as HTML; a null string is replaced by empty text first.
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
      // Sets bit 4 rather than adding it; because the value mask 7 includes 4, the next pass also
      // re-reads the value.
      this.dirtyFlags = 4;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the registrations: 0 is the value state registered in executeBindings, 1 is
    // the view model registered in setVariable; any other id is ignored.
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
    // Only fieldId 0, a whole-object change, marks bit 1; returning true tells the data binding
    // base that a rebind is needed.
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
  public final boolean setVariable(int variableId, Object model) {
    // The variable id is not checked, and the object is cast directly, so any other type throws
    // ClassCastException.
    UnitSettingsViewModel viewModel = (UnitSettingsViewModel) model;
    // Registers the new view model as local field 1 before storing it, then sets bit 2 so its
    // value state is read in the next pass.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    requestRebind();
    return true;
  }

  /**
   * Hands the views to the base only; nothing is bound until invalidateAll or setVariable sets
   * bits.
   */
  public CustomParameterBinding(@NonNull DataBindingComponent component, @NonNull View root, KeyboardEditText editText, TextView titleView, TextView descriptionView, TextView actionTextView) {
    super(component, root, editText, titleView, descriptionView, actionTextView);

  }

}
