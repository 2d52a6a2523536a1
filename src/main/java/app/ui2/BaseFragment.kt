/*
 * Base for fragments built on data binding. onCreateView inflates the layout from getLayoutId into
 * _binding, attaches getViewModel with the view lifecycle owner, and onViewCreated then calls
 * setupUI. onResume shows the popups that MainActivity keeps under viewName, and onPause and
 * onDestroyView hide them. onDestroyView also clears _binding, so binding is usable only while the
 * view exists. Popup helpers run on the activity's UI thread: a null view name marks a popup as
 * global, otherwise the popup is keyed by this fragment's viewName. The loading dialog is driven
 * through a ToggleViewModel shared at activity scope.
 */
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
import app.state2.BaseViewModel
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.hideKeyboard

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; null outside that window.
     */
    var _binding: V? = null

    abstract fun getLayoutId(): Int

    /**
     * Fully qualified class name, used as the key for this fragment's popups in MainActivity; it
     * is a var, so a subclass can pick another key.
     */
    var viewName = this::class.java.name
    private val logTag = this::class.java.simpleName

    open fun getLogTag(): String = logTag

    abstract fun getViewModel(): VM

    // Loading dialog view model shared with the host activity
    val sharedLoadingDialogViewModel: ToggleViewModel by activityViewModels()

    /**
     * The !! throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: V
        get() = _binding!!

    /**
     * Only changes visibility, so nothing is removed from popupsByView. Without a MainActivity
     * host, only the keyboard is hidden.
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

    /**
     * Needs _binding to be set first, so onCreateView calls it right after inflation.
     */
    fun onBindViewModel() {
        binding.lifecycleOwner = viewLifecycleOwner
        // No BR ids are generated; a binding takes its view model under any id.
        binding.setVariable(0, getViewModel())
    }

    /**
     * Null when detached or hosted by another activity, which turns every popup helper into a
     * no-op.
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
        // postValue lets this be called from a background thread; observers get the event on the
        // main thread.
        sharedLoadingDialogViewModel.hideLoadingEvent.postValue(true)
    }

    abstract fun setupUI(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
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

    override fun onPause() {
        // Popups are hidden before super.onPause runs.
        hide()
        super.onPause()
    }

    override fun onDestroyView() {
        hide()
        // The reference is dropped so the binding does not outlive the view; any later binding
        // access throws.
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
        // Passing null instead of viewName makes the popup global rather than tied to this
        // fragment.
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
            activity.runOnUiThread { activity.dismissPopups(null, text) }
        }
    }

    fun dismissPopup(text: String?) {
        val viewName = viewName
        mainActivity()?.let { activity ->
            activity.runOnUiThread { activity.dismissPopups(viewName, text) }
        }
    }

    fun dismissAllPopups() {

        val viewName = viewName
        // Unlike the other popup helpers, this call is not posted to the UI thread and runs on the
        // caller's thread.
        mainActivity()?.dismissPopupsExcept(viewName, emptyList())
    }

    fun runAfter(timeMs: Long, block: () -> Unit) {
        // The block runs in the fragment's lifecycleScope, whose jobs are cancelled when the
        // fragment is destroyed.
        lifecycleScope.launchAfter(timeMs, block)
    }

    override fun startActivity(intent: Intent) {
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached,
        // so the call is silently dropped instead.
        if (!isAdded) return
        super.startActivity(intent)
    }
}
