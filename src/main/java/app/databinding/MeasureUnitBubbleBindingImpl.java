/*
 * Binds a measurement result view by filling two title-and-subtitle bubbles and two text views
 * from observable fields and a Boolean LiveData on a MeasurementViewModel. Setting the view model,
 * or a change in any watched field, ORs a bit into dirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the sources whose
 * masks match, and writes only the affected views. Every read mask also holds the view-model bit
 * and the full-rebind bit, so a new model or invalidateAll refreshes every output. The two bubble
 * bindings are contained children that share the lifecycle owner and run at the end of each pass.
 */
package app.databinding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import app.bluetooth.connection.MeasurementViewModel;
import app.state2.BaseViewModel;
import com.jalrezo.masterapp.R;

public final class MeasureUnitBubbleBindingImpl extends ResultBindingBase {
    /**
     * Include table sized for the six bound-view slots this layout maps.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        String[] includedLayoutNames = {"layout_measure_unit_bubble", "layout_measure_unit_bubble"};
        int[] includedLayoutIndexes = {3, 4};
        int[] includedLayoutIds = new int[]{R.layout.layout_measure_unit_bubble, R.layout.layout_measure_unit_bubble};
        // Both includes use the same bubble layout, sit inside the view at slot 0, and fill slots
        // 3 and 4.
        includedLayouts.setIncludes(0, includedLayoutNames, includedLayoutIndexes, includedLayoutIds);
        // The line view has no binding of its own and is found by id into slot 5.
        viewIds.put(R.id.line, 5);
    }

    /**
     * Bit per observed field: 1 left item, 2 wort correction live data, 4 last input, 8
     * temperature unit display, 16 alcohol by weight, 32 formatted last input, 64 formatted user
     * input, 128 continuous, 256 zalveza, 512 temperature unit flag, 1024 right item, 2048
     * view model, 4096 full rebind.
     */
    public long dirtyFlags;

    /** The bound views of a layout_measurement_result_view view, its two bubbles bound too. */
    public static Object[] mapViews(View view) {
        // mapBindings walks the view tree once and fills six slots; null means no
        // DataBindingComponent is used.
        return mapBindings(null, view, 6, includedLayouts, viewIds);
    }

