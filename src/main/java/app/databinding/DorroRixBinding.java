package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.CommonUtils;
import app.dorrorix.DorroRixViewModel;
import app.state2.BaseViewModel;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

public final class DorroRixBinding extends DorroRixBindingBase {
    /**
     * Lists the three included layouts and the slots 12, 13 and 14 their bindings occupy in the
     * bound-view array.
     */
    public static final oe.b_2 includedLayouts = new oe.b_2(15);
    public long dirtyFlags = -1L;
    public final View startPanel;
    public final View measureResultPanel;

    static {
        includedLayouts.F(0, new String[]{"layout_measure_abv_start", "layout_measure_abv_measure_result", "layout_measure_abv_devices_connection"}, new int[]{12, 13, 14}, new int[]{R.layout.layout_measure_abv_start, R.layout.layout_measure_abv_measure_result, R.layout.layout_measure_abv_devices_connection});
    }

    public DorroRixBinding(View rootView) {
        // Fifteen bound views: indices 0 to 11 are plain views and 12 to 14 the included bindings.
        this(rootView, t2.q_2.h(rootView, 15, includedLayouts, null));
    }

    private DorroRixBinding(View rootView, Object[] objects) {
        // The index order here must match the tags in the inflated layout; a mismatch gives a
        // ClassCastException or the wrong view.
        super(null, rootView, (ModelBinding) objects[14], (LinearLayout) objects[5], (TextView) objects[11],
                (ConnectionItemBindingBase) objects[13], (MeasurementLineView) objects[4],
                (MeasurementLineView) objects[3], (TextView) objects[8], (TextView) objects[6],
                (TextView) objects[7], (TextView) objects[10], (MeasurementLineBinding) objects[12],
                (TextView) objects[9]);

        // Each included binding is given this binding as its parent.
        if (this.devicesConnectionBinding != null) {
            this.devicesConnectionBinding.d0 = this;
        }
        this.measureStatusLayout.setTag(null);
        this.measureHintView.setTag(null);

        ((ConstraintLayout) objects[0]).setTag(null);
        this.startPanel = (View) objects[1];
        this.startPanel.setTag(null);
        this.measureResultPanel = (View) objects[2];
        this.measureResultPanel.setTag(null);

        if (this.measureResultBinding != null) {
            this.measureResultBinding.d0 = this;
        }
        this.abvMeasurementLine.setTag(null);
        this.referenceMeasurementLine.setTag(null);
        this.measureTitleView.setTag(null);
        this.measureActionButton.setTag(null);
        this.measureSubtitleView.setTag(null);
        this.beerStyleView.setTag(null);

        if (this.startBinding != null) {
            this.startBinding.d0 = this;
        }
        this.retryView.setTag(null);
        n(rootView);
        // The initial full refresh marks this and all three included bindings dirty.
        f();
    }

