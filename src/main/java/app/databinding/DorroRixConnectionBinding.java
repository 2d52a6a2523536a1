/*
 * Binds a DorroRix view model to a connection row made of a root layout, three texts and four
 * included image bindings. The constructor maps the eight bound views, links the four includes as
 * contained bindings and invalidates everything. Observable booleans from the model are registered
 * under local field ids through updateRegistration, and onFieldChange turns each change into a
 * dirty bit. executeBindings re-reads only the affected observables, updates visibility, enabled,
 * checked and background state, and then runs each include's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner call all four includes directly.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.dorrorix.DorroRixViewModel;

import com.jalrezo.masterapp.R;

public final class DorroRixConnectionBinding extends ModelBinding {

    /**
     * There are eight view slots. Root slot 0 hosts the four includes, with item and action-item
     * layouts alternating, stored at slots 4 to 7. Slots 1 to 3 hold the three texts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces it with
     * 0x800. Bits 0x1 to 0x400 follow local field ids 0 to 10, 0x800 is the full rebind, and
     * higher bits are branch markers added only inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout measureRoot;
    public final TextView deviceNameText;
    public final TextView connectionText;
    public final TextView actionText;

    static {
        sIncludes.setIncludes(0,
                new String[]{"layout_measure_abv_devices_connection_item",
                        "layout_measure_abv_devices_connection_action_item",
                        "layout_measure_abv_devices_connection_item",
                        "layout_measure_abv_devices_connection_action_item"},
                new int[]{4, 5, 6, 7},
                new int[]{R.layout.layout_measure_abv_devices_connection_item,
                        R.layout.layout_measure_abv_devices_connection_action_item,
                        R.layout.layout_measure_abv_devices_connection_item,
                        R.layout.layout_measure_abv_devices_connection_action_item});
    }

    public DorroRixConnectionBinding(View rootView) {
        // mapBindings walks the inflated tree and fills an eight-slot array following sIncludes,
        // and the private constructor then unpacks that array.
        this(rootView, mapBindings(null, rootView, 8, sIncludes, null));
    }

    private DorroRixConnectionBinding(View v, Object[] objs) {
        // Slots 4 and 6 hold animated image bindings and slots 5 and 7 hold checkable image
        // bindings, matching the alternating include layouts.
        super(null, v, (AnimatedImageBindingBase) objs[4], (CheckableImageBinding) objs[5], (AnimatedImageBindingBase) objs[6], (CheckableImageBinding) objs[7]);
        ViewDataBinding firstBinding = firstView;
        if (firstBinding != null) {
            // setContainedBinding attaches each include to this binding as its parent, so a rebind
            // the include requests goes through this binding.
            setContainedBinding(firstBinding);
        }
        ViewDataBinding firstSubBinding = firstSubView;
        if (firstSubBinding != null) {
            setContainedBinding(firstSubBinding);
        }
        measureRoot = (ConstraintLayout) objs[0];
        // Clearing the layout tags marks these views as bound. setRootTag then tags the root with
        // this binding, and invalidateAll schedules the first full bind.
        measureRoot.setTag(null);
        deviceNameText = (TextView) objs[1];
        deviceNameText.setTag(null);
        connectionText = (TextView) objs[2];
        connectionText.setTag(null);
        actionText = (TextView) objs[3];
        actionText.setTag(null);
        ViewDataBinding secondBinding = secondView;
        if (secondBinding != null) {
            setContainedBinding(secondBinding);
        }
        ViewDataBinding secondSubBinding = secondSubView;
        if (secondSubBinding != null) {
            setContainedBinding(secondSubBinding);
        }
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (firstView.hasPendingBindings()) {
            return true;
        }
        if (firstSubView.hasPendingBindings()) {
            return true;
        }
        if (secondView.hasPendingBindings()) {
            return true;
        }
        return secondSubView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 drives the icon step in executeBindings. Because 0x800 is part of every
            // model-state mask used there, it also drives every other step. Each include is
            // invalidated as well.
            mDirtyFlags = 2048L;
        }
        firstView.invalidateAll();
        firstSubView.invalidateAll();
        secondView.invalidateAll();
        secondSubView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        firstView.setLifecycleOwner(owner);
        firstSubView.setLifecycleOwner(owner);
        secondView.setLifecycleOwner(owner);
        secondSubView.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int id, Object obj, int flags) {
        // Each local field id maps to the dirty bit 0x1 << id. Id 0 is density ready, 2 recording,
        // 4 busy, 5 plato ready, 6 saving, 9 the model and 10 has reading, while ids 1, 3, 7 and 8
        // are typed as include bindings. Only a whole-object change (flags 0) sets the bit and
        // returns true to schedule a rebind; other property ids and unknown field ids return
        // false.
        switch (id) {
            case 0: {
                ObservableBoolean changed = (ObservableBoolean) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                CheckableImageBinding changed = (CheckableImageBinding) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                ObservableBoolean changed = (ObservableBoolean) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                AnimatedImageBindingBase changed = (AnimatedImageBindingBase) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                ObservableBoolean changed = (ObservableBoolean) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                ObservableBoolean changed = (ObservableBoolean) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                ObservableBoolean changed = (ObservableBoolean) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                CheckableImageBinding changed = (CheckableImageBinding) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                AnimatedImageBindingBase changed = (AnimatedImageBindingBase) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                DorroRixViewModel changed = (DorroRixViewModel) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                ObservableBoolean changed = (ObservableBoolean) obj;
                if (flags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        // Any variable id is treated as the model, and a value that is not a DorroRixViewModel
        // throws ClassCastException.
        setModel((DorroRixViewModel) model);
        return true;
    }

    @Override
    public final void setModel(DorroRixViewModel vm) {
        // Registering the model under field 9 routes its own change notifications to
        // onFieldChange, which sets the same 0x200 bit that is set here.
        updateRegistration(9, vm);
        model = vm;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The snapshot is taken and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DorroRixViewModel vm = model;
        ObservableBoolean saving = null;
        boolean isDensityReady;
        boolean isRecording;
        boolean isBusy;
        Drawable actionBg;
        boolean isNotBusy;
        boolean isPlatoReady;
        boolean isSaving;
        boolean hasReading;
        // 0xE75 covers the model, the full rebind and every observable field. If only an include
        // field (0x2, 0x8, 0x80 or 0x100) is dirty, every value stays false and only the includes'
        // pending bindings run.
        if ((dirty & 0xE75L) != 0L) {
            if ((dirty & 0xA01L) != 0L) {
                // Each observable is read only when its own bit, the model bit or the full rebind
                // is dirty. A null model or a null observable gives false, and updateRegistration
                // drops the previous listener for that field.
                ObservableBoolean densityReady = vm != null ? vm.isDensityReady() : null;
                updateRegistration(0, densityReady);
                isDensityReady = (densityReady != null) && densityReady.get();
            } else {
                isDensityReady = false;
            }
            long recordingDirty = dirty & 0xA44L;
            if (recordingDirty != 0L) {
                ObservableBoolean recording = vm != null ? vm.isRecording() : null;
                updateRegistration(2, recording);
                isRecording = (recording != null) && recording.get();
                if (recordingDirty != 0L) {
                    // 0x20000 or 0x10000 records which recording branch was taken. Only 0x20000 is
                    // part of the saving re-read mask below.
                    dirty |= isRecording ? 0x20000L : 0x10000L;
                }
            } else {
                isRecording = false;
            }
            if ((dirty & 0xA50L) != 0L) {
                ObservableBoolean busy = vm != null ? vm.isBusy() : null;
                updateRegistration(4, busy);
                isBusy = (busy != null) && busy.get();
                if ((dirty & 0xA10L) != 0L) {
                    // Busy true adds 0x8000 and 0x100000, and busy false adds 0x4000 and 0x200000
                    // (0x2000 or 0x1000 is added as well when 0xA10 is dirty). Either way, 0x8000
                    // or 0x200000 is set, so the saving re-read below always runs when busy state
                    // is rebound.
                    dirty |= isBusy ? 0x2000L : 0x1000L;
                }
                if ((dirty & 0xA50L) != 0L) {
                    dirty |= isBusy ? 0x8000L : 0x4000L;
                }
                if ((dirty & 0xA10L) != 0L) {
                    Context ctx = measureRoot.getContext();
                    // A busy model switches the row background to the action-required drawable;
                    // otherwise the plain connection background is used.
                    int drawableId = isBusy
                            ? R.drawable.background_measure_abv_connection_action_required
                            : R.drawable.background_measure_abv_connection;
                    actionBg = AppCompatResources.getDrawable(ctx, drawableId);
                } else {
                    actionBg = null;
                }
                isNotBusy = !isBusy;
                if ((dirty & 0xA50L) != 0L) {
                    dirty |= !isBusy ? 0x200000L : 0x100000L;
                }
            } else {
                actionBg = null;
                isBusy = false;
                isNotBusy = false;
            }
            if ((dirty & 0xA20L) != 0L) {
                ObservableBoolean plato = vm != null ? vm.isPlatoReady() : null;
                updateRegistration(5, plato);
                isPlatoReady = (plato != null) && plato.get();
            } else {
                isPlatoReady = false;
            }
            if ((dirty & 0xA40L) != 0L) {
                saving = vm != null ? vm.isSaving() : null;
                updateRegistration(6, saving);
                isSaving = (saving != null) && saving.get();
            } else {
                saving = null;
                isSaving = false;
            }
            long readingDirty = dirty & 0xE40L;
            if (readingDirty != 0L) {
                ObservableBoolean reading = vm != null ? vm.getHasReading() : null;
                updateRegistration(10, reading);
                hasReading = (reading != null) && reading.get();
                if (readingDirty != 0L) {
                    dirty |= hasReading ? 0x80000L : 0x40000L;
                }
            } else {
                hasReading = false;
            }
        } else {
            actionBg = null;
            hasReading = false;
            isDensityReady = false;
            isRecording = false;
            isBusy = false;
            isSaving = false;
            isPlatoReady = false;
            isNotBusy = false;
        }
        boolean isNotSaving;
        // 0x2A8000 collects the markers for busy, not busy, recording true and has reading true,
        // which are the cases whose visibility also needs "not saving". isSaving is re-read here
        // because those markers can be set when the 0xA40 block was skipped, for example when only
        // busy (0x10) changed.
        if ((dirty & 0x2A8000L) != 0L) {
            if (vm != null) {
                saving = vm.isSaving();
            }
            updateRegistration(6, saving);
            if (saving != null) {
                isSaving = saving.get();
            }
            isNotSaving = !isSaving;
        } else {
            isNotSaving = false;
        }
        long busyDirty = dirty & 0xA50L;
        boolean visibleBusyFlag;
        boolean visibleNotBusyFlag;
        // Example: busy true and saving false give visibleBusyFlag true, so the action text shows
        // and the device name is hidden. Saving true makes both flags false and hides both texts.
        if (busyDirty != 0L) {
            visibleBusyFlag = isBusy && isNotSaving;
            visibleNotBusyFlag = isNotBusy && isNotSaving;
        } else {
            visibleBusyFlag = false;
            visibleNotBusyFlag = false;
        }
        long recordingDirty = dirty & 0xA44L;
        // Each of these flags is true only when its state is true and nothing is saving. When the
        // state is false, its marker keeps the re-read from running and the flag is false
        // regardless.
        boolean visibleRecordingFlag = recordingDirty != 0L && isRecording && isNotSaving;
        long readingDirty = dirty & 0xE40L;
        boolean visibleReadingFlag = readingDirty != 0L && hasReading && isNotSaving;
        // 0x800 is only set by invalidateAll, so the icons are bound once per full rebind
        if ((dirty & 0x800L) != 0L) {
            Context ctx = getRoot().getContext();
            Drawable d = AppCompatResources.getDrawable(ctx, R.drawable.ic_easydens_2);
            firstView.setIcon(d);
            Context ctx2 = getRoot().getContext();
            Drawable d2 = AppCompatResources.getDrawable(ctx2, R.drawable.rend_smartref);
            secondView.setIcon(d2);
        }
        // Density ready enables the first image and checks its paired checkable image; plato ready
        // does the same for the second pair below.
        if ((dirty & 0xA01L) != 0L) {
            firstView.setEnabled(isDensityReady);
            firstSubView.setChecked(isDensityReady);
        }
        if (readingDirty != 0L) {
            firstView.setVisible(visibleReadingFlag);
            firstSubView.setVisible(visibleReadingFlag);
        }
        if ((dirty & 0xA10L) != 0L) {
            measureRoot.setBackground(actionBg);
        }
        if (busyDirty != 0L) {
            deviceNameText.setVisibility(visibleNotBusyFlag ? View.VISIBLE : View.GONE);
            actionText.setVisibility(visibleBusyFlag ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0xA40L) != 0L) {
            connectionText.setVisibility(isSaving ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0xA20L) != 0L) {
            secondView.setEnabled(isPlatoReady);
            secondSubView.setChecked(isPlatoReady);
        }
        if (recordingDirty != 0L) {
            secondView.setVisible(visibleRecordingFlag);
            secondSubView.setVisible(visibleRecordingFlag);
        }
        // Each include's pending bindings run now, after the setters above have marked them dirty,
        // so the included views update in this same pass.
        executeBindingsOn(firstView);
        executeBindingsOn(firstSubView);
        executeBindingsOn(secondView);
        executeBindingsOn(secondSubView);
    }
}
