package com.jalrezo.masterapp;

import app.dispatch.ClickHandler;

import app.databinding.AppBarViews;
import app.databinding.AnimatedImageBinding;
import app.databinding.ActionBarComposeBinding;
import app.databinding.AppIconBinding;
import app.databinding.ComposeOnlyBinding;
import app.databinding.CustomParameterBinding;
import app.databinding.DeviceInfoCardBinding;
import app.databinding.DialogBindingImpl;
import app.databinding.EmojiIconBinding;
import app.databinding.EmojiItemBinding;
import app.databinding.FormSelectionBinding;
import app.databinding.FourTextBinding;
import app.databinding.IconStatusBinding;
import app.databinding.IconStatusBindingImpl;
import app.databinding.ItemNameBinding;
import app.databinding.ListBinding;
import app.databinding.ListContainerBinding;
import app.databinding.LoadingTextBinding;
import app.databinding.LearnMoreCardBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.DorroRixBinding;
import app.databinding.DorroRixConnectionBinding;
import app.databinding.MeasureResultSheetBinding;
import app.databinding.MeasureUnitBubbleBindingImpl;
import app.databinding.MeasurementBindingImpl;
import app.databinding.MeasurementLineBinding2;
import app.databinding.MeasurementResultBinding;
import app.databinding.OptionItemBindingImpl;
import app.databinding.PaywallBinding;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.ProjectItemBindingImpl;
import app.databinding.ProjectsPopupBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ResultBindingBase;
import app.databinding.ResultDetailBinding;
import app.databinding.ResultSummaryBinding;
import app.databinding.SortHeaderBinding;
import app.databinding.TabPagerBinding2;
import app.databinding.TextViewBindingImpl;
import app.databinding.ToggleImageTextBinding;
import app.databinding.ToolResultBinding;
import app.databinding.ToolResultBindingBase;
import app.databinding.ToolbarBinding;
import app.databinding.TopNavBannerBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.TwoLineTextBinding;
import app.databinding.UnitSelectionSheetBindingImpl;
import app.databinding.ValueUnitBindingImpl;
import app.databinding.BottomSheetFormBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrezo.masterapp.customviews.customsection.CustomFormElementDivider;
import com.jalrezo.masterapp.customviews.textviews.KeyboardEditText;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import hb.ViewLookup;

import java.util.ArrayList;
import java.util.List;

import t2.ViewDataBinding;

