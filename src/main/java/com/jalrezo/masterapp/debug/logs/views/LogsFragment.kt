/*
 * Shows log entries in a recycler list and offers an options menu that deletes or shares them.
 * setupUI registers the menu provider against the view lifecycle, builds the adapter, and observes
 * the view model's state, which refreshes the list and the share item's enabled flag on each
 * emission. The menu captured in onPrepareMenu is shared between the provider and that observer,
 * and onDestroyView drops it so no menu outlives its view.
 */
package com.jalrezo.masterapp.debug.logs.views

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.jalrezo.masterapp.R
import databinding.FragmentLogsBinding
import fragment.BindingFragment
import logsadapter.LogsAdapter
import logsadapter.LogsAdapterCallback
import logsviewmodel.LogsViewModel
import viewmodel.BaseViewModel

class LogsFragment : BindingFragment<FragmentLogsBinding, LogsViewModel>() {

    override val layoutId: Int = R.layout.fragment_logs

    val viewModelDelegate: Lazy<LogsViewModel> = viewModels()

    lateinit var recyclerViewAdapter: LogsAdapter

    override val viewModel: BaseViewModel
        get() = viewModelDelegate.value

    /**
     * Stays null until onPrepareMenu runs; the observer uses safe calls, so an emission that
     * arrives before the menu exists only updates the list.
     */
    var menu: Menu? = null

    val menuProvider = object : MenuProvider {
        override fun onPrepareMenu(menuLocal: Menu) {
            super.onPrepareMenu(menuLocal)
            this@LogsFragment.menu = menuLocal
            // Share is enabled only when the view model reports content; the state observer
            // applies the same rule later, so both paths stay in step.
            menuLocal.findItem(R.id.action_logs_share)?.isEnabled = viewModelDelegate.value.hasContent
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.logs_menu, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returning false for unknown items lets other menu providers or the activity handle
            // them.
            return when (menuItem.itemId) {
                R.id.action_logs_delete -> {
                    viewModelDelegate.value.clearLogs()
                    true
                }

                R.id.action_logs_share -> {
                    viewModelDelegate.value.sendLogs(requireContext())
                    true
                }

                else -> false
            }
        }
    }

    override fun onDestroyView() {
        menu = null
        super.onDestroyView()
    }

    override fun setupUI(view: View) {
        // Bound to RESUMED, so the menu items appear only while this view is resumed and are
        // removed when its lifecycle drops below that state.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        recyclerViewAdapter = LogsAdapter(
            requireContext(),
            LogsAdapterCallback(0),
            null, NO_FLAGS
        )

        binding.recyclerView.adapter = recyclerViewAdapter

        viewModelDelegate.value.state.observe(viewLifecycleOwner) { content ->
            recyclerViewAdapter.update(content.list)
            menu?.findItem(R.id.action_logs_share)?.isEnabled = viewModelDelegate.value.hasContent
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