    public MeasureUnitBubbleBindingImpl(DataBindingComponent bindingComponent, View root, View line, TitleSubtitleBinding leftItemBinding, TextView leftItemView, TitleSubtitleBinding rightItemBinding, TextView rightItemView) {
        super(bindingComponent, root, line, leftItemBinding, leftItemView, rightItemBinding, rightItemView);
        // Marking the bubbles as contained bindings lets their rebind requests be handled through
        // this binding.
        setContainedBinding(leftItemBinding);
        setContainedBinding(rightItemBinding);
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are snapshot and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        MeasurementViewModel viewModel = this.viewModel;
        String temperatureUnitFlagText = null;
        String lastInputText;
        boolean continuousFlag;
        String formattedLastInput;
        String formattedUserInput;
        String formattedTemperatureUnit;
        boolean zalvezaFlag;
        boolean zalraNexFlag;
        String alcoholByWeightText;
        // 7166 covers every view-model field bit from 2 through 512, plus 2048 and 4096. The
        // bubble bits 1 and 1024 fall outside it, so a bubble change alone skips straight to
        // executing the children.
        if ((j & 7166) != 0) {
            // 6602 is the wort flag bit plus each output that uses it: user input, zalveza,
            // temperature display and continuous, along with the view model and full rebind bits.
            if ((j & 6602) != 0) {
                LiveData<Boolean> zalraNexData;
                if (viewModel != null) {
                    zalraNexData = viewModel.getPrimaryLiveData();
                } else {
                    zalraNexData = null;
                }
                // Re-attach the live data listener only when the observed source has changed
                updateLiveDataRegistration(1, zalraNexData);
                // A null LiveData or a null value unboxes to false, so no suffix is dimmed until
                // the flag is true.
                zalraNexFlag = ViewDataBinding.safeUnbox((Boolean) (zalraNexData != null ? zalraNexData.getValue() : null));
            } else {
                zalraNexFlag = false;
            }
            // 6148 is 4 + 2048 + 4096: only the slot 2 field, a new model or a full rebind
            // re-reads the right bubble's title.
            if ((j & 6148) != 0) {
                ObservableField lastInput;
                if (viewModel != null) {
                    lastInput = viewModel.isZalvezaTableVis();
                } else {
                    lastInput = null;
                }
                // updateRegistration drops the listener on the previous field in slot 2 and
                // listens to this one, or clears the slot when the model is null.
                updateRegistration(2, lastInput);
                if (lastInput != null) {
                    lastInputText = (String) lastInput.get();
                } else {
                    lastInputText = null;
                }
            } else {
                lastInputText = null;
            }
            // 6282 is 8 + 128 + 2 + 6144: the text, its flag and the LiveData flag are the three
            // inputs of the right text view.
            if ((j & 6282) != 0) {
                ObservableField temperatureUnitDisplay;
                ObservableField isContinuous;
                if (viewModel != null) {
                    temperatureUnitDisplay = viewModel.getCurrentValueText();
                    // The second row carries the extra digit only while it shows a converted value,
                    // not the temperature.
                    isContinuous = viewModel.isZalraNexUsedTableVis();
                } else {
                    temperatureUnitDisplay = null;
                    isContinuous = null;
                }
                updateRegistration(3, temperatureUnitDisplay);
                updateRegistration(7, isContinuous);
                formattedTemperatureUnit = temperatureUnitDisplay != null ? (String) temperatureUnitDisplay.get() : null;
                // The Boolean is unboxed null-safely, so an unset field counts as false.
                continuousFlag = ViewDataBinding.safeUnbox((Boolean) (isContinuous != null ? (Boolean) isContinuous.get() : null));
            } else {
                continuousFlag = false;
                formattedTemperatureUnit = null;
            }
            // 6160 is 16 + 6144, which drives only the left bubble's subtitle.
            if ((j & 6160) != 0) {
                ObservableField isAlcoholByWeight;
                if (viewModel != null) {
                    isAlcoholByWeight = viewModel.getCurrentValueUnit();
                } else {
                    isAlcoholByWeight = null;
                }
                updateRegistration(4, isAlcoholByWeight);
                if (isAlcoholByWeight != null) {
                    alcoholByWeightText = (String) isAlcoholByWeight.get();
                } else {
                    alcoholByWeightText = null;
                }
            } else {
                alcoholByWeightText = null;
            }
            // 6176 is 32 + 6144, which drives only the left bubble's title.
            if ((j & 6176) != 0) {
                ObservableField lastInputDisplay;
                if (viewModel != null) {
                    lastInputDisplay = viewModel.getCurrentValue();
                } else {
                    lastInputDisplay = null;
                }
                updateRegistration(5, lastInputDisplay);
                if (lastInputDisplay != null) {
                    formattedLastInput = (String) lastInputDisplay.get();
                } else {
                    formattedLastInput = null;
                }
            } else {
                formattedLastInput = null;
            }
            // 6466 covers user input (64), zalveza (256) and the wort flag (2), all feeding
            // the left suffix.
            if ((j & 6466) != 0) {
                ObservableField userInputDisplay;
                ObservableField isZalveza;
                if (viewModel != null) {
                    userInputDisplay = viewModel.getResultValue();
                    // Set once the result is shown; the result always carries the extra digit.
                    isZalveza = viewModel.isContinuousModeTableVis();
                } else {
                    userInputDisplay = null;
                    isZalveza = null;
                }
                // Both sources are registered together because the left text view needs the text
                // and the flag in a single call.
                updateRegistration(6, userInputDisplay);
                updateRegistration(8, isZalveza);
                formattedUserInput = userInputDisplay != null ? (String) userInputDisplay.get() : null;
                zalvezaFlag = ViewDataBinding.safeUnbox((Boolean) (isZalveza != null ? (Boolean) isZalveza.get() : null));
            } else {
                formattedUserInput = null;
                zalvezaFlag = false;
            }
            // 6656 is 512 + 6144. When it is clear, temperatureUnitFlagText keeps its initial
            // null, but the right subtitle is not written either.
            if ((j & 6656) != 0) {
                ObservableField temperatureUnitFlag;
                if (viewModel != null) {
                    temperatureUnitFlag = viewModel.getCurrentValueUnitOfTemperature();
                } else {
                    temperatureUnitFlag = null;
                }
                updateRegistration(9, temperatureUnitFlag);
                if (temperatureUnitFlag != null) {
                    temperatureUnitFlagText = (String) temperatureUnitFlag.get();
                }
            }
        } else {
            // With no field bit set, every value defaults to null or false. None of these defaults
            // is written below, because each write mask is a subset of 7166.
            alcoholByWeightText = null;
            lastInputText = null;
            temperatureUnitFlagText = null;
            formattedLastInput = null;
            formattedUserInput = null;
            formattedTemperatureUnit = null;
            zalvezaFlag = false;
            zalraNexFlag = false;
            continuousFlag = false;
        }
        // The writes use the same masks as the reads, so each view is touched only when one of its
        // inputs changed.
        if ((j & 6176) != 0) {
            this.leftItemBinding.setTitle(formattedLastInput);
        }
        if ((j & 6160) != 0) {
            this.leftItemBinding.setSubtitle(alcoholByWeightText);
        }
        if ((j & 6466) != 0) {
            // For the left text view, the last character is dimmed only when the LiveData flag and
            // the slot 8 flag are both true.
            setTextHighlightingSuffix(this.leftItemView, formattedUserInput, zalraNexFlag, zalvezaFlag);
        }
        if ((j & 6148) != 0) {
            this.rightItemBinding.setTitle(lastInputText);
        }
        if ((j & 6656) != 0) {
            this.rightItemBinding.setSubtitle(temperatureUnitFlagText);
        }
        if ((j & 6282) != 0) {
            // The right text view follows the same rule, with the slot 7 flag in place of the slot
            // 8 flag.
            setTextHighlightingSuffix(this.rightItemView, formattedTemperatureUnit, zalraNexFlag, continuousFlag);
        }
        // Children run after the parent has set their titles and subtitles, so they render the new
        // values in this same pass.
        executeBindingsOn(this.leftItemBinding);
        executeBindingsOn(this.rightItemBinding);
    }

