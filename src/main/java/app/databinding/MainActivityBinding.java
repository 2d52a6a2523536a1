/*
 * Abstract binding that exposes the main screen's views as final fields: an included app-bar
 * binding, two frame layouts, the coordinator layout, the bottom navigation bar and the fragment
 * container. It declares no variables. The 1 passed to the superclass reserves one observable
 * local field slot for the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBinding extends ViewDataBinding {

    /**
     * This is the binding of the included app-bar layout, not a plain view.
     */
    public final AppBarViews includedLayout;
    public final FrameLayout contentFrame;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout toastFrame;
    public final BottomNavigationView bottomNav;
    public final FragmentContainerView navHostContainer;

    public MainActivityBinding(DataBindingComponent bindingComponent, View view, AppBarViews appBarViews, FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout2, BottomNavigationView bottomNavigationView, FragmentContainerView fragmentContainerView) {
        super(bindingComponent, view, 1);
        this.includedLayout = appBarViews;
        this.contentFrame = frameLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toastFrame = frameLayout2;
        this.bottomNav = bottomNavigationView;
        this.navHostContainer = fragmentContainerView;
    }
}
