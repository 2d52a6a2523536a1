/*
 * Binds a DorroRixViewModel to a result detail row. The device name text shows the selected ABV
 * calculation method and is visible only on a first run when temperature and refraction are both
 * ready; the status text shows the ABV text. Each observable a pass reads is registered as a local
 * field, and onFieldChange turns its change into a dirty bit. executeBindings uses masks to
 * recompute only the outputs whose inputs changed, adding derived bits that gate reading the next
 * observable in the chain.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dorrorix.DorroRixViewModel;
import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

public final class ResultDetailBinding extends ConnectionItemBindingBase {

    /**
     * Ids of views without binding expressions, assigned to slots 4 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Input bits: 0x1 isRefractReady, 0x2 selected method, 0x4 isTemperatureReady, 0x8 abvText,
     * 0x10 the view model, 0x20 view model fieldId 39, 0x40 full invalidation. It starts at 0, so
     * nothing is pending until one of these bits is set.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.detailResultHolder, 4);
        sViewsWithIds.put(R.id.measureValueContainer, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.beerButton, 7);
    }

    public ResultDetailBinding(View view, LinearLayout layout, TextView firstTextView, TextView secondTextView,
            ConstraintLayout container, ImageButton beerButton, DataBindingComponent bindingComponent) {
        super(view, layout, firstTextView, secondTextView, container, beerButton, bindingComponent);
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
            // 64 is 0x40, which every output mask includes, so a full invalidation recomputes and
            // writes every output and also sets the row alpha.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Case numbers match the indices passed to updateRegistration in executeBindings and
        // setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefractReady((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedMethod((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsTemperatureReady((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAbvText((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModel((DorroRixViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefractReady(ObservableBoolean ViewModelIsRefractReady, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMethod(ObservableField ViewModelSelectedMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTemperatureReady(ObservableBoolean ViewModelIsTemperatureReady, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAbvText(ObservableField ViewModelAbvText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DorroRixViewModel ViewModel, int fieldId) {
        // fieldId 0 is a general change of the view model. fieldId 39 sets its own bit 0x20, which
        // among the output masks only the visibility mask 0x75 includes.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are taken and cleared under the lock; bits set by a change during this pass start
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedMethodLocalizedTitleViewModelSelectedMethodB = null;
        DorroRixViewModel viewModel = this.viewModel;
        boolean viewModelIsFirstRun = false;
        boolean useTwoDecimals1 = false;
        java.lang.String viewModelAbvTextB = null;

        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x75 groups the visibility inputs: invalidation, view model, fieldId 39,
                // temperature and refraction. The derived bit 0x100 (first run) or 0x80 (not first
                // run) decides whether isTemperatureReady is read below.
                if ((dirtyFlags & 0x75L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFirstRun
                            viewModelIsFirstRun = viewModel.isFirstRun();
                        }
                        if(viewModelIsFirstRun) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }

                // 0x52 means invalidation, a view model change or a method change. Registering
                // local field 1 here tracks the view model's current ObservableField, or null when
                // there is no view model.
                if ((dirtyFlags & 0x52L) != 0) {

                        ObservableField viewModelSelectedMethod1 = null;
                        if (viewModel != null) {
                            // read viewModel.selectedMethod
                            viewModelSelectedMethod1 = viewModel.getCalculationMethod();
                        }
                        updateRegistration(1, viewModelSelectedMethod1);

                        ABVCalculationMethod viewModelSelectedMethod = null;
                        if (viewModelSelectedMethod1 != null) {
                            // read viewModel.selectedMethod.value
                            viewModelSelectedMethod = (ABVCalculationMethod) viewModelSelectedMethod1.get();
                        }

                        java.lang.String viewModelSelectedMethodLocalizedTitle = null;
                        if (viewModelSelectedMethod != null) {
                            // read viewModel.selectedMethod.value.localizedTitle(getRoot().getContext())
                            viewModelSelectedMethodLocalizedTitle = viewModelSelectedMethod.localizedTitle(getRoot().getContext());
                        }

                        // The localized method title is inserted into the for_beer_style_format
                        // string; with no view model or no selected method, the argument is null.
                        viewModelSelectedMethodLocalizedTitleViewModelSelectedMethodB = deviceNameText.getResources().getString(R.string.for_beer_style_format, viewModelSelectedMethodLocalizedTitle);
                }
                // 0x58 means invalidation, a view model change or an abvText change.
                if ((dirtyFlags & 0x58L) != 0) {

                        ObservableField viewModelAbvText = null;
                        if (viewModel != null) {
                            // read viewModel.abvText
                            viewModelAbvText = viewModel.getAbvText();
                            // read viewModel.useTwoDecimals
                            useTwoDecimals1 = viewModel.getUseTwoDecimals();
                        }
                        updateRegistration(3, viewModelAbvText);

                        if (viewModelAbvText != null) {
                            // read viewModel.abvText.value
                            viewModelAbvTextB = (java.lang.String) viewModelAbvText.get();
                        }
                }
        }

        boolean viewModelIsTemperatureReadyGetBoolean = false;
        // isTemperatureReady is read and registered only when this pass found a first run.
        // Otherwise local field 2 keeps its earlier registration and the flag stays false.
        if ((dirtyFlags & 0x100L) != 0) {

                ObservableBoolean viewModelIsTemperatureReady = null;
                if (viewModel != null) {
                    // read viewModel.isTemperatureReady
                    viewModelIsTemperatureReady = viewModel.isTemperatureReady();
                }
                updateRegistration(2, viewModelIsTemperatureReady);

                if (viewModelIsTemperatureReady != null) {
                    // read viewModel.isTemperatureReady.value
                    viewModelIsTemperatureReadyGetBoolean = viewModelIsTemperatureReady.get();
                }
        }

        // Reduces to firstRun && temperatureReady. The result picks derived bit 0x400, which leads
        // to reading refraction, or 0x200.
        if ((dirtyFlags & 0x75L) != 0) {

                // read (viewModel.isFirstRun) ? (viewModelIsTemperatureReadyGetBoolean) : (false)
                if (!viewModelIsFirstRun) {
                    viewModelIsTemperatureReadyGetBoolean = false;
                }
                if (viewModelIsTemperatureReadyGetBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        else {
            viewModelIsTemperatureReadyGetBoolean = false;
        }

        boolean viewModelIsRefractReadyGetBoolean = false;
        // isRefractReady is read and registered as local field 0 only when first run and
        // temperature are both true.
        if ((dirtyFlags & 0x400L) != 0) {

                ObservableBoolean viewModelIsRefractReady = null;
                if (viewModel != null) {
                    // read viewModel.isRefractReady
                    viewModelIsRefractReady = viewModel.isRefractReady();
                }
                updateRegistration(0, viewModelIsRefractReady);

                if (viewModelIsRefractReady != null) {
                    // read viewModel.isRefractReady.value
                    viewModelIsRefractReadyGetBoolean = viewModelIsRefractReady.get();
                }
        }
        // && binds tighter than ?:, so this is (visibility bits set && firstRun &&
        // temperatureReady) ? refractReady : false. Example: first run true, temperature true,
        // refraction false gives false, and the view is set to GONE.
        boolean deviceNameVisible = (dirtyFlags & 0x75L) != 0 && viewModelIsTemperatureReadyGetBoolean ? viewModelIsRefractReadyGetBoolean : false;
        // batch finished

        if ((dirtyFlags & 0x52L) != 0) {

            this.deviceNameText.setText(viewModelSelectedMethodLocalizedTitleViewModelSelectedMethodB);
        }
        if ((dirtyFlags & 0x75L) != 0) {

            this.deviceNameText.setVisibility(deviceNameVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.statusText.setText(viewModelAbvTextB);
        }
        // Within mDirtyFlags, bit 0x40 is set only by invalidateAll, so the 0.6 alpha is applied
        // on a full invalidation and not on later data changes.
        if ((dirtyFlags & 0x40L) != 0 && android.os.Build.VERSION.SDK_INT >= 11) {

                this.actionRow.setAlpha(0.6f);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is ignored, and the value is cast to DorroRixViewModel.
        setViewModel((DorroRixViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(DorroRixViewModel ViewModel) {
        // Registering as local field 4 before storing routes later view model changes to
        // onChangeViewModel. Bit 0x10 is in 0x75, 0x52 and 0x58, so every data output is
        // recomputed.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

}