    /**
     * CommonUtils.setTextHighlightingSuffix (not in the build): with both flags set the last
     * character, the higher resolution's extra digit, is drawn at half alpha; empty text and a
     * lone em dash are shown unchanged.
     */
    private static void setTextHighlightingSuffix(TextView target, String text, boolean highlight, boolean enabled) {
        // Null, empty and the em dash are rejected before text.length() - 1 is used, so the span
        // never gets a negative start.
        if (text != null && !text.isEmpty() && !text.equals("\u2014") && enabled && highlight) {
            SpannableString spannableString = new SpannableString(text);
            // The span applies alpha 127 of 255 to the view's current text color. For "12.34" it
            // covers index 4 to 5, the final 4. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.setAlphaComponent(target.getCurrentTextColor(), 127)), text.length() - 1, text.length(), 33);
            target.setText(spannableString);
        } else {
            // A null text leaves the TextView showing empty text.
            target.setText(text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or either bubble does; the lock
        // covers only the read of dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.leftItemBinding.hasPendingBindings()) {
            return true;
        } else if (this.rightItemBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 4096 lies in every read mask, so the next pass
            // re-reads every source whatever bits were set before.
            dirtyFlags = 4096;
        }
        this.leftItemBinding.invalidateAll();
        this.rightItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // slots 0 and 10 expect the bubble bindings.
        switch (localFieldId) {
            case 0:
                return onChangeLeftItemBinding((TitleSubtitleBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsZalraNexFlag((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelLastInput((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTemperatureUnitDisplay((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelIsAlcoholByWeight((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelFormattedLastInput((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelFormattedUserInput((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelIsContinuousFlag((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelIsZalvezaFlag((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelTemperatureUnitFlag((ObservableField) object, fieldId);
            case 10:
                return onChangeRightItemBinding((TitleSubtitleBinding) object, fieldId);
            case 11:
                return onChangeViewModel((MeasurementViewModel) object, fieldId);
            // Unknown slots report no change, so no rebind follows.
            default:
                return false;
        }
    }

    /**
     * Each handler below follows one rule: only fieldId 0, the whole-object change id, sets its
     * bit and returns true so the base class schedules a rebind. Any other property id is ignored.
     */
    private boolean onChangeLeftItemBinding(TitleSubtitleBinding LeftItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is read under masks 6602, 6282 and 6466, so a change here re-renders both text views.
     */
    private boolean onChangeViewModelIsZalraNexFlag(LiveData<Boolean> ViewModelIsZalraNexFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 feeds only the right bubble's title.
     */
    private boolean onChangeViewModelLastInput(ObservableField ViewModelLastInput, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 feeds only the right text view's text.
     */
    private boolean onChangeViewModelTemperatureUnitDisplay(ObservableField ViewModelTemperatureUnitDisplay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 feeds only the left bubble's subtitle.
     */
    private boolean onChangeViewModelIsAlcoholByWeight(ObservableField ViewModelIsAlcoholByWeight, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 feeds only the left bubble's title.
     */
    private boolean onChangeViewModelFormattedLastInput(ObservableField ViewModelFormattedLastInput, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 feeds only the left text view's text.
     */
    private boolean onChangeViewModelFormattedUserInput(ObservableField ViewModelFormattedUserInput, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 is the right text view's dimming flag.
     */
    private boolean onChangeViewModelIsContinuousFlag(ObservableField ViewModelIsContinuousFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 256 is the left text view's dimming flag.
     */
    private boolean onChangeViewModelIsZalvezaFlag(ObservableField ViewModelIsZalvezaFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 512 feeds only the right bubble's subtitle.
     */
    private boolean onChangeViewModelTemperatureUnitFlag(ObservableField ViewModelTemperatureUnitFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 is in no read mask; it only keeps hasPendingBindings true until the next pass
     * clears it.
     */
    private boolean onChangeRightItemBinding(TitleSubtitleBinding RightItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 2048 is in every read mask, like the full-rebind bit.
     */
    private boolean onChangeViewModel(MeasurementViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData in slot 1 needs a lifecycle owner to deliver values; both bubbles get the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.leftItemBinding.setLifecycleOwner(lifecycleOwner);
        this.rightItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked. Any variable is cast to MeasurementViewModel and passed to
        // setViewModel, so a value of another type throws ClassCastException.
        setViewModel((MeasurementViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(MeasurementViewModel ViewModel) {
        // Slot 11 moves the listener from the old model to the new one, so changes on the old
        // model no longer mark this binding dirty.
        updateRegistration(11, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        // Observers of this binding are notified before the rebind is requested.
        notifyPropertyChanged(60);
        requestRebind();
    }
}
