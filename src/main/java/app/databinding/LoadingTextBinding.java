/*
 * Shows a title that follows a ToggleViewModel's refreshing LiveData, falling back to a loading
 * string when the value is empty. setViewModel registers the view model as local field 1. Each
 * executeBindings pass re-registers the current refreshing LiveData as local field 0. A change
 * reported by either one reaches onFieldChange, which sets a dirty bit so the next pass recomputes
 * the title.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.di.ToggleViewModel;
import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.R;

public final class LoadingTextBinding extends TitleBinding {


    // fields
    public long mDirtyFlags;

    // constructor
    public LoadingTextBinding(DataBindingComponent bindingComponent,
                              View root, TextView titleText) {
        // mDirtyFlags starts at 0 and the constructor does not invalidate, so nothing is pending
        // until setViewModel, invalidateAll or a registered change sets a bit.
        super(bindingComponent, root, titleText);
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
            // 0x4 is the full-invalidation bit, next to 0x1 for the refreshing LiveData and 0x2
            // for the view model. The 0x7 mask in executeBindings reacts to any of the three.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId matches the index given to updateLiveDataRegistration (0) and
        // updateRegistration (1). Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :

                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData) object, fieldId);

            case 1 :

                return onChangeViewModel((ToggleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData ViewModelRefreshing, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ToggleViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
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
        ToggleViewModel viewModel = mViewModel;
        boolean viewModelRefreshingGetValueIsEmpty = false;
        java.lang.String titleTextValue = null;
        java.lang.String viewModelRefreshingGetValue;

        if ((dirtyFlags & 0x7L) != 0) {

                androidx.lifecycle.LiveData viewModelRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }

                // observe viewModel.refreshing as local field 0
                updateLiveDataRegistration(0, viewModelRefreshing);

                // Registering before reading means the LiveData the view model holds now is the
                // one observed, or null when there is no view model. getValue is cast to String,
                // so the LiveData must hold a String or null.
                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.getValue()
                    viewModelRefreshingGetValue = (java.lang.String) viewModelRefreshing.getValue();
                }
                else {
                    viewModelRefreshingGetValue = null;
                }


                // read TextUtils.isEmpty(viewModel.refreshing.getValue())
                viewModelRefreshingGetValueIsEmpty = TextUtils.isEmpty(viewModelRefreshingGetValue);
                // 0x10 and 0x8 record locally which side of the empty test was taken.
                if(viewModelRefreshingGetValueIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        else {
            viewModelRefreshingGetValue = null;
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {

            // TextUtils.isEmpty is true for both null and "", so either one shows
            // R.string.loading_view_text. A value such as "Syncing" is shown as is.
            titleTextValue = viewModelRefreshingGetValueIsEmpty ? titleText.getResources().getString(R.string.loading_view_text) : viewModelRefreshingGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.titleText.setText(titleTextValue);
        }
    }



    @Override
    public final void setViewModel(ToggleViewModel ViewModel) {
        // Registering as local field 1 before storing the model makes its later changes reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variableObject) {
        // variableId is ignored. The value is cast to ToggleViewModel, so a BaseViewModel of
        // another type throws ClassCastException.
        BaseViewModel variable = (BaseViewModel) variableObject;
        setViewModel((ToggleViewModel) variable);
        return true;
    }
}
