package app.ui.devices

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.databinding.TabPagerBinding
import app.measurement.ui.DeviceGroupAdapter
import app.ui2.BaseFragment
import app.ui2.CurrentFragmentProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.MeasureTypeSelector
import com.jalrezo.masterapp.extensions.setupTabView
import util.CollectionUtils

abstract class MeasureRootHost : SettingsFlowAdapter<TabPagerBinding,DeviceGroupViewModel>(), CurrentFragmentProvider {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var adapter: DeviceGroupAdapter

    abstract fun createAdapter(context: Context, childFragmentManager: FragmentManager, lifecycle: Lifecycle):
            DeviceGroupAdapter

    override val layoutId: Int = R.layout.fragment_device_group_host

    private val tabSelectedListener by lazy {  MeasureTypeSelector(onTabSelected = { tab ->
        if(tab != null) binding.viewPager.currentItem = tab.position }) }

    override val viewModel: DeviceGroupViewModel by viewModels()

    override fun setupUI(view: View){
        adapter = createAdapter(requireContext(), childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.setTabsVisible(true)
        binding.viewPager.adapter = adapter
        // Tabs are only set up when there is more than one group; the initial selection reads the
        // stored measure type, blocking until it is available.
        if(adapter.groups.size > 1) binding.tabLayout.setupTabView(adapter.groups, binding.viewPager, CollectionUtils.firstBlocking(viewModel.dataStoreRepository.measureTypeFlow))
        // With a single group the tab bar is hidden entirely.
        binding.tabLayout.setVisibility(if(adapter.groups.size > 1) View.VISIBLE else View.GONE)
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun getCurrentFragment(): BaseFragment<*,*>? {
        // Returns null before setupUI has run, after the view is gone, or when there are no
        // groups.
        if (this::adapter.isInitialized && _binding != null && adapter.groups.size != 0) {
            _binding?.viewPager?.currentItem?.let { tabIndex ->
                return try {
                    // Looks the page up by the "f" plus position tag, the tag ViewPager2's
                    // FragmentStateAdapter gives its page fragments.
                    childFragmentManager.findFragmentByTag("f$tabIndex") as? BaseFragment<*,*>
                } catch (_: Throwable) {
                    null
                }
            }
        }; return null
    }

    override fun onDestroyView() {
        // Detaching the adapter and the tab listener before the view goes away keeps them from
        // holding the destroyed view.
        binding.viewPager.adapter = null
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        super.onDestroyView()
    }
}
