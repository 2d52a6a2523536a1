/*
 * Hosts a pager of device-group pages with a tab strip. A subclass builds the adapter, and setupUI
 * attaches it, shows tabs only when there are at least two groups, and makes a selected tab move
 * the pager. getCurrentFragment tells children which page is visible by looking up the child
 * fragment tagged f plus the pager index. The view model is built on the app component's settings
 * repository, which also supplies the first value of the devices tab flow for the tab setup.
 */
package app.ui.devices

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppComponent
import com.google.android.material.tabs.TabLayout
import com.jalrezo.masterapp.MasterApp
import androidx.lifecycle.Lifecycle
import app.databinding.TabPagerBinding
import app.measurement.ui.DeviceGroupAdapter
import app.ui2.BaseFragment
import app.ui2.CurrentFragmentProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.setupTabView
import flows.firstBlocking

abstract class MeasureRootHost : BaseFragment<TabPagerBinding,DeviceGroupViewModel>(), CurrentFragmentProvider {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var adapter: DeviceGroupAdapter

    abstract fun createAdapter(context: Context, childFragmentManager: FragmentManager, lifecycle: Lifecycle):
            DeviceGroupAdapter

    override fun getLayoutId(): Int = R.layout.fragment_device_group_host

    /**
     * One lazily built instance, so onDestroyView removes exactly the listener that setupUI added.
     */
    private val tabSelectedListener by lazy { object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) { if(tab != null) binding.viewPager.currentItem = tab.position }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    } }

    // Built from the app component's settings store (the view model has no binding of its own).
    @get:JvmName("deviceGroupViewModel")
    val viewModel: DeviceGroupViewModel by viewModels { viewModelFactory { initializer {
        DeviceGroupViewModel(((requireActivity().application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get())
    } } }
    override fun getViewModel(): DeviceGroupViewModel = viewModel

    override fun setupUI(view: View){
        adapter = createAdapter(requireContext(), childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.setTabsVisible(true)
        binding.viewPager.adapter = adapter
        // With a single group, no tab view is set up and the strip is hidden on the next line.
        if(adapter.groups.size > 1) binding.tabLayout.setupTabView(adapter.groups, binding.viewPager, viewModel.dataStoreRepository.devicesTabFlow.firstBlocking())
        binding.tabLayout.setVisibility(if(adapter.groups.size > 1) View.VISIBLE else View.GONE)
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun getCurrentFragment(): BaseFragment<*,*>? {
        // Returns null before setupUI has built the adapter, while no view binding exists, or when
        // there are no groups.
        if (this::adapter.isInitialized && _binding != null && adapter.groups.size != 0) {
            _binding?.viewPager?.currentItem?.let { tabIndex ->
                return try {
                    childFragmentManager.findFragmentByTag("f$tabIndex") as? BaseFragment<*,*>
                } catch (_: Throwable) {
                    null
                }
            }
        }; return null
    }

    override fun onDestroyView() {
        // Detaches the adapter and the tab listener while the binding is still in use, before
        // super.onDestroyView runs.
        binding.viewPager.adapter = null
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        super.onDestroyView()
    }
}
