/*
 * Abstract binding holding a TabLayout and a ViewPager2, plus a nullable Boolean that subclasses
 * set through setTabsVisible. It reserves no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {

    // variables
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public Boolean mTabsVisible;

    // constructor
    public TabPagerBinding(DataBindingComponent bindingComponent,
                              View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTabsVisible(Boolean tabsVisible);
}
