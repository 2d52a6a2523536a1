package app.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.coroutines.launchAfter
import app.di.AddItemTask
import app.di.ToggleViewModel
import app.measurement.PopupInfo
import app.settings.error.ErrorInfo
import app.state2.BaseViewModel
import app.dispatch.SwitchRunnable
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.extensions.hideKeyboard

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var _binding: V? = null

    abstract fun getLayoutId(): Int

    var viewName = this::class.java.name
    private val logTag = this::class.java.simpleName

    open fun getLogTag(): String = logTag

    abstract fun getViewModel(): VM

    // Loading dialog view model shared with the host activity
    val sharedLoadingDialogViewModel: ToggleViewModel by activityViewModels()

    /**
     * Throws NullPointerException outside the view lifecycle, when _binding is null.
     */
    val binding: V
        get() = _binding!!

    /**
     * Hides, rather than removes, the popups registered under this fragment's view name, so show
     * can bring them back on resume.
     */
    open fun hide() {
        hideKeyboard()
        val activity = mainActivity()
        if (activity != null) {
            val viewName = viewName
            activity.popupsByView[viewName]?.forEach { popup ->
                popup.root.visibility = View.GONE
            }
        }
    }

    open fun show() {
        mainActivity()?.showPopups(viewName)
    }

    /**
     * Called on back pressed; returns false by default.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    fun onBindViewModel() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.o(getViewModel())
    }

    /**
     * Returns null when detached or hosted by another activity type; every popup helper then does
     * nothing.
     */
    fun mainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    fun getBaseActivity(): BaseActivity? {
        return activity as? BaseActivity
    }

    fun currentTitle(): String? {
        return findNavController().currentDestination?.label?.toString()
    }

    /**
     * Hide the loading dialog globally
     */
    fun hideLoading() {
        sharedLoadingDialogViewModel.hideLoadingEvent.postValue(true)
    }

    abstract fun setupUI(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view.
        _binding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        )
        onBindViewModel()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI(view)
    }

    override fun onResume() {
        super.onResume()
        show()
    }

    /**
     * Popups are hidden before the superclass pause.
     */
    override fun onPause() {
        hide()
        super.onPause()
    }

    override fun onDestroyView() {
        hide()
        // Cleared after hide and before the superclass call, so the binding is not kept past the
        // view.
        _binding = null

        super.onDestroyView()
    }

    /**
     * Add global popup information
     * @param text Information message to be displayed [String]
     * @param isSticky Optional sticky extra for [Boolean]
     */
    fun addGlobalPopup(
        text: String,
        isSticky: Boolean = false,
        actionTitle: String? = null,
        action: (() -> Unit)? = null
    ) {
        mainActivity()?.let { activity ->
            activity.runOnUiThread(AddItemTask(null, activity, text, isSticky, action, actionTitle))
        }
    }

    fun addPopup(
        text: String,
        isSticky: Boolean = false,
        actionTitle: String? = null,
        action: (() -> Unit)? = null
    ) {
        val viewName = viewName
        mainActivity()?.let { activity ->
            activity.runOnUiThread(AddItemTask(viewName, activity, text, isSticky, action, actionTitle))
        }
    }

    fun dismissGlobalPopup(text: String) {
        mainActivity()?.let { activity ->
            activity.runOnUiThread(SwitchRunnable(null, activity, text, 4))
        }
    }

    fun dismissPopup(text: String?) {
        val viewName = viewName
        mainActivity()?.let { activity ->
            activity.runOnUiThread(SwitchRunnable(viewName, activity, text, 4))
        }
    }

    fun dismissAllPopups() {

        val viewName = viewName
        mainActivity()?.dismissPopupsExcept(viewName, emptyList())
    }

    fun handleDeviceErrors(
        smartRef1: SmartRefDevice,
        errors: List<ErrorInfo>
    ) {
        // Without a context strings cannot be resolved, so every popup of this view is dismissed
        // with no exceptions.
        if (context == null) {
            val viewName = viewName
            mainActivity()?.dismissPopupsExcept(viewName, emptyList())
        } else {
            // Messages of the pending command state plus the new errors are kept; null entries and
            // null messages are dropped.
            val hideErrors = smartRef1.pendingCommandState.value + errors
            val hardwarePopups = hideErrors.mapNotNull { errorInfo ->
                errorInfo?.message
            }
            val popups =
                undismissableErrors.let { errorIds -> errorIds.map { errorResourceId -> getString(errorResourceId) } } + hardwarePopups

            mainActivity()?.dismissPopupsExcept(viewName, popups)
        }

        // Each error adds a sticky popup whose learn-more action opens the info sheet.
        if (context != null) {
            for (errorInfo in errors) {
                var title = getString(R.string.error)
                var description: String? = errorInfo.message
                var iconId: Int? = null
                var url: String =
                    DeviceType.SMARTREF1.valuesOutOfRangeUrlString

                if (errorInfo is SmartRefConstants.Error) {
                    val popupInfo: PopupInfo = errorInfo.popupInfo
                    title = getString(popupInfo.titleId)
                    description = getString(popupInfo.descriptionId)
                    val imageId = popupInfo.imageId
                    val learnMore = popupInfo.learnMoreUrl
                    // The image id is passed in the error-code slot, so a non-null image selects
                    // the custom sheet.
                    if (imageId != null) iconId = imageId
                    if (learnMore != null) url = learnMore
                    url = "https://support.example/hc/en-us/articles/5919545347356"
                }

                addPopup(
                    errorInfo.message, true,
                    getString(R.string.learn_more),
                    PopupActionLambda(this, iconId, title, description, url, 1)
                )
            }
        }
    }

    fun handleDeviceWarnings(
        smartRef1: SmartRefDevice,
        warnings: List<ErrorInfo>
    ) {
        if (context == null) {
            val viewName = viewName
            mainActivity()?.dismissPopupsExcept(viewName, emptyList())
        } else {
            // Same as for errors, but the kept set comes from the last measurement state.
            val hideWarnings = smartRef1.lastMeasurementState.value + warnings
            val hardwarePopups = hideWarnings.mapNotNull { warning ->
                warning?.message
            }
            val popups =
                undismissableErrors.let { errorIds -> errorIds.map { errorResourceId -> getString(errorResourceId) } } + hardwarePopups

            mainActivity()?.dismissPopupsExcept(viewName, popups)
        }

        if (context != null) {
            for (warningInfo in warnings) {
                var title = getString(R.string.trigger_warning)
                var description: String? = warningInfo.message
                var iconId: Int? = null
                var message = warningInfo.message
                var url: String = DeviceType.SMARTREF1.valuesOutOfRangeUrlString
                if (warningInfo is SmartRefConstants.Warning) {
                    val popupInfo: PopupInfo = warningInfo.popupInfo
                    val popupMessageId = popupInfo.popupMessageId
                    title = getString(popupInfo.titleId)
                    description = getString(popupInfo.descriptionId)
                    iconId = popupInfo.imageId
                    // A dedicated popup message replaces the warning's own message when present.
                    if (popupMessageId != null) message = getString(popupMessageId)
                    val learnMore: String? = popupInfo.learnMoreUrl
                    url = learnMore ?: url
                }

                addPopup(
                    message, true,
                    getString(R.string.learn_more),
                    PopupActionLambda(this, iconId, title, description, url, 0)
                )
            }
        }
    }

    fun runAfter(timeMs: Long, block: () -> Unit) {
        // Runs on the lifecycle scope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launchAfter(timeMs, block)
    }

    override fun startActivity(intent: Intent) {
        // Ignored when the fragment is not attached.
        if (!isAdded) return
        super.startActivity(intent)
    }

    companion object {
        /**
         * String resource ids; resolved to text each time devices report errors or warnings.
         */
        private val undismissableErrors: List<Int> = listOf(
            R.string.home_values_out_of_range,
            R.string.home_temperature_out_of_range,
            R.string.abv_value_not_valid,
            R.string.monthly_limit_of_free_measurements_reached
        )
    }
}
