/*
 * Base for bottom-sheet dialogs built on a data-binding layout. onCreateView inflates layoutId
 * without attaching it, ties the binding to the view's lifecycle and hands it the view model.
 * onViewCreated then runs applyInsets and setupViews in that order, so both can already use
 * binding.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.state2.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of a bottom-sheet dialog on a data-binding layout: inflates [layoutId] into [binding] (its
 * view model bound), applies the insets and lets the subclass set up its views.
 */
abstract class ViewBindingDialogFragment<V : ViewDataBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {
    abstract val viewModel: VM
    abstract val layoutId: Int
    /**
     * Set only in onCreateView; reading it before then throws.
     */
    lateinit var binding: V

    open fun applyInsets(view: View) {}
    abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The view's lifecycle, not the fragment's, so live bindings stop observing when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(0, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets(view)
        setupViews()
    }
}
