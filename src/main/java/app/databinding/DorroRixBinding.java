/*
 * Binds a measurement screen's view model to its own views and to three included layouts,
 * rewriting only what a change affects. Each observable the model exposes is registered under a
 * local id, and onFieldChange turns a change of id n into dirty bit 1 << n; the model itself uses
 * bits 11 and 12, and a full invalidation uses bit 13. executeBindings takes the dirty bits and
 * clears them under the lock, then reads the observables those bits cover. It combines them into
 * visibility, text, alpha and enabled values, writes only the views whose masks match, and finally
 * runs the included bindings. The constructor ends with invalidateAll, so the first pass writes
 * every view; setVariable later sets bit 11 so that a new model reaches the views and the
 * includes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dorrorix.DorroRixViewModel;
import app.state2.BaseViewModel;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

public final class DorroRixBinding extends DorroRixBindingBase {
    /**
     * Fifteen slots, matching the count handed to mapBindings; slots 12 to 14 are filled from the
     * includes declared in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Set to all ones here, but the constructor's invalidateAll replaces it with bit 13 alone. The
     * field only ever holds bits 0 to 13, one per input; the higher bits are set on the local copy
     * inside executeBindings to record which branch each derived value took.
     */
    public long dirtyFlags = -1L;
    /**
     * The two panels are plain views from slots 1 and 2, kept here rather than in the base class.
     */
    public final View startPanel;
    public final View measureResultPanel;

    static {
        // The includes sit in root index 0, and their names, array slots 12 to 14 and layout ids
        // are matched by position.
        includedLayouts.setIncludes(0, new String[]{"layout_measure_abv_start", "layout_measure_abv_measure_result", "layout_measure_abv_devices_connection"}, new int[]{12, 13, 14}, new int[]{0, R.layout.layout_measure_abv_measure_result, R.layout.layout_measure_abv_devices_connection}); // the start layout is not in the build
    }

    public DorroRixBinding(View rootView) {
        // mapBindings walks the inflated tree and returns the 15-slot array of tagged views and
        // include bindings, which the private constructor unpacks by index.
        this(rootView, mapBindings(null, rootView, 15, includedLayouts, null));
    }

    private DorroRixBinding(View rootView, Object[] objects) {
        // Indexes must agree with the layout's tags: 14, 13 and 12 are the connection, result and
        // start includes, and the rest are plain views.
        super(null, rootView, (ViewDataBinding) objects[14], (LinearLayout) objects[5], (TextView) objects[11],
                (ConnectionItemBindingBase) objects[13], (MeasurementLineView) objects[4],
                (MeasurementLineView) objects[3], (TextView) objects[8], (TextView) objects[6],
                (TextView) objects[7], (TextView) objects[10], (ViewDataBinding) objects[12],
                (TextView) objects[9]);

        // Makes this binding the container of the include, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.devicesConnectionBinding);
        // Clears the binding tag that mapBindings matched, now that the view is held in a field.
        this.measureStatusLayout.setTag(null);
        this.measureHintView.setTag(null);

        ((ConstraintLayout) objects[0]).setTag(null);
        this.startPanel = (View) objects[1];
        this.startPanel.setTag(null);
        this.measureResultPanel = (View) objects[2];
        this.measureResultPanel.setTag(null);

        setContainedBinding(this.measureResultBinding);
        this.abvMeasurementLine.setTag(null);
        this.referenceMeasurementLine.setTag(null);
        this.measureTitleView.setTag(null);
        this.measureActionButton.setTag(null);
        this.measureSubtitleView.setTag(null);
        this.beerStyleView.setTag(null);

        setContainedBinding(this.startBinding);
        this.retryView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(rootView);
        // Replaces the initial -1 in dirtyFlags with bit 13 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Runs on each rebind pass: it snapshots the dirty bits, derives every display value from the
     * model's observables, writes the affected views and then executes the includes. Each
     * observable it reads is registered again through updateRegistration, so later changes come
     * back through onFieldChange.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // The snapshot and the reset share the lock the setters use, so a bit set while this pass
        // runs is kept for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null model is accepted; every read below then falls back to null or false, which
        // leaves most conditional views hidden.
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
        ObservableBoolean firstRunObservable;
        ObservableBoolean temperatureReadyObservable;
        boolean temperatureReady;
        ObservableBoolean calibratedObservable;
        boolean measureButtonVisible;
        boolean abvValid;
        // 0x3daf is the union of every input bit used in this block (0, 1, 2, 3, 5, 7, 8, 10, 11,
        // 12, 13); when none of them is set, the defaults in the final else apply.
        if ((0x3dafL & flags) != 0L) {
            // 0x3825 is bits 0, 2, 5, 11, 12 and 13, because the beer-style label also depends on
            // first run, temperature ready and calibrated.
            long beerStyleFlags = flags & 0x3825L;
            if (beerStyleFlags != 0L) {
                if (model != null) {
                    beerStyleEnabled = model.isBeerStyleEnabled();
                } else {
                    beerStyleEnabled = false;
                }
                if (beerStyleFlags != 0L) {
                    // Bit 31 means beer style is enabled and bit 30 means it is not; bit 31 later
                    // forces a read of calibrated through mask 0x88200000.
                    flags |= beerStyleEnabled ? 2147483648L : 1073741824L;
                }
            } else {
                beerStyleEnabled = false;
            }
            // 0x2825 is bits 0, 2, 5, 11 and 13. First run is read whenever any input changes that
            // the title, the ABV line or the label combines with it.
            long firstRunFlags = flags & 0x2825L;
            if (firstRunFlags != 0L) {
                if (model != null) {
                    firstRunObservable = new ObservableBoolean(model.isFirstRun());
                } else {
                    firstRunObservable = null;
                }
                // updateRegistration moves local id 0's listener onto this observable and drops
                // the previous one; passing null only unregisters it.
                updateRegistration(0, firstRunObservable);
                if (firstRunObservable != null) {
                    firstRun = firstRunObservable.get();
                } else {
                    firstRun = false;
                }
                if (firstRunFlags != 0L) {
                    if (firstRun) {
                        // Bit 33 means first run and bit 32 means not; bit 33 later pulls in
                        // temperature ready for readyAndFirstRun.
                        flags |= 0x200000000L;
                    } else {
                        flags |= 0x100000000L;
                    }
                }
            } else {
                firstRun = false;
                firstRunObservable = null;
            }
            // 0x2802: the beer-style text is rebuilt only when the calculation method (bit 1) or
            // the model changes, or on a full rebind.
            if ((flags & 0x2802L) != 0L) {
                ObservableField selectedMethodObservable;
                if (model != null) {
                    selectedMethodObservable = model.getCalculationMethod();
                } else {
                    selectedMethodObservable = null;
                }
                updateRegistration(1, selectedMethodObservable);
                ABVCalculationMethod selectedMethod;
                if (selectedMethodObservable != null) {
                    selectedMethod = (ABVCalculationMethod) selectedMethodObservable.get();
                } else {
                    selectedMethod = null;
                }
                // With no method selected, the title is null, and getString still formats the
                // label with that null argument.
                String methodTitle = selectedMethod != null ? selectedMethod.localizedTitle(getRoot().getContext()) : null;
                beerStyleText = beerStyleView.getResources().getString(R.string.for_beer_style_format, methodTitle);
            } else {
                beerStyleText = null;
            }
            // 0x2805 is bits 0, 2, 11 and 13, the inputs of the title text.
            long temperatureFlags = flags & 0x2805L;
            if (temperatureFlags != 0L) {
                if (model != null) {
                    temperatureReadyObservable = model.isTemperatureReady();
                } else {
                    temperatureReadyObservable = null;
                }
                updateRegistration(2, temperatureReadyObservable);
                if (temperatureReadyObservable != null) {
                    temperatureReady = temperatureReadyObservable.get();
                } else {
                    temperatureReady = false;
                }
                if (temperatureFlags != 0L) {
                    if (temperatureReady) {
                        // Bit 29 means ready and bit 28 means not ready.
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
                ObservableBoolean measureButtonObservable;
                if (model != null) {
                    measureButtonObservable = model.isMeasureButtonVisible();
                } else {
                    measureButtonObservable = null;
                }
                updateRegistration(3, measureButtonObservable);
                if (measureButtonObservable != null) {
                    measureButtonVisible = measureButtonObservable.get();
                } else {
                    measureButtonVisible = false;
                }
                // The subtitle shows exactly when the measure button is hidden, so the two always
                // swap places.
                subtitleVisible = !measureButtonVisible;
            } else {
                measureButtonVisible = false;
                subtitleVisible = false;
            }
            // 0x2920 is bits 5, 8, 11 and 13. Calibrated and export enabled are read together
            // because the panels, the reference line and the connection view each combine both.
            long panelFlags = flags & 0x2920L;
            if (panelFlags != 0L) {
                ObservableBoolean exportEnabledObservable;
                if (model != null) {
                    calibratedObservable = model.isCalibrated();
                    exportEnabledObservable = model.isExportEnabled();
                } else {
                    calibratedObservable = null;
                    exportEnabledObservable = null;
                }
                updateRegistration(5, calibratedObservable);
                updateRegistration(8, exportEnabledObservable);
                if (calibratedObservable != null) {
                    calibrated = calibratedObservable.get();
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
                    exportEnabled = exportEnabledObservable.get();
                } else {
                    exportEnabled = false;
                }
                // 0x2820 leaves out bit 8. When only export changed, notCalibrated stays false
                // here and is filled in later through bit 27.
                if ((flags & 0x2820L) != 0L) {
                    notCalibrated = !calibrated;
                } else {
                    notCalibrated = false;
                }
                exportDisabled = !exportEnabled;
                if ((flags & 0x2920L) != 0L) {
                    // Export disabled sets bits 27 and 21, and enabled sets bits 26 and 20. Bit 27
                    // makes the later block recompute notCalibrated, which the connection view
                    // needs.
                    flags |= !exportEnabled ? 136314880L : 68157440L;
                }
            } else {
                calibratedObservable = null;
                exportEnabled = false;
                calibrated = false;
                notCalibrated = false;
                exportDisabled = false;
            }
            // 0x2880 is bits 7, 11 and 13, which drive the action button's alpha and enabled
            // state.
            long abvValidFlags = flags & 0x2880L;
            if (abvValidFlags != 0L) {
                ObservableBoolean abvValidObservable;
                if (model != null) {
                    abvValidObservable = model.isAbvValid();
                } else {
                    abvValidObservable = null;
                }
                updateRegistration(7, abvValidObservable);
                if (abvValidObservable != null) {
                    abvValid = abvValidObservable.get();
                } else {
                    abvValid = false;
                }
                if (abvValidFlags != 0L) {
                    // Bit 25 means the ABV is valid and bit 24 means it is not.
                    flags |= abvValid ? 33554432L : 16777216L;
                }
                // the action button is dimmed while it is disabled
                if (abvValid) {
                    actionAlpha = 1.0F;
                } else {
                    actionAlpha = 0.7F;
                }
            } else {
                abvValid = false;
                actionAlpha = 0.0F;
            }
            // 0x2c00 is bits 10, 11 and 13, which drive the title versus retry swap.
            if ((flags & 0x2c00L) != 0L) {
                ObservableBoolean formattedObservable;
                if (model != null) {
                    formattedObservable = model.isFormatted();
                } else {
                    formattedObservable = null;
                }
                updateRegistration(10, formattedObservable);
                if (formattedObservable != null) {
                    formatted = formattedObservable.get();
                } else {
                    formatted = false;
                }
                notFormatted = !formatted;
            } else {
                notFormatted = false;
                formatted = false;
            }
        } else {
            // No relevant input changed, so every value keeps a default; the view writes below are
            // skipped by their own masks.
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
        // Bits 31, 27 and 21 (beer style enabled, or export disabled) mean a later expression
        // needs calibrated, so it is read here even when bit 5 was clean. For example, if only bit
        // 8 is dirty and export is now disabled, bit 27 is set, calibrated is fetched, and
        // notCalibrated becomes its opposite.
        if ((flags & 0x88200000L) != 0L) {
            if (model != null) {
                calibratedObservable = model.isCalibrated();
            }
            updateRegistration(5, calibratedObservable);
            if (calibratedObservable != null) {
                calibrated = calibratedObservable.get();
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
        // Both views show only while export is disabled; the reference line then follows
        // calibrated and the connection view follows its opposite, so at most one of them is
        // visible.
        if ((flags & 0x2920L) != 0L) {
            referenceLineVisible = exportDisabled ? calibrated : false;
            connectionVisible = exportDisabled ? notCalibrated : false;
        } else {
            referenceLineVisible = false;
            connectionVisible = false;
        }
        // beerStyleUncalibrated means enabled and not calibrated; bit 23 is set when it holds and
        // bit 22 when it does not.
        long uncalibratedFlags = flags & 0x3825L;
        boolean beerStyleUncalibrated;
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
        // Bit 23: the label now needs temperature ready, so it is fetched here if the first pass
        // skipped it.
        if ((flags & 0x800000L) != 0L) {
            if (model != null) {
                temperatureReadyObservable = model.isTemperatureReady();
            }
            updateRegistration(2, temperatureReadyObservable);
            if (temperatureReadyObservable != null) {
                temperatureReady = temperatureReadyObservable.get();
            }
            if ((flags & 0x2805L) != 0L) {
                if (temperatureReady) {
                    flags |= 0x20000000L;
                } else {
                    flags |= 0x10000000L;
                }
            }
        }
        // The chain so far is enabled, uncalibrated and temperature ready; bit 15 is set when all
        // three hold.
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
        // Bit 15: first run is the last factor of the label and is fetched here if it was not read
        // earlier.
        if ((flags & 0x8000L) != 0L) {
            if (model != null) {
                firstRunObservable = new ObservableBoolean(model.isFirstRun());
            }
            updateRegistration(0, firstRunObservable);
            if (firstRunObservable != null) {
                firstRun = firstRunObservable.get();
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
        // Example: enabled, not calibrated, ready and first run gives VISIBLE. If calibrated is
        // true instead, the chain stops at bit 22 and the label is GONE.
        if ((flags & 0x3825L) != 0L && beerStyleTemperatureReady) {
            beerStyleVisible = firstRun;
        } else {
            beerStyleVisible = false;
        }
        // Bit 33: first run is true, so readyAndFirstRun needs temperature ready as well.
        if ((flags & 0x200000000L) != 0L) {
            if (model != null) {
                temperatureReadyObservable = model.isTemperatureReady();
            }
            updateRegistration(2, temperatureReadyObservable);
            if (temperatureReadyObservable != null) {
                temperatureReady = temperatureReadyObservable.get();
            }
            if ((flags & 0x2805L) != 0L) {
                if (temperatureReady) {
                    flags |= 0x20000000L;
                } else {
                    flags |= 0x10000000L;
                }
            }
        }
        // readyAndFirstRun is true only when both hold; bit 35 is set when it is true and bit 34
        // when it is false.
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
        // Bit 34: the ABV line falls back to calibrated when readyAndFirstRun is false, so
        // calibrated is fetched here.
        if ((flags & 0x400000000L) != 0L) {
            if (model != null) {
                calibratedObservable = model.isCalibrated();
            }
            updateRegistration(5, calibratedObservable);
            if (calibratedObservable != null) {
                calibrated = calibratedObservable.get();
            }
            if ((flags & 0x2920L) != 0L) {
                if (calibrated) {
                    flags |= 0x20000L;
                } else {
                    flags |= 0x10000L;
                }
            }
        }
        // From here on firstRun means first run and ready; its plain value was already used above,
        // so the overwrite only affects the title. Example: first run true and ready false picks
        // R.string.reconnect, and both true picks R.string.home_restart.
        long titleFlags = flags & 0x2805L;
        if (titleFlags != 0L) {
            if (!temperatureReady) {
                firstRun = false;
            }
            if (titleFlags != 0L) {
                flags |= firstRun ? 524288L : 262144L;
            }
            measureTitleText = measureTitleView.getResources().getString(firstRun ? R.string.home_restart : R.string.reconnect);
        }
        long abvLineFlags = flags & 0x2825L;
        // The ABV line shows when first run and ready both hold; otherwise it follows calibrated.
        boolean abvLineVisible = abvLineFlags != 0L ? readyAndFirstRun ? true : calibrated : false;
        long resultPanelFlags = flags & 0x2920L;
        boolean resultPanelVisible;
        if (resultPanelFlags != 0L) {
            // The result panel shows when calibrated or when export is enabled.
            resultPanelVisible = calibrated ? true : exportEnabled;
        } else {
            resultPanelVisible = false;
        }
        // On a new model or a full rebind, the model is passed to every present include. The two
        // includes typed as ViewDataBinding receive it through setVariable with id 0.
        if ((flags & 0x2800L) != 0L) {
            // The layout has no start include (layout_measure_abv_start): it stays null.
            if (this.devicesConnectionBinding != null) this.devicesConnectionBinding.setVariable(0, model);
            this.measureResultBinding.setViewModel(model);
            if (this.startBinding != null) this.startBinding.setVariable(0, model);
        }
        if (resultPanelFlags != 0L) {
            // The connection include and the start panel share connectionVisible, so they appear
            // and disappear together.
            if (this.devicesConnectionBinding != null) this.devicesConnectionBinding.getRoot().setVisibility(connectionVisible ? View.VISIBLE : View.GONE);
            this.startPanel.setVisibility(connectionVisible ? View.VISIBLE : View.GONE);
            this.measureResultPanel.setVisibility(resultPanelVisible ? View.VISIBLE : View.GONE);
            this.referenceMeasurementLine.setVisibility(referenceLineVisible ? View.VISIBLE : View.GONE);
        }
        // 0x2900 is bits 8, 11 and 13: the status layout and the result include follow export
        // enabled.
        if ((flags & 0x2900L) != 0L) {
            this.measureStatusLayout.setVisibility(exportEnabled ? View.VISIBLE : View.GONE);
            this.measureResultBinding.getRoot().setVisibility(exportEnabled ? View.VISIBLE : View.GONE);
        }
        // The hint and the start include are shown only while not calibrated.
        if ((0x2820L & flags) != 0L) {
            this.measureHintView.setVisibility(notCalibrated ? View.VISIBLE : View.GONE);
            if (this.startBinding != null) this.startBinding.getRoot().setVisibility(notCalibrated ? View.VISIBLE : View.GONE);
        }
        if (abvLineFlags != 0L) {
            this.abvMeasurementLine.setVisibility(abvLineVisible ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0x2805L) != 0L) {
            this.measureTitleView.setText(measureTitleText);
        }
        // formatted decides which of the two is shown: the title when false, the retry view when
        // true.
        if ((0x2c00L & flags) != 0L) {
            this.measureTitleView.setVisibility(notFormatted ? View.VISIBLE : View.GONE);
            this.retryView.setVisibility(formatted ? View.VISIBLE : View.GONE);
        }
        // The SDK check guards View.setAlpha, which exists from API 11; setEnabled follows
        // abvValid in every case.
        if ((0x2880L & flags) != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.measureActionButton.setAlpha(actionAlpha);
            }
            this.measureActionButton.setEnabled(abvValid);
        }
        if ((0x2808L & flags) != 0L) {
            this.measureActionButton.setVisibility(measureButtonVisible ? View.VISIBLE : View.GONE);
            this.measureSubtitleView.setVisibility(subtitleVisible ? View.VISIBLE : View.GONE);
        }
        // The label text and its visibility have separate masks, so a method change rewrites the
        // text without touching visibility.
        if ((flags & 0x2802L) != 0L) {
            this.beerStyleView.setText(beerStyleText);
        }
        if ((flags & 0x3825L) != 0L) {
            this.beerStyleView.setVisibility(beerStyleVisible ? View.VISIBLE : View.GONE);
        }
        // The includes run after this binding's own writes, so they see the model passed to them
        // above.
        if (this.startBinding != null) executeBindingsOn(this.startBinding);
        executeBindingsOn(this.measureResultBinding);
        if (this.devicesConnectionBinding != null) executeBindingsOn(this.devicesConnectionBinding);
    }


    /**
     * Reports pending work when this binding has dirty bits or any present include does; only the
     * own-flag check needs the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.startBinding != null && this.startBinding.hasPendingBindings()) {
            return true;
        }
        if (this.measureResultBinding.hasPendingBindings()) {
            return true;
        }
        return this.devicesConnectionBinding != null && this.devicesConnectionBinding.hasPendingBindings();
    }

    /**
     * Replaces, rather than adds to, the dirty bits with bit 13, which every view mask contains;
     * it then invalidates each present include and schedules one rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        if (this.startBinding != null) this.startBinding.invalidateAll();
        this.measureResultBinding.invalidateAll();
        if (this.devicesConnectionBinding != null) this.devicesConnectionBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Called when a registered observable changes. Local id n sets dirty bit 1 << n only when
     * fieldId is 0, meaning the whole object changed; returning true asks the framework to rebind,
     * and unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                ObservableBoolean observableBool = (ObservableBoolean) object;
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
                ObservableField methodField = (ObservableField) object;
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
                ObservableBoolean observableBool2 = (ObservableBoolean) object;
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
                ObservableBoolean observableBool3 = (ObservableBoolean) object;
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
                ViewDataBinding modelBinding = (ViewDataBinding) object;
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
                ObservableBoolean observableBool9 = (ObservableBoolean) object;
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
                ObservableBoolean observableBool10 = (ObservableBoolean) object;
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
                ObservableBoolean observableBool11 = (ObservableBoolean) object;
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
                ViewDataBinding measurementLineBinding = (ViewDataBinding) object;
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
                ObservableBoolean observableBool12 = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;

            // The model itself is id 11: a whole-object change sets bit 11 (0x800), and its
            // property 39 sets bit 12 (0x1000), which only masks 0x3825 and 0x3daf include.
            case 11:
                DorroRixViewModel dorroRixViewModel = (DorroRixViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    changed = true;
                    break;
                } else {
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

    /**
     * Gives each present include the same lifecycle owner as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (this.startBinding != null) this.startBinding.setLifecycleOwner(lifecycleOwner);
        this.measureResultBinding.setLifecycleOwner(lifecycleOwner);
        if (this.devicesConnectionBinding != null) this.devicesConnectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Registers the new model as id 11 so that its property changes reach onFieldChange. It then
     * stores the model, sets bit 11 and requests a rebind; a null model unregisters id 11.
     */
    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        DorroRixViewModel dorroRixViewModel = (DorroRixViewModel) baseViewModel;
        updateRegistration(11, dorroRixViewModel);
        this.viewModel = dorroRixViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(60);
        requestRebind();
        return true;
    }
}
