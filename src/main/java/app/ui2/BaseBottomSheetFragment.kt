/*
 * Builds a data-bound bottom sheet whose dialog is an EdgeToEdgeBottomSheetDialog. onCreateView
 * inflates the layout from getLayoutId, gives it the view lifecycle owner and puts getViewModel
 * into variable 0; onViewCreated then registers a back callback and calls onViewReady. Once the
 * dialog is attached to its window it calls back applyWindowInsets, onBottomSheetAttached and
 * configureBehavior, which subclasses may override. Cancelability comes only from
 * isCancelableByDefault and is applied to both the fragment and the dialog. The binding is set
 * only between onCreateView and onDestroyView.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding as BindingUtils
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di.ToggleViewModel
import androidx.navigation.fragment.findNavController
import androidx.activity.addCallback
import app.state2.BaseViewModel
import androidx.core.view.ViewCompat

abstract class BaseBottomSheetFragment<V : BindingUtils, VM : BaseViewModel> : BottomSheetDialogFragment() {
    var binding: BindingUtils? = null
    val cancelable: Boolean = true

    /**
     * Returns cancelable, which is always true; override it to make a sheet non-cancelable, which
     * also locks dragging in configureBehavior.
     */
    open fun isCancelableByDefault(): Boolean = cancelable

    // The hosting activity, if it is the MainActivity
    fun mainActivity(): MainActivity? = activity as? MainActivity

    // Shared with the hosting activity
    protected val activityViewModel: ToggleViewModel by activityViewModels()

    abstract fun getLayoutId(): Int
    abstract fun getViewModel(): VM
    abstract fun onViewReady()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog does not exist yet here, so onCreateDialog sets the same flag again on the
        // dialog itself, along with touches outside it.
        setCancelable(isCancelableByDefault())
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return EdgeToEdgeBottomSheetDialog(
            fragment = this, context = requireContext(), theme = R.style.Theme_MasterApp_EdgeToEdgeDialog
        ).apply {
            setCancelable(isCancelableByDefault())
            setCanceledOnTouchOutside(isCancelableByDefault())
        }
    }

    open fun applyWindowInsets(view: View) {
        // The dialog window draws behind the system bars, so top and bottom padding become the bar
        // insets while left and right padding are kept; for example, a 24px status bar and 48px
        // navigation bar give padding 24 and 48.
        ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            target.setPadding(target.paddingLeft, /*top*/systemBars.top, target.paddingRight, /*bottom*/systemBars.bottom)
            insets
        }
    }

    // Hook for subclasses once the bottom sheet view is attached
    open fun onBottomSheetAttached(bottomSheet: View) {
    }

    // Override this method for custom back press handling
    open fun onBackPressed() {
        navigateBack()
    }

    fun navigateBack() {
        hideKeyboard()
        findNavController().navigateUp()
    }

    open fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet instead of
        // stopping at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true

        // A sheet that cannot be cancelled can neither be dragged nor hidden.
        if (!isCancelableByDefault()) {
            behavior.isDraggable = false
            behavior.isHideable = false
        }
    }

    fun showMessage(msg: String) {
        // Does nothing when the host is not MainActivity; runOnUiThread lets callers on other
        // threads show the toast.
        mainActivity()?.let { activity ->
            activity.runOnUiThread { android.widget.Toast.makeText(activity, msg, android.widget.Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = getLayoutId()
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The view lifecycle owner stops LiveData updates at onDestroyView, before binding is
        // cleared.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        binding!!.setVariable(0, getViewModel())
        return binding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handle back presses while the dialog is shown
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // isCancelable is read at press time; the callback stays enabled, so a non-cancelable
            // sheet swallows the back press.
            if (isCancelable) onBackPressed()
        }
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