    @Override
    public final void b() {
        long flags;
        // Flags are taken and cleared under the lock so changes arriving during the rebind stay
        // pending for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DorroRixViewModel model = this.viewModel;
        String measureTitleText = null;
        boolean firstRun;
        boolean beerStyleEnabled;
        float actionAlpha;
        boolean exportEnabled;
        boolean notFormatted;
        boolean exportDisabled;
        boolean calibrated;
        boolean formatted;
        boolean notCalibrated;
        String beerStyleText;
        boolean subtitleVisible;
        t2.i_2 firstRunObservable;
        t2.i_2 temperatureReadyObservable;
        boolean temperatureReady;
        t2.i_2 calibratedObservable;
        boolean measureButtonVisible;
        boolean abvValid;
        // Bits 0 to 10 come from the observables, 11 from the view model and 13 from a full
        // refresh. Bits 14 and above are scratch bits set only inside this pass to say which
        // branch of a conditional was taken.
        if ((0x3dafL & flags) != 0L) {
            long beerStyleFlags = flags & 0x3825L;
            if (beerStyleFlags != 0L) {
                if (model != null) {
                    beerStyleEnabled = model.isBeerStyleEnabled;
                } else {
                    beerStyleEnabled = false;
                }
                if (beerStyleFlags != 0L) {
                    // Records which branch beer-style visibility takes so the later chained
                    // conditions know what to read.
                    flags |= beerStyleEnabled ? 2147483648L : 1073741824L;
                }
            } else {
                beerStyleEnabled = false;
            }
            long firstRunFlags = flags & 0x2825L;
            if (firstRunFlags != 0L) {
                if (model != null) {
                    firstRunObservable = model.isFirstRun;
                } else {
                    firstRunObservable = null;
                }
                // Registers a listener under id 0 so a change to this observable sets dirty bit 1.
                r(0, firstRunObservable);
                if (firstRunObservable != null) {
                    firstRun = firstRunObservable.b;
                } else {
                    firstRun = false;
                }
                if (firstRunFlags != 0L) {
                    if (firstRun) {
                        flags |= 0x200000000L;
                    } else {
                        flags |= 0x100000000L;
                    }
                }
            } else {
                firstRun = false;
                firstRunObservable = null;
            }
            if ((flags & 0x2802L) != 0L) {
                t2.j_2 selectedMethodObservable;
                if (model != null) {
                    selectedMethodObservable = model.selectedMethod;
                } else {
                    selectedMethodObservable = null;
                }
                r(1, selectedMethodObservable);
                ABVCalculationMethod selectedMethod;
                if (selectedMethodObservable != null) {
                    selectedMethod = (ABVCalculationMethod) selectedMethodObservable.b;
                } else {
                    selectedMethod = null;
                }
                String methodTitle = selectedMethod != null ? selectedMethod.localizedTitle(e.getContext()) : null;
                // With no method selected, the format receives a null title argument.
                beerStyleText = beerStyleView.getResources().getString(R.string.for_beer_style_format, methodTitle);
            } else {
                beerStyleText = null;
            }
            long temperatureFlags = flags & 0x2805L;
            if (temperatureFlags != 0L) {
                if (model != null) {
                    temperatureReadyObservable = model.isTemperatureReady;
                } else {
                    temperatureReadyObservable = null;
                }
                r(2, temperatureReadyObservable);
                if (temperatureReadyObservable != null) {
                    temperatureReady = temperatureReadyObservable.b;
                } else {
                    temperatureReady = false;
                }
                if (temperatureFlags != 0L) {
                    if (temperatureReady) {
                        flags |= 0x20000000L;
                    } else {
                        flags |= 0x10000000L;
                    }
                }
            } else {
                temperatureReadyObservable = null;
                temperatureReady = false;
            }
            if ((flags & 0x2808L) != 0L) {
                t2.i_2 measureButtonObservable;
                if (model != null) {
                    measureButtonObservable = model.isMeasureButtonVisible;
                } else {
                    measureButtonObservable = null;
                }
                r(3, measureButtonObservable);
                if (measureButtonObservable != null) {
                    measureButtonVisible = measureButtonObservable.b;
                } else {
                    measureButtonVisible = false;
                }
                subtitleVisible = !measureButtonVisible;
            } else {
                measureButtonVisible = false;
                subtitleVisible = false;
            }
            // Bit 5 is calibration and bit 8 export; both drive the panel visibility below.
            long panelFlags = flags & 0x2920L;
            if (panelFlags != 0L) {
                t2.i_2 exportEnabledObservable;
                if (model != null) {
                    calibratedObservable = model.isCalibrated;
                    exportEnabledObservable = model.isExportEnabled;
                } else {
                    calibratedObservable = null;
                    exportEnabledObservable = null;
                }
                r(5, calibratedObservable);
                r(8, exportEnabledObservable);
                if (calibratedObservable != null) {
                    calibrated = calibratedObservable.b;
                } else {
                    calibrated = false;
                }
                if (panelFlags != 0L) {
                    if (calibrated) {
                        flags |= 0x20000L;
                    } else {
                        flags |= 0x10000L;
                    }
                }
                if (exportEnabledObservable != null) {
                    exportEnabled = exportEnabledObservable.b;
                } else {
                    exportEnabled = false;
                }
                if ((flags & 0x2820L) != 0L) {
                    notCalibrated = !calibrated;
                } else {
                    notCalibrated = false;
                }
                exportDisabled = !exportEnabled;
                if ((flags & 0x2920L) != 0L) {
                    // Each constant sets two scratch bits in one step, one for each visibility
                    // expression that depends on export.
                    flags |= !exportEnabled ? 136314880L : 68157440L;
                }
            } else {
                calibratedObservable = null;
                exportEnabled = false;
                calibrated = false;
                notCalibrated = false;
                exportDisabled = false;
            }
            long abvValidFlags = flags & 0x2880L;
            if (abvValidFlags != 0L) {
                t2.i_2 abvValidObservable;
                if (model != null) {
                    abvValidObservable = model.isAbvValid;
                } else {
                    abvValidObservable = null;
                }
                r(7, abvValidObservable);
                if (abvValidObservable != null) {
                    abvValid = abvValidObservable.b;
                } else {
                    abvValid = false;
                }
                if (abvValidFlags != 0L) {
                    flags |= abvValid ? 33554432L : 16777216L;
                }
                // the action button is dimmed while it is disabled
                if (abvValid) {
                    actionAlpha = 1.0F;
                } else {
                    actionAlpha = 0.7F;
                }
            } else {
                // The alpha is only applied when bit 7, 11 or 13 is set, so this zero never
                // reaches the view.
                abvValid = false;
                actionAlpha = 0.0F;
            }
            if ((flags & 0x2c00L) != 0L) {
                t2.i_2 formattedObservable;
                if (model != null) {
                    formattedObservable = model.isFormatted;
                } else {
                    formattedObservable = null;
                }
                r(10, formattedObservable);
                if (formattedObservable != null) {
                    formatted = formattedObservable.b;
                } else {
                    formatted = false;
                }
                notFormatted = !formatted;
            } else {
                notFormatted = false;
                formatted = false;
            }
        } else {
            beerStyleText = null;
            temperatureReadyObservable = null;
            firstRunObservable = null;
            calibratedObservable = null;
            formatted = false;
            notFormatted = false;
            abvValid = false;
            exportEnabled = false;
            measureButtonVisible = false;
            subtitleVisible = false;
            temperatureReady = false;
            beerStyleEnabled = false;
            actionAlpha = 0.0F;
            firstRun = false;
            calibrated = false;
            notCalibrated = false;
            exportDisabled = false;
        }
        // Reads calibration again when a scratch bit shows a later expression needs it even though
        // bit 5 did not select it above.
        if ((flags & 0x88200000L) != 0L) {
            if (model != null) {
                calibratedObservable = model.isCalibrated;
            }
            r(5, calibratedObservable);
            if (calibratedObservable != null) {
                calibrated = calibratedObservable.b;
            }
            if ((flags & 0x2920L) != 0L) {
                if (calibrated) {
                    flags |= 0x20000L;
                } else {
                    flags |= 0x10000L;
                }
            }
            if ((flags & 0x88000000L) != 0L) {
                notCalibrated = !calibrated;
            }
        }
        boolean referenceLineVisible;
        boolean connectionVisible;
        if ((flags & 0x2920L) != 0L) {
            // The reference line shows only when export is off and the device is calibrated; the
            // connection panel only when export is off and it is not.
            referenceLineVisible = exportDisabled ? calibrated : false;
            connectionVisible = exportDisabled ? notCalibrated : false;
        } else {
            referenceLineVisible = false;
            connectionVisible = false;
        }
        long uncalibratedFlags = flags & 0x3825L;
        boolean beerStyleUncalibrated;
        // Beer style is shown only when it is enabled, the device is uncalibrated, the temperature
        // is ready and it is the first run; each step below narrows that chain.
        if (uncalibratedFlags != 0L) {
            if (beerStyleEnabled) {
                beerStyleUncalibrated = notCalibrated;
            } else {
                beerStyleUncalibrated = false;
            }
            if (uncalibratedFlags != 0L) {
                if (beerStyleUncalibrated) {
                    flags |= 0x800000L;
                } else {
                    flags |= 0x400000L;
                }
            }
        } else {
            beerStyleUncalibrated = false;
        }
        // Temperature is only needed once the beer-style chain has passed the calibration step.
        if ((flags & 0x800000L) != 0L) {
            if (model != null) {
                temperatureReadyObservable = model.isTemperatureReady;
            }
            r(2, temperatureReadyObservable);
            if (temperatureReadyObservable != null) {
                temperatureReady = temperatureReadyObservable.b;
            }
            if ((flags & 0x2805L) != 0L) {
                if (temperatureReady) {
                    flags |= 0x20000000L;
                } else {
                    flags |= 0x10000000L;
                }
            }
        }
        long beerStyleReadyFlags = flags & 0x3825L;
        boolean beerStyleTemperatureReady;
        if (beerStyleReadyFlags != 0L) {
            if (beerStyleUncalibrated) {
                beerStyleTemperatureReady = temperatureReady;
            } else {
                beerStyleTemperatureReady = false;
            }
            if (beerStyleReadyFlags != 0L) {
                if (beerStyleTemperatureReady) {
                    flags |= 0x8000L;
                } else {
                    flags |= 0x4000L;
                }
            }
        } else {
            beerStyleTemperatureReady = false;
        }
        // The first-run value is read only when the chain has reached that step.
        if ((flags & 0x8000L) != 0L) {
            if (model != null) {
                firstRunObservable = model.isFirstRun;
            }
            r(0, firstRunObservable);
            if (firstRunObservable != null) {
                firstRun = firstRunObservable.b;
            }
            if ((flags & 0x2825L) != 0L) {
                if (firstRun) {
                    flags |= 0x200000000L;
                } else {
                    flags |= 0x100000000L;
                }
            }
        }
        boolean beerStyleVisible;
        if ((flags & 0x3825L) != 0L && beerStyleTemperatureReady) {
            beerStyleVisible = firstRun;
        } else {
            beerStyleVisible = false;
        }
        if ((flags & 0x200000000L) != 0L) {
            if (model != null) {
                temperatureReadyObservable = model.isTemperatureReady;
            }
            r(2, temperatureReadyObservable);
            if (temperatureReadyObservable != null) {
                temperatureReady = temperatureReadyObservable.b;
            }
            if ((flags & 0x2805L) != 0L) {
                if (temperatureReady) {
                    flags |= 0x20000000L;
                } else {
                    flags |= 0x10000000L;
                }
            }
        }
        long readyFlags = flags & 0x2825L;
        boolean readyAndFirstRun;
        if (readyFlags != 0L) {
            if (firstRun) {
                readyAndFirstRun = temperatureReady;
            } else {
                readyAndFirstRun = false;
            }
            if (readyFlags != 0L) {
                if (readyAndFirstRun) {
                    flags |= 0x800000000L;
                } else {
                    flags |= 0x400000000L;
                }
            }
        } else {
            readyAndFirstRun = false;
        }
        // Calibration is read again when the ready-and-first-run test failed, since the ABV line
        // then depends on it.
        if ((flags & 0x400000000L) != 0L) {
            if (model != null) {
                calibratedObservable = model.isCalibrated;
            }
            r(5, calibratedObservable);
            if (calibratedObservable != null) {
                calibrated = calibratedObservable.b;
            }
            if ((flags & 0x2920L) != 0L) {
                if (calibrated) {
                    flags |= 0x20000L;
                } else {
                    flags |= 0x10000L;
                }
            }
        }
        long titleFlags = flags & 0x2805L;
        if (titleFlags != 0L) {
            // Without a ready temperature the title always shows reconnect, even on a first run.
            if (!temperatureReady) {
                firstRun = false;
            }
            if (titleFlags != 0L) {
                flags |= firstRun ? 524288L : 262144L;
            }
            measureTitleText = measureTitleView.getResources().getString(firstRun ? R.string.home_restart : R.string.reconnect);
        }
        long abvLineFlags = flags & 0x2825L;
        // The ABV line shows on a ready first run or otherwise when calibrated.
        boolean abvLineVisible = abvLineFlags != 0L ? readyAndFirstRun ? true : calibrated : false;
        long resultPanelFlags = flags & 0x2920L;
        boolean resultPanelVisible;
        if (resultPanelFlags != 0L) {
            // The result panel shows when calibrated or when export is enabled.
            resultPanelVisible = calibrated ? true : exportEnabled;
        } else {
            resultPanelVisible = false;
        }
        // Bits 11 and 13 mean a new model or a full refresh, so the model is passed on to the
        // included bindings.
        if ((flags & 0x2800L) != 0L) {
            this.devicesConnectionBinding.t(model);
            this.measureResultBinding.t(model);
            this.startBinding.t(model);
        }
        if (resultPanelFlags != 0L) {
            CommonUtils.setVisible(this.devicesConnectionBinding.e, connectionVisible);
            CommonUtils.setVisible(this.startPanel, connectionVisible);
            CommonUtils.setVisible(this.measureResultPanel, resultPanelVisible);
            CommonUtils.setVisible(this.referenceMeasurementLine, referenceLineVisible);
        }
        if ((flags & 0x2900L) != 0L) {
            CommonUtils.setVisible(this.measureStatusLayout, exportEnabled);
            CommonUtils.setVisible(this.measureResultBinding.e, exportEnabled);
        }
        if ((0x2820L & flags) != 0L) {
            CommonUtils.setVisible(this.measureHintView, notCalibrated);
            CommonUtils.setVisible(this.startBinding.e, notCalibrated);
        }
        if (abvLineFlags != 0L) {
            CommonUtils.setVisible(this.abvMeasurementLine, abvLineVisible);
        }
        if ((flags & 0x2805L) != 0L) {
            u2.b_2.a(this.measureTitleView, measureTitleText);
        }
        if ((0x2c00L & flags) != 0L) {
            CommonUtils.setVisible(this.measureTitleView, notFormatted);
            CommonUtils.setVisible(this.retryView, formatted);
        }
        if ((0x2880L & flags) != 0L) {
            // The alpha is set only when this level check passes; enabled is always set.
            if (t2.q_2.h0 >= 11) {
                this.measureActionButton.setAlpha(actionAlpha);
            }
            this.measureActionButton.setEnabled(abvValid);
        }
        if ((0x2808L & flags) != 0L) {
            CommonUtils.setVisible(this.measureActionButton, measureButtonVisible);
            CommonUtils.setVisible(this.measureSubtitleView, subtitleVisible);
        }
        if ((flags & 0x2802L) != 0L) {
            u2.b_2.a(this.beerStyleView, beerStyleText);
        }
        if ((flags & 0x3825L) != 0L) {
            CommonUtils.setVisible(this.beerStyleView, beerStyleVisible);
        }
        // The included bindings rebind after this one so they see the model passed in just above.
        this.startBinding.c();
        this.measureResultBinding.c();
        this.devicesConnectionBinding.c();
    }