public class DataBinderMapperImpl extends t2.DataBinderMapper {
  /**
   * Local layout numbers start at 1 because 0 is what SparseIntArray.get returns for an unknown
   * layout, and the lookup treats 0 as "not ours". New entries need a fresh value above 0 and a
   * matching put in the static block.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ACTIVITYSPLASH = 2;
  private static final int LAYOUT_CUSTOMVIEWTOAST = 3;
  private static final int LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG = 4;
  private static final int LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW = 5;
  private static final int LAYOUT_FRAGMENTCOMPOSEVIEW = 6;
  private static final int LAYOUT_FRAGMENTDEVICEGROUPHOST = 7;
  private static final int LAYOUT_FRAGMENTINFOBOTTOMSHEET = 8;
  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 9;
  private static final int LAYOUT_FRAGMENTMEASUREABV = 10;
  private static final int LAYOUT_FRAGMENTMEASUREMENT = 11;
  private static final int LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG = 12;
  private static final int LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT = 13;
  private static final int LAYOUT_FRAGMENTONBOARDINGABV = 14;
  private static final int LAYOUT_FRAGMENTONBOARDINGABVSTEP = 15;
  private static final int LAYOUT_FRAGMENTSWIPEABLEINFOCARDS = 16;
  private static final int LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT = 17;
  private static final int LAYOUT_FRAGMENTTOOLSRESULT = 18;
  private static final int LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW = 19;
  private static final int LAYOUT_ITEMSWIPEABLEINFOCARD = 20;
  private static final int LAYOUT_LAYOUTBADGEVIEW = 21;
  private static final int LAYOUT_LAYOUTFORMSELECTION = 22;
  private static final int LAYOUT_LAYOUTFORMSELECTIONITEM = 23;
  private static final int LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW = 24;
  private static final int LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW = 25;
  private static final int LAYOUT_LAYOUTLOADINGINDICATOR = 26;
  private static final int LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION = 27;
  private static final int LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM = 28;
  private static final int LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM = 29;
  private static final int LAYOUT_LAYOUTMEASUREABVMEASURERESULT = 30;
  private static final int LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM = 31;
  private static final int LAYOUT_LAYOUTMEASUREABVSTART = 32;
  private static final int LAYOUT_LAYOUTMEASURERESULTFEEDBACK = 33;
  private static final int LAYOUT_LAYOUTMEASUREUNITBUBBLE = 34;
  private static final int LAYOUT_LAYOUTMEASUREMENTRESULTVIEW = 35;
  private static final int LAYOUT_LAYOUTMEASUREMENTSTARTVIEW = 36;
  private static final int LAYOUT_LAYOUTPROJECTSTYLE = 37;
  private static final int LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW = 38;
  private static final int LAYOUT_LAYOUTSWIPEUPRESULTVIEW = 39;
  private static final int LAYOUT_LAYOUTUNITPICKER = 40;

  /**
   * The capacity of 40 matches the number of LAYOUT_ constants, so the static block fills the
   * array without growing it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(40);

  static {
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.custom_view_toast, LAYOUT_CUSTOMVIEWTOAST);
    layoutIds.put(R.layout.fragment_abv_calculation_method_dialog, LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG);
    layoutIds.put(R.layout.fragment_bottomsheet_compose_view, LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW);
    layoutIds.put(R.layout.fragment_compose_view, LAYOUT_FRAGMENTCOMPOSEVIEW);
    layoutIds.put(R.layout.fragment_device_group_host, LAYOUT_FRAGMENTDEVICEGROUPHOST);
    layoutIds.put(R.layout.fragment_info_bottom_sheet, LAYOUT_FRAGMENTINFOBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_loading_dialog, LAYOUT_FRAGMENTLOADINGDIALOG);
    layoutIds.put(R.layout.fragment_measure_abv, LAYOUT_FRAGMENTMEASUREABV);
    layoutIds.put(R.layout.fragment_measurement, LAYOUT_FRAGMENTMEASUREMENT);
    layoutIds.put(R.layout.fragment_measurement_unit_dialog, LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG);
    layoutIds.put(R.layout.fragment_navigable_dialog_host_fragment, LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT);
    layoutIds.put(R.layout.fragment_onboarding_abv, LAYOUT_FRAGMENTONBOARDINGABV);
    layoutIds.put(R.layout.fragment_onboarding_abv_step, LAYOUT_FRAGMENTONBOARDINGABVSTEP);
    layoutIds.put(R.layout.fragment_swipeable_info_cards, LAYOUT_FRAGMENTSWIPEABLEINFOCARDS);
    layoutIds.put(R.layout.fragment_temperature_coefficient, LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT);
    layoutIds.put(R.layout.fragment_tools_result, LAYOUT_FRAGMENTTOOLSRESULT);
    layoutIds.put(R.layout.item_projects_list_view_popupwindow, LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW);
    layoutIds.put(R.layout.item_swipeable_info_card, LAYOUT_ITEMSWIPEABLEINFOCARD);
    layoutIds.put(R.layout.layout_badge_view, LAYOUT_LAYOUTBADGEVIEW);
    layoutIds.put(R.layout.layout_form_selection, LAYOUT_LAYOUTFORMSELECTION);
    layoutIds.put(R.layout.layout_form_selection_item, LAYOUT_LAYOUTFORMSELECTIONITEM);
    layoutIds.put(R.layout.layout_list_view_popupwindow, LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW);
    layoutIds.put(R.layout.layout_list_view_sorting_popupwindow, LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW);
    layoutIds.put(R.layout.layout_loading_indicator, LAYOUT_LAYOUTLOADINGINDICATOR);
    layoutIds.put(R.layout.layout_measure_abv_devices_connection, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION);
    layoutIds.put(R.layout.layout_measure_abv_devices_connection_action_item, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM);
    layoutIds.put(R.layout.layout_measure_abv_devices_connection_item, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM);
    layoutIds.put(R.layout.layout_measure_abv_measure_result, LAYOUT_LAYOUTMEASUREABVMEASURERESULT);
    layoutIds.put(R.layout.layout_measure_abv_measure_result_item, LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM);
    layoutIds.put(R.layout.layout_measure_abv_start, LAYOUT_LAYOUTMEASUREABVSTART);
    layoutIds.put(R.layout.layout_measure_result_feedback, LAYOUT_LAYOUTMEASURERESULTFEEDBACK);
    layoutIds.put(R.layout.layout_measure_unit_bubble, LAYOUT_LAYOUTMEASUREUNITBUBBLE);
    layoutIds.put(R.layout.layout_measurement_result_view, LAYOUT_LAYOUTMEASUREMENTRESULTVIEW);
    layoutIds.put(R.layout.layout_measurement_start_view, LAYOUT_LAYOUTMEASUREMENTSTARTVIEW);
    layoutIds.put(R.layout.layout_project_style, LAYOUT_LAYOUTPROJECTSTYLE);
    layoutIds.put(R.layout.layout_recipes_list_view_popupwindow, LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW);
    layoutIds.put(R.layout.layout_swipe_up_result_view, LAYOUT_LAYOUTSWIPEUPRESULTVIEW);
    layoutIds.put(R.layout.layout_unit_picker, LAYOUT_LAYOUTUNITPICKER);
  }

  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(int layoutId, View view) {
    // SparseIntArray.get returns 0 for a missing key, so any layout not registered in the static
    // block falls through to the null return below.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts registered in layoutIds reach the tag check. Any other id returns null without
    // touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every registered layout is told apart by the root view's tag, so a root without one cannot
      // be bound and fails fast.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must equal this exact string. A tag from any other layout, or a differently
          // suffixed variant of this one, falls through to the IllegalArgumentException after the
          // block.
          if ("layout/activity_main_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 7, null, MainActivityBindingImpl.sViewsWithIds);
            Object appBarView = boundViews[1];
            AppBarViews appBar;
            // The app bar entry may be absent from the bound views; then the binding is built with
            // a null appBar rather than failing.
            if (appBarView != null) {
              View appBarRoot = (View) appBarView;
              AppBarLayout appBarLayout = (AppBarLayout) appBarRoot;
              int toolbarId = R.id.toolbar;
              Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(toolbarId, appBarRoot);
              // The toolbar is required inside the app bar. If it is missing, the exception names
              // its resource so the broken layout can be found.
              if (toolbar == null) {
                throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarRoot.getResources().getResourceName(toolbarId)));
              }
              appBar = new AppBarViews(appBarLayout, appBarLayout, toolbar);
            } else {
              appBar = null;
            }
            LinearLayout contentLayout = (LinearLayout) boundViews[4];
            FrameLayout overlayFrame = (FrameLayout) boundViews[6];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
            FrameLayout contentFrame = (FrameLayout) boundViews[5];
            BottomNavigationView bottomNavigation = (BottomNavigationView) boundViews[3];
            FragmentContainerView fragmentContainer = (FragmentContainerView) boundViews[2];
            MainActivityBindingImpl binding = new MainActivityBindingImpl(null, view, appBar, overlayFrame,
                coordinatorLayout, contentFrame, bottomNavigation, fragmentContainer);
            // All dirty bits are set so that the invalidateAll below treats every bound expression
            // as changed on the first pass.
            binding.mDirtyFlags = -1L;
            // Clearing the tag on the coordinator root removes the layout tag matched above, so
            // the same view is not treated as an unbound layout root again.
            binding.coordinatorLayout.setTag(null);
            // Here the root view itself is the bound view, so the binding is stored under the data
            // binding tag id directly on it instead of through setRootTag.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            // invalidateAll is called last, after every field, tag and containing link is in
            // place, so the first binding pass sees a fully built binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 3, null, TopNavBannerBinding.sViewsWithIds);
            LinearLayout lowerLayout = (LinearLayout) boundViews[2];
            LinearLayout upperLayout = (LinearLayout) boundViews[1];
            // Only the binding itself is created for this layout; the two inner layouts read from
            // the bound views are not passed to it.
            TopNavBannerBinding binding = new TopNavBannerBinding(null, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            // setRootTag is used where the matched root is a separate container from the bound
            // fields. It must run before invalidateAll, like the tag clearing above it.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWTOAST: {
          if ("layout/custom_view_toast_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 3, null, null);
            TextView messageView = (TextView) boundViews[2];
            TextView titleView = (TextView) boundViews[1];
            ItemNameBinding binding = new ItemNameBinding(null, view, messageView, titleView);
            binding.mDirtyFlags = -1L;
            binding.messageText.setTag(null);
            binding.titleText.setTag(null);
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for custom_view_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG: {
          if ("layout/fragment_abv_calculation_method_dialog_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 6, BottomSheetFormBinding.sIncludes,
                BottomSheetFormBinding.sViewsWithIds);
            View headerView = (View) boundViews[3];
            ListBinding formSelection = (ListBinding) boundViews[2];
            NestedScrollView scrollView = (NestedScrollView) boundViews[0];
            TextView titleView = (TextView) boundViews[4];
            CustomFormElementDivider divider = (CustomFormElementDivider) boundViews[5];
            BottomSheetFormBinding binding = new BottomSheetFormBinding(null, view, headerView, formSelection, scrollView);
            binding.mDirtyFlags = -1L;
            // An included layout is a binding of its own. Linking it back to this binding lets the
            // two be treated as one. The null check covers an include that was not found in the
            // inflated view.
            ViewDataBinding includedForm = binding.formSelection;
            if (includedForm != null) {
              includedForm.mContainingBinding = binding;
            }
            ((ConstraintLayout) boundViews[1]).setTag(null);
            binding.scrollView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_abv_calculation_method_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW: {
          if ("layout/fragment_bottomsheet_compose_view_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 3, null, ActionBarComposeBinding.sViewsWithIds);
            Object toolbarView = boundViews[1];
            ToolbarBinding toolbar = toolbarView != null ? ToolbarBinding.bind((View) toolbarView) : null;
            ComposeView composeView = (ComposeView) boundViews[2];
            LinearLayout containerLayout = (LinearLayout) boundViews[0];
            ActionBarComposeBinding binding = new ActionBarComposeBinding(null, view, toolbar, composeView, containerLayout);
            binding.mDirtyFlags = -1L;
            binding.containerLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_bottomsheet_compose_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPOSEVIEW: {
          if ("layout/fragment_compose_view_0".equals(tag)) {
            // This layout has a single bound view, so only index 0 of the returned array is read.
            ComposeView composeView = (ComposeView) ViewDataBinding.h(view, 1, null, null)[0];
            ComposeOnlyBinding binding = new ComposeOnlyBinding(null, view, composeView);
            binding.mDirtyFlags = -1L;
            binding.composeView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_compose_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEGROUPHOST: {
          if ("layout/fragment_device_group_host_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 3, null, TabPagerBinding2.sViewsWithIds);
            TabLayout tabLayout = (TabLayout) boundViews[1];
            ViewPager2 pager = (ViewPager2) boundViews[2];
            TabPagerBinding2 binding = new TabPagerBinding2(null, view, tabLayout, pager);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.tabLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_device_group_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOBOTTOMSHEET: {
          if ("layout/fragment_info_bottom_sheet_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 8, null, DeviceInfoCardBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            ImageView secondImage = (ImageView) boundViews[5];
            TextView firstLabel = (TextView) boundViews[6];
            ImageView middleImage = (ImageView) boundViews[3];
            LinearLayout headerLayout = (LinearLayout) boundViews[2];
            ImageView iconImage = (ImageView) boundViews[1];
            TextView secondLabel = (TextView) boundViews[7];
            TextView titleLabel = (TextView) boundViews[4];
            DeviceInfoCardBinding binding = new DeviceInfoCardBinding(null, view, rootLayout, secondImage, firstLabel,
                middleImage, iconImage, secondLabel, titleLabel);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.iconImage.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADINGDIALOG: {
          if ("layout/fragment_loading_dialog_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 2, null, null);
            TextView loadingView = (TextView) boundViews[1];
            LoadingTextBinding binding = new LoadingTextBinding(null, view, loadingView);
            binding.mDirtyFlags = -1L;
            binding.loadingText.setTag(null);
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREABV: {
          if ("layout/fragment_measure_abv_0".equals(tag)) {
            // Some layouts are built entirely by their binding's own view constructor, with the
            // same tag check as the others.
            return new DorroRixBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_abv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENT: {
          if ("layout/fragment_measurement_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 8, MeasurementBindingImpl.sIncludes, null);
            ResultBindingBase resultView = (ResultBindingBase) boundViews[7];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
            LinearLayout contentLayout = (LinearLayout) boundViews[3];
            MeasurementLineBinding2 startView = (MeasurementLineBinding2) boundViews[6];
            View separatorView = (View) boundViews[2];
            TextView subtitleView = (TextView) boundViews[5];
            TextView titleView = (TextView) boundViews[4];
            MeasurementBindingImpl binding = new MeasurementBindingImpl(null, view, resultView, coordinatorLayout,
                contentLayout, startView, separatorView, subtitleView, titleView);
            binding.mDirtyFlags = -1L;
            // Each included binding is linked separately, and each may be null on its own.
            ViewDataBinding includedResult = binding.resultView;
            if (includedResult != null) {
              includedResult.mContainingBinding = binding;
            }
            binding.coordinatorLayout.setTag(null);
            binding.contentLayout.setTag(null);
            ViewDataBinding includedStart = binding.startView;
            if (includedStart != null) {
              includedStart.mContainingBinding = binding;
            }
            binding.separatorView.setTag(null);
            ((RelativeLayout) boundViews[1]).setTag(null);
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_measurement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG: {
          if ("layout/fragment_measurement_unit_dialog_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 8, UnitSelectionSheetBindingImpl.sIncludes,
                UnitSelectionSheetBindingImpl.sViewsWithIds);
            View headerView = (View) boundViews[3];
            ListBinding formSelection = (ListBinding) boundViews[2];
            TextView footerText = (TextView) boundViews[7];
            NestedScrollView scrollView = (NestedScrollView) boundViews[0];
            CustomFormElementDivider lowerDivider = (CustomFormElementDivider) boundViews[6];
            TextView titleView = (TextView) boundViews[4];
            CustomFormElementDivider upperDivider = (CustomFormElementDivider) boundViews[5];
            UnitSelectionSheetBindingImpl binding = new UnitSelectionSheetBindingImpl(null, view, headerView,
                formSelection, footerText, scrollView);
            binding.mDirtyFlags = -1L;
            ViewDataBinding includedForm = binding.formSelection;
            if (includedForm != null) {
              includedForm.mContainingBinding = binding;
            }
            ((ConstraintLayout) boundViews[1]).setTag(null);
            binding.scrollView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_measurement_unit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT: {
          if ("layout/fragment_navigable_dialog_host_fragment_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 3, null, DialogBindingImpl.sViewsWithIds);
            Object toolbarView = boundViews[1];
            ToolbarBinding toolbar = toolbarView != null ? ToolbarBinding.bind((View) toolbarView) : null;
            FragmentContainerView fragmentContainer = (FragmentContainerView) boundViews[2];
            LinearLayout containerLayout = (LinearLayout) boundViews[0];
            DialogBindingImpl binding = new DialogBindingImpl(null, view, toolbar, fragmentContainer, containerLayout);
            binding.mDirtyFlags = -1L;
            binding.containerLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_navigable_dialog_host_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGABV: {
          if ("layout/fragment_onboarding_abv_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 11, null, PaywallBinding.sViewsWithIds);
            LinearLayout buttonLayout = (LinearLayout) boundViews[8];
            TextView secondaryButtonText = (TextView) boundViews[10];
            TextView primaryButtonText = (TextView) boundViews[9];
            TextView descriptionText = (TextView) boundViews[7];
            ImageView closeImage = (ImageView) boundViews[2];
            ConstraintLayout headerLayout = (ConstraintLayout) boundViews[1];
            ImageView secondImage = (ImageView) boundViews[4];
            ImageView firstImage = (ImageView) boundViews[3];
            NestedScrollView scrollView = (NestedScrollView) boundViews[5];
            TextView titleText = (TextView) boundViews[6];
            // Only the two button texts go into the binding. The other views are read here but
            // this binding keeps no reference to them.
            PaywallBinding binding = new PaywallBinding(null, view, secondaryButtonText, primaryButtonText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_abv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGABVSTEP: {
          if ("layout/fragment_onboarding_abv_step_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 9, null, LearnMoreCardBinding.sViewsWithIds);
            TextView bodyView = (TextView) boundViews[6];
            TextView captionView = (TextView) boundViews[5];
            ImageView illustrationView = (ImageView) boundViews[1];
            TextView footerView = (TextView) boundViews[8];
            TextView headlineView = (TextView) boundViews[3];
            NestedScrollView scrollView = (NestedScrollView) boundViews[7];
            TextView subheadlineView = (TextView) boundViews[4];
            FrameLayout imageFrame = (FrameLayout) boundViews[2];
            LearnMoreCardBinding binding = new LearnMoreCardBinding(null, view, bodyView, captionView, illustrationView,
                footerView, headlineView, subheadlineView, imageFrame);
            binding.mDirtyFlags = -1L;
            binding.bodyText.setTag(null);
            binding.captionText.setTag(null);
            binding.illustrationImage.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.headlineText.setTag(null);
            binding.subheadlineText.setTag(null);
            binding.imageFrame.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_abv_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWIPEABLEINFOCARDS: {
          if ("layout/fragment_swipeable_info_cards_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 2, null, null);
            RecyclerView recyclerView = (RecyclerView) boundViews[1];
            RecyclerListBinding binding = new RecyclerListBinding(null, view, recyclerView);
            binding.mDirtyFlags = -1L;
            binding.recyclerView.setTag(null);
            ((FrameLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_swipeable_info_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT: {
          if ("layout/fragment_temperature_coefficient_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 7, null, CustomParameterBinding.sViewsWithIds);
            LinearLayout inputLayout = (LinearLayout) boundViews[3];
            TextView unitView = (TextView) boundViews[4];
            KeyboardEditText valueInput = (KeyboardEditText) boundViews[2];
            TextView titleView = (TextView) boundViews[1];
            TextView descriptionView = (TextView) boundViews[6];
            TextView hintView = (TextView) boundViews[5];
            CustomParameterBinding binding = new CustomParameterBinding(null, view, valueInput, titleView,
                descriptionView, hintView);
            // listener for two-way binding of the value input
            binding.valueInputAttrChanged = new ClickHandler(binding, 18);
            binding.mDirtyFlags = -1L;
            binding.valueInput.setTag(null);
            binding.titleText.setTag(null);
            ((ScrollView) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_coefficient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSRESULT: {
          if ("layout/fragment_tools_result_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 10, MeasureResultSheetBinding.sIncludes,
                MeasureResultSheetBinding.sViewsWithIds);
            LinearLayout bottomLayout = (LinearLayout) boundViews[7];
            View bottomView = (View) boundViews[9];
            FrameLayout resultFrame = (FrameLayout) boundViews[3];
            EmojiIconBinding feedback = (EmojiIconBinding) boundViews[5];
            MeasurementLineView secondaryLine = (MeasurementLineView) boundViews[6];
            MeasurementLineView primaryLine = (MeasurementLineView) boundViews[1];
            TextView bottomText = (TextView) boundViews[8];
            TextView valueView = (TextView) boundViews[2];
            ToolResultBindingBase swipeUpResult = (ToolResultBindingBase) boundViews[4];
            MeasureResultSheetBinding binding = new MeasureResultSheetBinding(null, view, bottomView, resultFrame,
                feedback, secondaryLine, primaryLine, bottomText, valueView, swipeUpResult);
            binding.mDirtyFlags = -1L;
            binding.resultContainer.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            // Both includes of this layout, the feedback row and the swipe-up result, get the
            // containing link. Either one may be null.
            ViewDataBinding includedFeedback = binding.feedbackLayout;
            if (includedFeedback != null) {
              includedFeedback.mContainingBinding = binding;
            }
            binding.primaryLine.setTag(null);
            binding.valueText.setTag(null);
            ViewDataBinding includedResult = binding.swipeUpResult;
            if (includedResult != null) {
              includedResult.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tools_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW: {
          if ("layout/item_projects_list_view_popupwindow_0".equals(tag)) {
            return new IconStatusBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_projects_list_view_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWIPEABLEINFOCARD: {
          if ("layout/item_swipeable_info_card_0".equals(tag)) {
            return new ValueUnitBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_swipeable_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBADGEVIEW: {
          if ("layout/layout_badge_view_0".equals(tag)) {
            AppCompatTextView badgeView = (AppCompatTextView) ViewDataBinding.h(view, 1, null, null)[0];
            TextViewBindingImpl binding = new TextViewBindingImpl(null, view, badgeView);
            binding.mDirtyFlags = -1L;
            binding.badgeText.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_badge_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSELECTION: {
          if ("layout/layout_form_selection_0".equals(tag)) {
            return new ListContainerBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_form_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSELECTIONITEM: {
          if ("layout/layout_form_selection_item_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 7, null, OptionItemBindingImpl.sViewsWithIds);
            ImageView checkView = (ImageView) boundViews[5];
            Barrier barrier = (Barrier) boundViews[6];
            TextView descriptionView = (TextView) boundViews[3];
            ImageView infoView = (ImageView) boundViews[4];
            TextView subtitleView = (TextView) boundViews[2];
            TextView titleView = (TextView) boundViews[1];
            OptionItemBindingImpl binding = new OptionItemBindingImpl(null, view, checkView, descriptionView, infoView,
                subtitleView, titleView);
            binding.mDirtyFlags = -1L;
            binding.checkImage.setTag(null);
            binding.descriptionText.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.infoImage.setTag(null);
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_form_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW: {
          if ("layout/layout_list_view_popupwindow_0".equals(tag)) {
            return new ProjectItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_list_view_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW: {
          if ("layout/layout_list_view_sorting_popupwindow_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 5, SortHeaderBinding.sIncludes, null);
            RelativeLayout rootLayout = (RelativeLayout) boundViews[0];
            // The includes are read from indexes 3, 2 and 4, in that order, and passed to the
            // constructor in that order. The three containing links below go through the binding's
            // own fields.
            IconStatusBinding optionAtThree = (IconStatusBinding) boundViews[3];
            IconStatusBinding optionAtTwo = (IconStatusBinding) boundViews[2];
            IconStatusBinding optionAtFour = (IconStatusBinding) boundViews[4];
            SortHeaderBinding binding = new SortHeaderBinding(null, view, rootLayout, optionAtThree, optionAtTwo,
                optionAtFour);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) boundViews[1]).setTag(null);
            binding.rootLayout.setTag(null);
            ViewDataBinding firstIncluded = binding.firstOption;
            if (firstIncluded != null) {
              firstIncluded.mContainingBinding = binding;
            }
            ViewDataBinding secondIncluded = binding.secondOption;
            if (secondIncluded != null) {
              secondIncluded.mContainingBinding = binding;
            }
            ViewDataBinding thirdIncluded = binding.thirdOption;
            if (thirdIncluded != null) {
              thirdIncluded.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_list_view_sorting_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGINDICATOR: {
          if ("layout/layout_loading_indicator_0".equals(tag)) {
            ProgressBar progressView = (ProgressBar) ViewDataBinding.h(view, 1, null, null)[0];
            ProgressBarBindingImpl binding = new ProgressBarBindingImpl(null, view, progressView);
            binding.mDirtyFlags = -1L;
            binding.progressBar.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_loading_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION: {
          if ("layout/layout_measure_abv_devices_connection_0".equals(tag)) {
            return new DorroRixConnectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_action_item_0".equals(tag)) {
            return new ToggleImageTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_item_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 4, null, AnimatedImageBinding.sViewsWithIds);
            View backgroundView = (View) boundViews[3];
            ImageView deviceView = (ImageView) boundViews[1];
            ImageView statusView = (ImageView) boundViews[2];
            AnimatedImageBinding binding = new AnimatedImageBinding(null, view, backgroundView, deviceView, statusView);
            binding.mDirtyFlags = -1L;
            binding.deviceImage.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.statusImage.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULT: {
          if ("layout/layout_measure_abv_measure_result_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 7, null, ResultDetailBinding.sViewsWithIds);
            TextView firstText = (TextView) boundViews[1];
            FrameLayout resultFrame = (FrameLayout) boundViews[4];
            ConstraintLayout detailLayout = (ConstraintLayout) boundViews[5];
            TextView secondText = (TextView) boundViews[2];
            LinearLayout itemsLayout = (LinearLayout) boundViews[3];
            TextView footerText = (TextView) boundViews[6];
            // Unlike the others, this constructor takes the view first and a trailing null, and
            // the result frame and footer text read above are not passed in.
            ResultDetailBinding binding = new ResultDetailBinding(view, itemsLayout, firstText, secondText, detailLayout, null);
            binding.mDirtyFlags = -1L;
            binding.valueText.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.unitText.setTag(null);
            binding.itemsLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_measure_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM: {
          if ("layout/layout_measure_abv_measure_result_item_0".equals(tag)) {
            return new FourTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_measure_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVSTART: {
          if ("layout/layout_measure_abv_start_0".equals(tag)) {
            return new ResultSummaryBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_start is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASURERESULTFEEDBACK: {
          if ("layout/layout_measure_result_feedback_0".equals(tag)) {
            return new EmojiItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_result_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREUNITBUBBLE: {
          if ("layout/layout_measure_unit_bubble_0".equals(tag)) {
            return new TwoLineTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_unit_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREMENTRESULTVIEW: {
          if ("layout/layout_measurement_result_view_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 6, MeasureUnitBubbleBindingImpl.sIncludes,
                MeasureUnitBubbleBindingImpl.sViewsWithIds);
            View bottomView = (View) boundViews[5];
            TitleSubtitleBinding firstBubble = (TitleSubtitleBinding) boundViews[3];
            TextView titleView = (TextView) boundViews[1];
            TitleSubtitleBinding secondBubble = (TitleSubtitleBinding) boundViews[4];
            TextView valueView = (TextView) boundViews[2];
            MeasureUnitBubbleBindingImpl binding = new MeasureUnitBubbleBindingImpl(null, view, bottomView, firstBubble,
                titleView, secondBubble, valueView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            ViewDataBinding includedFirst = binding.firstBubble;
            if (includedFirst != null) {
              includedFirst.mContainingBinding = binding;
            }
            binding.titleText.setTag(null);
            ViewDataBinding includedSecond = binding.secondBubble;
            if (includedSecond != null) {
              includedSecond.mContainingBinding = binding;
            }
            binding.valueText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measurement_result_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREMENTSTARTVIEW: {
          if ("layout/layout_measurement_start_view_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 6, null, MeasurementResultBinding.sViewsWithIds);
            MeasurementLineView measurementLine = (MeasurementLineView) boundViews[5];
            LinearLayout buttonLayout = (LinearLayout) boundViews[4];
            TextView hintView = (TextView) boundViews[3];
            TextView titleView = (TextView) boundViews[2];
            View headerView = (View) boundViews[1];
            MeasurementResultBinding binding = new MeasurementResultBinding(null, view, measurementLine, buttonLayout,
                hintView, titleView, headerView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.buttonLayout.setTag(null);
            binding.hintText.setTag(null);
            binding.titleText.setTag(null);
            binding.headerView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measurement_start_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROJECTSTYLE: {
          if ("layout/layout_project_style_0".equals(tag)) {
            ImageView styleView = (ImageView) ViewDataBinding.h(view, 1, null, null)[0];
            AppIconBinding binding = new AppIconBinding(null, view, styleView);
            binding.mDirtyFlags = -1L;
            binding.styleImage.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_project_style is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW: {
          if ("layout/layout_recipes_list_view_popupwindow_0".equals(tag)) {
            return new ProjectsPopupBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_recipes_list_view_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSWIPEUPRESULTVIEW: {
          if ("layout/layout_swipe_up_result_view_0".equals(tag)) {
            return new ToolResultBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_swipe_up_result_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUNITPICKER: {
          if ("layout/layout_unit_picker_0".equals(tag)) {
            Object[] boundViews = ViewDataBinding.h(view, 8, FormSelectionBinding.sIncludes,
                FormSelectionBinding.sViewsWithIds);
            View headerView = (View) boundViews[3];
            ListBinding formSelection = (ListBinding) boundViews[2];
            TextView footerText = (TextView) boundViews[7];
            NestedScrollView scrollView = (NestedScrollView) boundViews[0];
            CustomFormElementDivider lowerDivider = (CustomFormElementDivider) boundViews[6];
            TextView titleView = (TextView) boundViews[4];
            CustomFormElementDivider upperDivider = (CustomFormElementDivider) boundViews[5];
            FormSelectionBinding binding = new FormSelectionBinding(null, view, headerView, formSelection, scrollView);
            binding.mDirtyFlags = -1L;
            ViewDataBinding includedForm = binding.formSelection;
            if (includedForm != null) {
              includedForm.mContainingBinding = binding;
            }
            ((ConstraintLayout) boundViews[1]).setTag(null);
            binding.scrollView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_unit_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id not in layoutIds. The caller gets null, not an exception.
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array yields null before any tag is inspected.
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts registered here. A missing tag
    // fails fast, the same way it does in the single-view method.
    if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even when the tag check passes, no binding is built from a view array and null is returned.
    return null;
  }
}
