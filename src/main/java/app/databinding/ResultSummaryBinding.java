/*
 * Reads the result's ObservableBools in a chain. isExportEnabled is read on any dirty input.
 * isRefractReady is read when a non-export input changed or export is off. isTemperatureReady is
 * read only once refraction is known to be ready. Each read is registered as a local field so
 * onFieldChange can mark the matching bit. Derived bits added during executeBindings decide which
 * later reads and writes run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.CommonUtils;
import app.dorrorix.DorroRixViewModel;
import app.state2.BaseViewModel;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;
import androidx.databinding.ViewDataBinding;
import binding.ObservableBool;

/**
 * Binds the measurement line visibility and the root alpha to the readiness flags of a
 * DorroRixViewModel.
 */
public final class ResultSummaryBinding extends MeasurementLineBinding {

    /**
     * Views without binding expressions go to slots 2 to 4; slot 2 is passed on as the line view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Input bits: 0x1 isExportEnabled, 0x2 isRefractReady, 0x4 isTemperatureReady, 0x8 result,
     * 0x10 full invalidation. -1 keeps everything pending until the constructor's invalidateAll
     * sets 16.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.abvText, 3);
        sViewsWithIds.put(R.id.measurementText, 4);
    }

    public ResultSummaryBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    private ResultSummaryBinding(View view, Object[] objArray) {
        // Slot 0 is the root ConstraintLayout and slot 1 the MeasurementLineView.
        super(null, view, (MeasurementLineView) objArray[1], (View) objArray[2]);

        measurementLine.setTag(null);

        rootLayout = (ConstraintLayout) objArray[0];
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {

        // Case numbers follow the indices given to updateRegistration: 0 export, 1 refraction, 2
        // temperature, 3 the result itself.
        switch (localFieldId) {
            case 0 :
                return onChangeResultIsExportEnabled((ObservableBool) object, fieldId);
            case 1 :
                return onChangeResultIsRefractReady((ObservableBool) object, fieldId);
            case 2 :
                return onChangeResultIsTemperatureReady((ObservableBool) object, fieldId);
            case 3 :
                return onChangeResult((DorroRixViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultIsExportEnabled(ObservableBool ResultIsExportEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultIsRefractReady(ObservableBool ResultIsRefractReady, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultIsTemperatureReady(ObservableBool ResultIsTemperatureReady, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResult(DorroRixViewModel Result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DorroRixViewModel result = mResult;
        boolean measurementLineVisible = true;
        boolean resultIsExportEnabledB = false;
        ObservableBool resultIsRefractReady = null;
        boolean resultIsRefractReadyGetBoolean = false;

        // 0x1f is any input bit. The derived bit 0x100 marks export disabled and 0x80 marks export
        // enabled.
        if ((dirtyFlags & 0x1fL) != 0) {

                ObservableBool resultIsExportEnabled = null;
                if (result != null) {
                    // read result.isExportEnabled
                    resultIsExportEnabled = result.isExportEnabled;
                }
                updateRegistration(0, resultIsExportEnabled);

                boolean resultIsExportEnabledGetBoolean = false;
                if (resultIsExportEnabled != null) {
                    // read result.isExportEnabled.value
                    resultIsExportEnabledGetBoolean = resultIsExportEnabled.value;
                }

                // read !(result.isExportEnabled.value)
                resultIsExportEnabledB = !(resultIsExportEnabledGetBoolean);
                if(resultIsExportEnabledB) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // 0x1e is every input except export. The derived bit 0x400 (refraction ready) or
                // 0x200 (not ready) then decides whether temperature is read.
                if ((dirtyFlags & 0x1eL) != 0) {

                        if (result != null) {
                            // read result.isRefractReady
                            resultIsRefractReady = result.isRefractReady;
                        }
                        updateRegistration(1, resultIsRefractReady);

                        if (resultIsRefractReady != null) {
                            // read result.isRefractReady.value
                            resultIsRefractReadyGetBoolean = resultIsRefractReady.value;
                        }
                        if(resultIsRefractReadyGetBoolean) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
        }

        boolean resultIsRefractReadyB = false;
        // With export disabled the line may show, so refraction is read here even when only the
        // export bit changed. It then sets 0x1000 when refraction is not ready and 0x800 when it
        // is.
        if ((dirtyFlags & 0x100L) != 0) {

                if (result != null) {
                    // read result.isRefractReady
                    resultIsRefractReady = result.isRefractReady;
                }
                updateRegistration(1, resultIsRefractReady);

                if (resultIsRefractReady != null) {
                    // read result.isRefractReady.value
                    resultIsRefractReadyGetBoolean = resultIsRefractReady.value;
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    if(resultIsRefractReadyGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read !(result.isRefractReady.value)
                resultIsRefractReadyB = !(resultIsRefractReadyGetBoolean);
                if(resultIsRefractReadyB) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }

        boolean resultIsTemperatureReadyGetBoolean = false;
        boolean resultIsTemperatureReadyB = false;
        // 0xc00 is 0x800|0x400, and both bits are set only when refraction is ready, so
        // temperature is read only in that case.
        if ((dirtyFlags & 0xc00L) != 0) {

                ObservableBool resultIsTemperatureReady = null;
                if (result != null) {
                    // read result.isTemperatureReady
                    resultIsTemperatureReady = result.isTemperatureReady;
                }
                updateRegistration(2, resultIsTemperatureReady);

                if (resultIsTemperatureReady != null) {
                    // read result.isTemperatureReady.value
                    resultIsTemperatureReadyGetBoolean = resultIsTemperatureReady.value;
                }

                // The negated temperature flag is needed only for the visibility rule, which uses
                // it when refraction is ready (0x800).
                if ((dirtyFlags & 0x800L) != 0) {
                    // read !(result.isTemperatureReady.value)
                    resultIsTemperatureReadyB = !(resultIsTemperatureReadyGetBoolean);
                }
        }

        float resultIsExportEnabledViewAlpha = 0f;
        // Alpha is 1.0 only when refraction and temperature are both ready; for example,
        // refraction true and temperature false gives 0.5.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read (result.isRefractReady.value) ? (result.isTemperatureReady.value) : (false)
                if (!resultIsRefractReadyGetBoolean) {
                    resultIsTemperatureReadyGetBoolean = false;
                }
                dirtyFlags |= resultIsTemperatureReadyGetBoolean ? 0x40L : 0x20L;
                resultIsExportEnabledViewAlpha = resultIsTemperatureReadyGetBoolean ? 1.0f : 0.5f;
        }

        // shown while not exporting and either reading is not ready yet
        if ((dirtyFlags & 0x100L) != 0) {
                // Starting from true, the line stays visible when refraction is not ready, and
                // otherwise takes !temperatureReady. Example: export off, refraction true,
                // temperature false gives visible.
                if (!resultIsRefractReadyB) {
                    measurementLineVisible = resultIsTemperatureReadyB;
                }
        }
        else {
                // With export enabled 0x100 is unset, so the line is hidden.
                measurementLineVisible = false;
        }
        // Parsed as (any input bit && export disabled) ? measurementLineVisible : false.
        boolean resultIsExportEnabledBMeasurementLineVisible = (dirtyFlags & 0x1fL) != 0 && resultIsExportEnabledB ? measurementLineVisible : false;
        // batch finished

        if ((dirtyFlags & 0x1fL) != 0) {

            CommonUtils.setVisible(this.measurementLine, resultIsExportEnabledBMeasurementLineVisible);
        }
        if ((dirtyFlags & 0x1eL) != 0 && ViewDataBinding.SDK_INT >= 11) {

                this.rootLayout.setAlpha(resultIsExportEnabledViewAlpha);
        }
    }

    @Override
    public final boolean setVariable(BaseViewModel variable) {
        // The value is cast to DorroRixViewModel, so any other BaseViewModel type throws
        // ClassCastException.
        setResult((DorroRixViewModel) variable);
        return true;
    }

    @Override
    public final void setResult(DorroRixViewModel Result) {
        // Registering the result as local field 3 routes its changes to onChangeResult. Bit 0x8 is
        // in both 0x1f and 0x1e, so every output is recomputed.
        updateRegistration(3, Result);
        this.mResult = Result;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

}