    @Override
    public final boolean e() {
        synchronized (this) {
            // Also dirty while any included binding has pending changes.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.startBinding.e()) {
            return true;
        }
        if (this.measureResultBinding.e()) {
            return true;
        }
        return this.devicesConnectionBinding.e();
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Bit 13 is the full refresh flag, included in every mask tested by the rebind.
            this.dirtyFlags = 8192L;
        }
        this.startBinding.f();
        this.measureResultBinding.f();
        this.devicesConnectionBinding.f();
        k();
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        boolean changed;
        // Each listener id maps to one dirty bit, 1 shifted left by the id; only field id 0 counts
        // as a change, except for the model.
        switch (localFieldId) {
            case 0:
                t2.i_2 observableBool = (t2.i_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 1:
                t2.j_2 methodField = (t2.j_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 2:
                t2.i_2 observableBool2 = (t2.i_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    changed = true;
                    break;
                } else {
                    changed = false;
                    break;
                }
            case 3:
                t2.i_2 observableBool3 = (t2.i_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            case 4:
                ModelBinding modelBinding = (ModelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;

            case 5:
                t2.i_2 observableBool9 = (t2.i_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;

            case 6:
                ConnectionItemBindingBase connectionItemBindingBase = (ConnectionItemBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;

            case 7:
                t2.i_2 observableBool10 = (t2.i_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;

            case 8:
                t2.i_2 observableBool11 = (t2.i_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;

            case 9:
                MeasurementLineBinding measurementLineBinding = (MeasurementLineBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;

            case 10:
                t2.i_2 observableBool12 = (t2.i_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;

            case 11:
                DorroRixViewModel dorroRixViewModel = (DorroRixViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    changed = true;
                    break;
                } else {
                    // Field 39 on the model sets bit 12, which is in the masks 0x3825 and 0x3dafL,
                    // so it recomputes the beer-style enabled chain.
                    if (fieldId == 39) {
                        synchronized (this) {
                            this.dirtyFlags |= 4096;
                        }
                        changed = true;
                        break;
                    } else {
                        changed = false;
                        break;
                    }
                }
            default:
                return false;
        }
        return changed;
    }

    @Override
    public final void m(androidx.lifecycle.O_2 lifecycleOwner) {
        // The lifecycle owner is passed on so the included bindings observe with the same
        // lifecycle.
        super.m(lifecycleOwner);
        this.startBinding.m(lifecycleOwner);
        this.measureResultBinding.m(lifecycleOwner);
        this.devicesConnectionBinding.m(lifecycleOwner);
    }

    @Override
    public final boolean o(BaseViewModel baseViewModel) {
        DorroRixViewModel dorroRixViewModel = (DorroRixViewModel) baseViewModel;
        // Listens to the model under id 11 before storing it, so its changes set bits 11 or 12.
        r(11, dorroRixViewModel);
        this.viewModel = dorroRixViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        a(60);
        k();
        return true;
    }
}
