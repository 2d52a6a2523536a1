package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import binding.BindingComponent;
import binding.BindingUtils;

/**
 * Holds tabs and pager; setTabsVisible is implemented by a subclass.
 */
public abstract class TabPagerBinding extends BindingUtils {

    // variables
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public Boolean mTabsVisible;

    // constructor
    public TabPagerBinding(BindingComponent bindingComponent,
                              View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTabsVisible(Boolean tabsVisible);
}
