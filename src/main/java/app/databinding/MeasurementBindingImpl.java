/*
 * Binds the measurement screen to a MeasurementViewModel. Its running, result-valid, message,
 * measuring and loading states become visibility, text and enabled state, and the model is passed
 * down to the result bubble and the measurement line. Each watched field and the model own a dirty
 * bit; a change ORs its bit and schedules a rebind. executeBindings then takes and clears the
 * bits, re-reads only the matched sources and writes only the affected views. Bit 256 from
 * invalidateAll lies in every read mask. The two included bindings share the lifecycle owner and
 * run after the parent in each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import app.bluetooth.connection.MeasurementViewModel;
import app.state2.BaseViewModel;
import com.jalrezo.masterapp.R;

public final class MeasurementBindingImpl extends MeasurementBinding {
    /**
     * Include table sized for the eight bound-view slots this layout maps.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);

    static {
        String[] includedLayoutNames = {"layout_measurement_start_view", "layout_measurement_result_view"};
        int[] includedLayoutIndexes = new int[]{6, 7};
        int[] includedLayoutIds = new int[]{R.layout.layout_measurement_start_view, R.layout.layout_measurement_result_view};
        // Both includes sit inside the view at slot 1 and fill slots 6 and 7.
        includedLayouts.setIncludes(1, includedLayoutNames, includedLayoutIndexes, includedLayoutIds);
    }

    /**
     * Bits: 1 running, 2 measurement line, 4 result valid, 8 result bubble, 16 message, 32
     * measuring, 64 view model, 128 loading, 256 full rebind. Bits 512 and above are set only on
     * the local copy inside executeBindings.
     */
    public long dirtyFlags;

    /** The bound views of a fragment_measurement view, its two includes bound too. */
    public static Object[] mapViews(View view) {
        // No id map is passed, so only tagged views and the two includes are filled.
        return mapBindings(null, view, 8, includedLayouts, null);
    }

    public MeasurementBindingImpl(DataBindingComponent bindingComponent, View root, ResultBindingBase measureUnitBubble, CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, MeasurementLineBinding2 measurementLine, View divider, TextView titleView, TextView actionButton) {
        super(bindingComponent, root, measureUnitBubble, coordinatorLayout, linearLayout, measurementLine, divider, titleView, actionButton);
        // The included bindings report their changes to this one.
        setContainedBinding(measureUnitBubble);
        setContainedBinding(measurementLine);
    }

    @Override
    public final void executeBindings() {
        boolean boolValue;
        int viewVisibility2;
        String str;
        int viewVisibility3;
        boolean boolValue2;
        boolean measuring;
        long j;
        // The flags are taken and cleared under the lock, so a change that lands during this pass
        // is kept for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MeasurementViewModel ViewModel = this.viewModel;
        ObservableBoolean MeasurementViewModelIsMeasuring = null;
        // 501 covers every view-model field bit plus 64 and 256. Bits 2 and 8, the included
        // bindings, are in no read mask, so their changes only lead to the child executions at the
        // end.
        if ((j & 501) != 0) {
            // 321 is running (1) + model (64) + full rebind (256).
            if ((j & 321) != 0) {
                ObservableBoolean MeasurementViewModelIsRunning;
                if (ViewModel != null) {
                    MeasurementViewModelIsRunning = ViewModel.isRunning();
                } else {
                    MeasurementViewModelIsRunning = null;
                }
                updateRegistration(0, MeasurementViewModelIsRunning);
                // A null model or a null field counts as not running.
                boolean isRunning = MeasurementViewModelIsRunning != null ? MeasurementViewModelIsRunning.get() : false;
                if ((j & 321) != 0) {
                    long bit;
                    if (isRunning) {
                        bit = 16384;
                    } else {
                        bit = 8192;
                    }
                    j |= bit;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the linear layout shows only while
                // running.
                viewVisibility2 = isRunning ? 0 : 8;
            } else {
                viewVisibility2 = 0;
            }
            // 324 is result valid (4) + 320, and it drives the action button's enabled state.
            if ((j & 324) != 0) {
                ObservableBoolean MeasurementViewModelIsValid;
                if (ViewModel != null) {
                    MeasurementViewModelIsValid = ViewModel.isResultValid();
                } else {
                    MeasurementViewModelIsValid = null;
                }
                updateRegistration(2, MeasurementViewModelIsValid);
                if (MeasurementViewModelIsValid != null) {
                    boolValue2 = MeasurementViewModelIsValid.get();
                } else {
                    boolValue2 = false;
                }
            } else {
                boolValue2 = false;
            }
            // 336 is message (16) + 320, and it drives titleView's text.
            if ((j & 336) != 0) {
                ObservableField<String> MeasurementViewModelActionButtonText;
                if (ViewModel != null) {
                    MeasurementViewModelActionButtonText = ViewModel.getMessageDisplay();
                } else {
                    MeasurementViewModelActionButtonText = null;
                }
                updateRegistration(4, MeasurementViewModelActionButtonText);
                if (MeasurementViewModelActionButtonText != null) {
                    str = (String) MeasurementViewModelActionButtonText.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // 352 is measuring (32) + 320, read for the bubble's visibility and the divider.
            if ((j & 352) != 0) {
                if (ViewModel != null) {
                    MeasurementViewModelIsMeasuring = ViewModel.isMeasuring();
                } else {
                    MeasurementViewModelIsMeasuring = null;
                }
                updateRegistration(5, MeasurementViewModelIsMeasuring);
                if (MeasurementViewModelIsMeasuring != null) {
                    measuring = MeasurementViewModelIsMeasuring.get();
                } else {
                    measuring = false;
                }
            } else {
                MeasurementViewModelIsMeasuring = null;
                measuring = false;
            }
            // 480 is loading (128) + measuring (32) + 320, because the divider depends on both.
            if ((j & 480) != 0) {
                ObservableBoolean MeasurementViewModelIsLoading;
                if (ViewModel != null) {
                    MeasurementViewModelIsLoading = ViewModel.isLoading();
                } else {
                    MeasurementViewModelIsLoading = null;
                }
                updateRegistration(7, MeasurementViewModelIsLoading);
                if (MeasurementViewModelIsLoading != null) {
                    boolValue = MeasurementViewModelIsLoading.get();
                } else {
                    boolValue = false;
                }
                // Loading off sets local bit 512, which makes the block below read the measuring
                // state even when only the loading bit was dirty.
                if ((j & 480) != 0) {
                    if (boolValue) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
            } else {
                boolValue = false;
            }
        } else {
            viewVisibility2 = 0;
            str = null;
            boolValue = false;
            boolValue2 = false;
            measuring = false;
        }
        // Measuring state is only needed here when loading is off
        if ((j & 512) != 0) {
            if (ViewModel != null) {
                MeasurementViewModelIsMeasuring = ViewModel.isMeasuring();
            }
            // Registering the same field again in slot 5 keeps its existing listener.
            updateRegistration(5, MeasurementViewModelIsMeasuring);
            if (MeasurementViewModelIsMeasuring != null) {
                measuring = MeasurementViewModelIsMeasuring.get();
            }
        }
        // The divider is hidden while loading or measuring. For example, loading false and
        // measuring true give hidden true and visibility 8, View.GONE.
        if ((j & 480) != 0) {
            boolean hidden;
            if (boolValue) {
                hidden = true;
            } else {
                hidden = measuring;
            }
            if ((j & 480) != 0) {
                if (hidden) {
                    j |= 4096;
                } else {
                    j |= 2048;
                }
            }
            viewVisibility3 = hidden ? 8 : 0;
        } else {
            viewVisibility3 = 0;
        }
        // The bubble's root is shown only while measuring.
        if ((j & 352) != 0) {
            ResultBindingBase ResultBindingBase = this.measureUnitBubble;
            ResultBindingBase.getRoot().setVisibility(measuring ? View.VISIBLE : View.GONE);
        }
        // 320 holds only the model and full-rebind bits, so the children receive the model only
        // when it is replaced or everything is invalidated, and before their own passes below.
        if ((j & 320) != 0) {
            this.measureUnitBubble.setViewModel(ViewModel);
            this.measurementLine.setViewModel(ViewModel);
        }
        if ((j & 321) != 0) {
            this.linearLayout.setVisibility(viewVisibility2);
        }
        if ((j & 480) != 0) {
            this.divider.setVisibility(viewVisibility3);
        }
        if ((j & 336) != 0) {
            this.titleView.setText(str);
        }
        if ((j & 324) != 0) {
            this.actionButton.setEnabled(boolValue2);
        }
        // Children run last, so they bind against the model just handed to them.
        executeBindingsOn(this.measurementLine);
        executeBindingsOn(this.measureUnitBubble);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending if this binding or either included binding has dirty bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.measurementLine.hasPendingBindings()) {
            return true;
        } else if (this.measureUnitBubble.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment: 256 is in every read mask, so older bits need not be
            // kept.
            dirtyFlags = 256;
        }
        this.measurementLine.invalidateAll();
        this.measureUnitBubble.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; slots 1 and 3 expect the included
        // bindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRunning((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMeasurementLine((MeasurementLineBinding2) object, fieldId);
            case 2:
                return onChangeViewModelIsValid((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeMeasureUnitBubble((ResultBindingBase) object, fieldId);
            case 4:
                return onChangeViewModelMessageDisplay((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelIsMeasuring((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModel((MeasurementViewModel) object, fieldId);
            case 7:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below marks its bit only for fieldId 0, the whole-object change id, and returns
     * true so the base class schedules a rebind. Any other id returns false.
     */
    private boolean onChangeViewModelIsRunning(ObservableBoolean ViewModelIsRunning, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is in no read mask; it only keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeMeasurementLine(MeasurementLineBinding2 MeasurementLine, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is read only under mask 324, which drives the action button's enabled state.
     */
    private boolean onChangeViewModelIsValid(ObservableBoolean ViewModelIsValid, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8, like bit 2, is in no read mask.
     */
    private boolean onChangeMeasureUnitBubble(ResultBindingBase MeasureUnitBubble, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 is read only under mask 336, which drives the title text.
     */
    private boolean onChangeViewModelMessageDisplay(ObservableField<String> ViewModelMessageDisplay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 is read under masks 352 and 480, covering the bubble's visibility and the divider.
     */
    private boolean onChangeViewModelIsMeasuring(ObservableBoolean ViewModelIsMeasuring, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 is in every read mask, so a model change refreshes every output.
     */
    private boolean onChangeViewModel(MeasurementViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 is read only under mask 480, which drives the divider.
     */
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.measurementLine.setLifecycleOwner(lifecycleOwner);
        this.measureUnitBubble.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked. With a null model, the next pass hides the linear layout and
        // the bubble, shows the divider, clears the title and disables the button.
        MeasurementViewModel ViewModel = (MeasurementViewModel) variable;
        // Slot 6 moves the listener from the old model to this one.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        // Observers of this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(60);
        requestRebind();
        return true;
    }
}
