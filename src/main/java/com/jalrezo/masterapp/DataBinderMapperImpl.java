/*
 * Maps inflated Android layouts to their binding objects for the androidx data binding runtime. A
 * layout resource id is first turned into a small local constant through layoutIds. getDataBinder
 * then checks the root view's tag against that layout's expected tag string and gathers the child
 * views, using the BoundViews helper, a binding class's own mapViews, or findViewById. It builds
 * the binding, marks it dirty, stores it on the root under the dataBinding key and calls
 * invalidateAll before returning it. getLayoutId maps the other way, from a tag string to a layout
 * resource id, through the InnerLayoutIdLookup table. Layouts without an entry get null or 0 back
 * rather than an error.
 */
package com.jalrezo.masterapp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ActionBarComposeBinding;
import app.databinding.AppBarViews;
import app.databinding.BoundViews;
import app.databinding.ComposeOnlyBinding;
import app.databinding.DeviceInfoCardBinding;
import app.databinding.LoadingTextBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.TopNavBannerBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The runtime calls this mapper when a layout is inflated or bound through data binding. Each
 * override answers from the static tables below, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Zero
   * can then mean "not handled here" in getDataBinder and getDataBinder(View[]). These numbers are
   * only switch labels, so they must stay unique and above 0, but their order carries no meaning.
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
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The capacity of 40
   * only sizes the backing arrays, because SparseIntArray grows if more entries are put.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(40);

  static {
    // Only the layouts put here can reach a switch case in getDataBinder. A LAYOUT_ constant with
    // no put line maps from no resource id, so its layout falls through to the null result.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.fragment_bottomsheet_compose_view, LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW);
    layoutIds.put(R.layout.fragment_compose_view, LAYOUT_FRAGMENTCOMPOSEVIEW);
    layoutIds.put(R.layout.fragment_device_group_host, LAYOUT_FRAGMENTDEVICEGROUPHOST);
    layoutIds.put(R.layout.fragment_measurement, LAYOUT_FRAGMENTMEASUREMENT);
    layoutIds.put(R.layout.fragment_navigable_dialog_host_fragment, LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT);
    layoutIds.put(R.layout.fragment_abv_calculation_method_dialog, LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG);
    layoutIds.put(R.layout.fragment_onboarding_abv, LAYOUT_FRAGMENTONBOARDINGABV);
    layoutIds.put(R.layout.fragment_onboarding_abv_step, LAYOUT_FRAGMENTONBOARDINGABVSTEP);
    layoutIds.put(R.layout.layout_measure_unit_bubble, LAYOUT_LAYOUTMEASUREUNITBUBBLE);
    layoutIds.put(R.layout.layout_measurement_result_view, LAYOUT_LAYOUTMEASUREMENTRESULTVIEW);
    layoutIds.put(R.layout.layout_measurement_start_view, LAYOUT_LAYOUTMEASUREMENTSTARTVIEW);
    layoutIds.put(R.layout.fragment_loading_dialog, LAYOUT_FRAGMENTLOADINGDIALOG);
    layoutIds.put(R.layout.fragment_temperature_coefficient, LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT);
    layoutIds.put(R.layout.fragment_measurement_unit_dialog, LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG);
    layoutIds.put(R.layout.layout_form_selection_item, LAYOUT_LAYOUTFORMSELECTIONITEM);
    layoutIds.put(R.layout.item_projects_list_view_popupwindow, LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW);
    layoutIds.put(R.layout.layout_list_view_popupwindow, LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW);
    layoutIds.put(R.layout.fragment_info_bottom_sheet, LAYOUT_FRAGMENTINFOBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_measure_abv, LAYOUT_FRAGMENTMEASUREABV);
    layoutIds.put(R.layout.layout_measure_abv_measure_result, LAYOUT_LAYOUTMEASUREABVMEASURERESULT);
    layoutIds.put(R.layout.layout_measure_abv_devices_connection, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION);
    layoutIds.put(R.layout.layout_measure_abv_devices_connection_action_item, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM);
    layoutIds.put(R.layout.layout_measure_abv_devices_connection_item, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM);
    layoutIds.put(R.layout.fragment_swipeable_info_cards, LAYOUT_FRAGMENTSWIPEABLEINFOCARDS);
    layoutIds.put(R.layout.item_swipeable_info_card, LAYOUT_ITEMSWIPEABLEINFOCARD);
  }

  /**
   * The returned list is new and empty, so the runtime gets no other mappers to consult after this
   * one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The library's own adapters mapper (databinding-adapters) is not on the classpath; none of the
    // app's layouts needs it.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Binds a layout that has a single root view. For example, inflating activity_main makes
   * layoutIds.get return 1 (LAYOUT_ACTIVITYMAIN). The root tag must then equal
   * "layout/activity_main_0", and the method returns a MainActivityBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is missing from layoutIds yields 0, which skips the whole block and
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout's expected tag string is read from the root view's plain tag. The binding
      // itself is later stored under a separate keyed tag, so the two do not overwrite each other.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same contract. A matching tag builds and returns a binding. Any
      // other non-null tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTINFOBOTTOMSHEET: {
          if ("layout/fragment_info_bottom_sheet_0".equals(tag)) {
            // BoundViews.map is asked for 8 slots using this binding's id table. In every case
            // that uses it, slot 0 is cast to the root layout type, and the other indices must
            // match the order that table assigns.
            Object[] boundViews = BoundViews.map(view, 8, DeviceInfoCardBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            ImageView secondImage = (ImageView) boundViews[5];
            TextView firstLabel = (TextView) boundViews[6];
            ImageView middleImage = (ImageView) boundViews[3];
            LinearLayout headerLayout = (LinearLayout) boundViews[2];
            ImageView iconImage = (ImageView) boundViews[1];
            TextView secondLabel = (TextView) boundViews[7];
            TextView titleLabel = (TextView) boundViews[4];
            // The first constructor argument stays null here and in every other case, so no
            // DataBindingComponent is handed on. The component parameter of this method is never
            // read.
            DeviceInfoCardBinding binding = new DeviceInfoCardBinding(null, view, rootLayout, secondImage, firstLabel,
                middleImage, iconImage, secondLabel, titleLabel);
            // -1L has all 64 bits set, which marks every dirty flag so the first binding pass
            // covers every expression.
            binding.mDirtyFlags = -1L;
            // Setting these views' plain tags to null removes the marker tags left by inflation,
            // so they are not left holding layout strings.
            binding.rootLayout.setTag(null);
            binding.iconView.setTag(null);
            // Storing the binding under the library's dataBinding key lets the runtime find the
            // existing binding from the root view later.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            // invalidateAll requests a full rebind. It comes after the binding is stored on the
            // view, so any lookup during that rebind already finds it.
            binding.invalidateAll();
            return binding;
          }
          // Only reached when the tag is non-null but differs, for example a tag written for
          // another layout. An unknown layout never reaches here, because it returns null instead.
          throw new IllegalArgumentException("The tag for fragment_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Seven slots are mapped. Slot 1 is the root of the included app bar layout and may be
            // absent, so it is checked before use.
            Object[] boundViews = BoundViews.map(view, 7, MainActivityBindingImpl.VIEW_IDS);
            Object appBarView = boundViews[1];
            AppBarViews appBar;
            // When the app bar include is present, its root is used both as the plain View and as
            // the AppBarLayout passed to AppBarViews.
            if (appBarView != null) {
              View appBarRoot = (View) appBarView;
              AppBarLayout appBarLayout = (AppBarLayout) appBarRoot;
              int toolbarId = R.id.toolbar;
              // findChildViewById searches below the app bar root for R.id.toolbar. The app bar
              // binding cannot be built without that child.
              Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(appBarRoot, toolbarId);
              // A missing toolbar fails right away with NullPointerException, and the message
              // carries the full resource name of the id from the app bar's Resources.
              if (toolbar == null) {
                throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarRoot.getResources().getResourceName(toolbarId)));
              }
              appBar = new AppBarViews(appBarLayout, appBarLayout, toolbar);
            } else {
              // Without the include, the binding is built with a null app bar, so code using the
              // binding must handle that case.
              appBar = null;
            }
            LinearLayout contentLayout = (LinearLayout) boundViews[4];
            FrameLayout overlayFrame = (FrameLayout) boundViews[6];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
            FrameLayout contentFrame = (FrameLayout) boundViews[5];
            BottomNavigationView bottomNavigation = (BottomNavigationView) boundViews[3];
            FragmentContainerView fragmentContainer = (FragmentContainerView) boundViews[2];
            // Slot 4 is read above but not passed to this constructor. The remaining slots fill
            // the overlay, coordinator, content frame, bottom navigation and fragment container
            // arguments.
            MainActivityBindingImpl binding = new MainActivityBindingImpl(null, view, appBar, overlayFrame,
                coordinatorLayout, contentFrame, bottomNavigation, fragmentContainer);
            binding.mDirtyFlags = -1L;
            binding.coordinatorLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // Three slots are mapped, and slot 0 is the ConstraintLayout root whose tag is cleared
            // below. The binding constructor receives only the root view and 0, not the mapped
            // children.
            Object[] boundViews = BoundViews.map(view, 3, TopNavBannerBinding.VIEW_IDS);
            LinearLayout lowerLayout = (LinearLayout) boundViews[2];
            LinearLayout upperLayout = (LinearLayout) boundViews[1];
            TopNavBannerBinding binding = new TopNavBannerBinding(null, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW: {
          if ("layout/fragment_bottomsheet_compose_view_0".equals(tag)) {
            // Slot 1 holds the included toolbar layout. ToolbarBinding.bind builds its binding
            // only when that view was found, otherwise the field is null.
            Object[] boundViews = BoundViews.map(view, 3, ActionBarComposeBinding.sViewsWithIds);
            Object toolbarView = boundViews[1];
            ToolbarBinding toolbar = toolbarView != null ? ToolbarBinding.bind((View) toolbarView) : null;
            ComposeView composeView = (ComposeView) boundViews[2];
            LinearLayout containerLayout = (LinearLayout) boundViews[0];
            ActionBarComposeBinding binding = new ActionBarComposeBinding(null, view, toolbar, composeView, containerLayout);
            binding.mDirtyFlags = -1L;
            binding.actionBar.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_bottomsheet_compose_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPOSEVIEW: {
          if ("layout/fragment_compose_view_0".equals(tag)) {
            // Passing 1 with a null id table maps just the root, and slot 0 is cast straight to
            // ComposeView. The root itself is the Compose host.
            ComposeView composeView = (ComposeView) BoundViews.map(view, 1, null)[0];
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
            // Slot 1 is the tab strip and slot 2 the ViewPager2 pager. Both go to
            // TabPagerBinding2, and the LinearLayout root in slot 0 only has its tag cleared.
            Object[] boundViews = BoundViews.map(view, 3, app.databinding.TabPagerBinding2.sViewsWithIds);
            com.google.android.material.tabs.TabLayout tabLayout = (com.google.android.material.tabs.TabLayout) boundViews[1];
            androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) boundViews[2];
            app.databinding.TabPagerBinding2 binding = new app.databinding.TabPagerBinding2(null, view, tabLayout, pager);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.tabLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_device_group_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENT: {
          if ("layout/fragment_measurement_0".equals(tag)) {
            // This binding class supplies its own view mapping. Slots 7 and 6 hold nested bindings
            // for included layouts and are passed as binding objects rather than views, with
            // indices that must match mapViews.
            Object[] boundViews = app.databinding.MeasurementBindingImpl.mapViews(view);
            app.databinding.MeasurementBindingImpl binding = new app.databinding.MeasurementBindingImpl(null, view,
                (app.databinding.ResultBindingBase) boundViews[7], (CoordinatorLayout) boundViews[0], (LinearLayout) boundViews[3],
                (app.databinding.MeasurementLineBinding2) boundViews[6], (View) boundViews[2], (TextView) boundViews[4], (TextView) boundViews[5]);
            // This binding class names its flag field dirtyFlags, not mDirtyFlags, and it is set
            // to -1L for the same full first pass.
            binding.dirtyFlags = -1L;
            binding.coordinatorLayout.setTag(null);
            binding.linearLayout.setTag(null);
            binding.divider.setTag(null);
            ((View) boundViews[1]).setTag(null);
            binding.titleView.setTag(null);
            binding.actionButton.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_measurement is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREUNITBUBBLE: {
          if ("layout/layout_measure_unit_bubble_0".equals(tag)) {
            // TwoLineTextBinding takes only the root and builds its own children. Tag clearing and
            // dirty marking are left to its constructor here, as with the other single-argument
            // cases.
            return new app.databinding.TwoLineTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_unit_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREMENTRESULTVIEW: {
          if ("layout/layout_measurement_result_view_0".equals(tag)) {
            // MeasureUnitBubbleBindingImpl maps its own views. Slots 3 and 4 hold the nested left
            // and right item bindings, and slot 0 is the root whose tag is cleared below.
            Object[] boundViews = app.databinding.MeasureUnitBubbleBindingImpl.mapViews(view);
            app.databinding.MeasureUnitBubbleBindingImpl binding = new app.databinding.MeasureUnitBubbleBindingImpl(null, view,
                (View) boundViews[5], (app.databinding.TitleSubtitleBinding) boundViews[3], (TextView) boundViews[1],
                (app.databinding.TitleSubtitleBinding) boundViews[4], (TextView) boundViews[2]);
            binding.dirtyFlags = -1L;
            ((View) boundViews[0]).setTag(null);
            binding.leftItemView.setTag(null);
            binding.rightItemView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measurement_result_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREMENTSTARTVIEW: {
          if ("layout/layout_measurement_start_view_0".equals(tag)) {
            // Six slots are mapped. Slot 5 is a MeasurementLineView, slot 4 the container, slots 2
            // and 3 the value and unit texts, and slot 1 the indicator.
            Object[] boundViews = BoundViews.map(view, 6, app.databinding.MeasurementResultBinding.sViewsWithIds);
            app.databinding.MeasurementResultBinding binding = new app.databinding.MeasurementResultBinding(null, view,
                (com.jalrezo.masterapp.customviews.views.MeasurementLineView) boundViews[5], (LinearLayout) boundViews[4],
                (TextView) boundViews[2], (TextView) boundViews[3], (View) boundViews[1]);
            binding.mDirtyFlags = -1L;
            ((View) boundViews[0]).setTag(null);
            binding.container.setTag(null);
            binding.valueView.setTag(null);
            binding.unitView.setTag(null);
            binding.indicator.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measurement_start_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT: {
          if ("layout/fragment_temperature_coefficient_0".equals(tag)) {
            // Seven slots are mapped, but only slots 1, 2, 5 and 6 reach the constructor. Slot 2
            // is a KeyboardEditText.
            Object[] boundViews = BoundViews.map(view, 7, app.databinding.CustomParameterBinding.viewIdMap);
            app.databinding.CustomParameterBinding binding = new app.databinding.CustomParameterBinding(null, view,
                (com.jalrezo.masterapp.customviews.textviews.KeyboardEditText) boundViews[2], (TextView) boundViews[1],
                (TextView) boundViews[6], (TextView) boundViews[5]);
            // No dirty flags are set and no child tags are cleared in this case before the binding
            // is stored and invalidated.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_coefficient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT: {
          // The dialog host of inner graphs (ABV onboarding): its toolbar and nav host container.
          if ("layout/fragment_navigable_dialog_host_fragment_0".equals(tag)) {
            // The root view is cast to LinearLayout and becomes the binding's root field. The
            // toolbar include is bound through ToolbarBinding.bind on the view found under
            // R.id.actionBar.
            app.databinding.DialogBindingImpl binding = new app.databinding.DialogBindingImpl(null, view,
                app.databinding.ToolbarBinding.bind(view.findViewById(R.id.actionBar)),
                (FragmentContainerView) view.findViewById(R.id.dialogNavHostContainer), (LinearLayout) view);
            // Clearing the plain tag removes the layout tag string from the root. The keyed
            // dataBinding tag set next is stored separately, so this order does not erase the
            // binding.
            view.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_navigable_dialog_host_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG: {
          // The ABV calculation method picker: its methods list is the included layout_form_selection.
          if ("layout/fragment_abv_calculation_method_dialog_0".equals(tag)) {
            // The same found view fills both the root and the list argument of
            // LayoutFormSelectionBinding2. If anything wraps the RecyclerView in that layout, this
            // cast fails.
            View form = view.findViewById(R.id.formSelection);
            app.databinding.LayoutFormSelectionBinding2 formSelection = new app.databinding.LayoutFormSelectionBinding2(form,
                (androidx.recyclerview.widget.RecyclerView) form);
            // The third constructor argument is null, and the root is cast to NestedScrollView as
            // the scroll container.
            app.databinding.BottomSheetFormBinding binding = new app.databinding.BottomSheetFormBinding(null, view, null,
                formSelection, (androidx.core.widget.NestedScrollView) view);
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_abv_calculation_method_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGABV: {
          // The ABV onboarding intro: continue and the missing instrument's shop link.
          if ("layout/fragment_onboarding_abv_0".equals(tag)) {
            // Only two child views are looked up here, and both are cast to TextView. A layout
            // that gives either id a different widget type would fail this cast at bind time.
            app.databinding.PaywallBinding binding = new app.databinding.PaywallBinding(null, view,
                (TextView) view.findViewById(R.id.continueButton), (TextView) view.findViewById(R.id.buyButton));
            binding.mDirtyFlags = -1L;
            view.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_abv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGABVSTEP: {
          // One ABV onboarding step: counter, image, title, text, video, continue, support.
          if ("layout/fragment_onboarding_abv_step_0".equals(tag)) {
            // The third and sixth constructor arguments are null. The image is found as an
            // ImageView and the learnMore view as a FrameLayout, and each other lookup is cast to
            // TextView.
            app.databinding.LearnMoreCardBinding binding = new app.databinding.LearnMoreCardBinding(null, view, null,
                (TextView) view.findViewById(R.id.title), (android.widget.ImageView) view.findViewById(R.id.image), null,
                (TextView) view.findViewById(R.id.text), (TextView) view.findViewById(R.id.stepCounter),
                (FrameLayout) view.findViewById(R.id.learnMore), (TextView) view.findViewById(R.id.nextButton),
                (TextView) view.findViewById(R.id.backButton), (TextView) view.findViewById(R.id.skipButton));
            // This binding class also uses the dirtyFlags field name.
            binding.dirtyFlags = -1L;
            view.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_abv_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREABV: {
          if ("layout/fragment_measure_abv_0".equals(tag)) {
            // DorroRixBinding takes only the root view and builds itself, like the other
            // single-argument cases below.
            return new app.databinding.DorroRixBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_abv is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULT: {
          if ("layout/layout_measure_abv_measure_result_0".equals(tag)) {
            // Eight slots are mapped. Slots 4 and 6 are read but not passed, and the last
            // constructor argument is null.
            Object[] boundViews = BoundViews.map(view, 8, app.databinding.ResultDetailBinding.sViewsWithIds);
            TextView firstText = (TextView) boundViews[1];
            FrameLayout resultFrame = (FrameLayout) boundViews[4];
            ConstraintLayout detailLayout = (ConstraintLayout) boundViews[5];
            TextView secondText = (TextView) boundViews[2];
            LinearLayout itemsLayout = (LinearLayout) boundViews[3];
            TextView footerText = (TextView) boundViews[6];
            android.widget.ImageButton beerButton = (android.widget.ImageButton) boundViews[7];
            // The constructor takes the view first and has no DataBindingComponent slot, unlike
            // the other cases.
            app.databinding.ResultDetailBinding binding = new app.databinding.ResultDetailBinding(view, itemsLayout, firstText, secondText, detailLayout, beerButton, null);
            binding.mDirtyFlags = -1L;
            firstText.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            secondText.setTag(null);
            itemsLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_measure_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION: {
          if ("layout/layout_measure_abv_devices_connection_0".equals(tag)) {
            return new app.databinding.DorroRixConnectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_action_item_0".equals(tag)) {
            return new app.databinding.ToggleImageTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_item_0".equals(tag)) {
            // Slot 3 is a background view, and slots 1 and 2 are the two image views that become
            // the binding's startImage and endImage.
            Object[] boundViews = BoundViews.map(view, 4, app.databinding.AnimatedImageBinding.sViewsWithIds);
            View backgroundView = (View) boundViews[3];
            ImageView deviceView = (ImageView) boundViews[1];
            ImageView statusView = (ImageView) boundViews[2];
            app.databinding.AnimatedImageBinding binding = new app.databinding.AnimatedImageBinding(null, view, backgroundView, deviceView, statusView);
            binding.mDirtyFlags = -1L;
            binding.startImage.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.endImage.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG: {
          // The Measure unit picker: its units list is the included layout_form_selection.
          if ("layout/fragment_measurement_unit_dialog_0".equals(tag)) {
            View form = view.findViewById(R.id.formSelection);
            // The include's id replaces its root's: the list itself is the included view.
            app.databinding.LayoutFormSelectionBinding2 formSelection = new app.databinding.LayoutFormSelectionBinding2(form,
                (androidx.recyclerview.widget.RecyclerView) form);
            // The first and third arguments are null. Title, scroll container and moreUnits are
            // found by id below the root, not taken from a mapped array.
            app.databinding.UnitSelectionSheetBindingImpl binding = new app.databinding.UnitSelectionSheetBindingImpl(null, view,
                null, formSelection, (TextView) view.findViewById(R.id.title),
                (androidx.core.widget.NestedScrollView) view.findViewById(R.id.scrollContainer), (TextView) view.findViewById(R.id.moreUnits));
            view.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_measurement_unit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSELECTIONITEM: {
          // One row of a form selection (OptionItemBindingImpl).
          if ("layout/layout_form_selection_item_0".equals(tag)) {
            // All five children are found by id under the row root, and their types are fixed by
            // these casts: two ImageViews and three TextViews.
            app.databinding.OptionItemBindingImpl binding = new app.databinding.OptionItemBindingImpl(null, view,
                (android.widget.ImageView) view.findViewById(R.id.navigationIcon), (TextView) view.findViewById(R.id.descriptionView),
                (android.widget.ImageView) view.findViewById(R.id.moreOptionIcon), (TextView) view.findViewById(R.id.proBadgeView),
                (TextView) view.findViewById(R.id.titleView));
            view.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_form_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADINGDIALOG: {
          if ("layout/fragment_loading_dialog_0".equals(tag)) {
            // Two slots are mapped with no id table. Slot 0 is the LinearLayout root and slot 1
            // the loading text, which becomes titleText.
            Object[] boundViews = BoundViews.map(view, 2, null);
            TextView loadingView = (TextView) boundViews[1];
            LoadingTextBinding binding = new LoadingTextBinding(null, view, loadingView);
            binding.mDirtyFlags = -1L;
            binding.titleText.setTag(null);
            ((LinearLayout) boundViews[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW: {
          if ("layout/item_projects_list_view_popupwindow_0".equals(tag)) {
            // The popup list item binding builds itself from the root view alone.
            return new app.databinding.IconStatusBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_projects_list_view_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW: {
          if ("layout/layout_list_view_popupwindow_0".equals(tag)) {
            // Like the case above, ProjectItemBindingImpl receives only the root.
            return new app.databinding.ProjectItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_list_view_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWIPEABLEINFOCARDS: {
          if ("layout/fragment_swipeable_info_cards_0".equals(tag)) {
            // Two slots are mapped. Slot 0 is the FrameLayout root and slot 1 the RecyclerView
            // that holds the swipeable cards.
            Object[] boundViews = BoundViews.map(view, 2, null);
            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) boundViews[1];
            app.databinding.RecyclerListBinding binding = new app.databinding.RecyclerListBinding(null, view, recyclerView);
            binding.dirtyFlags = -1L;
            binding.recyclerView.setTag(null);
            ((FrameLayout) boundViews[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_swipeable_info_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWIPEABLEINFOCARD: {
          if ("layout/item_swipeable_info_card_0".equals(tag)) {
            // The card item binding builds itself from the root view alone.
            return new app.databinding.ValueUnitBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_swipeable_info_card is invalid. Received: " + tag);
        }

      }
    }
    // Reached for any layout id with no entry in layoutIds, and for a local number that matches no
    // case. The caller then gets no binding.
    return null;
  }

  /**
   * Handles layouts inflated with several root views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null before any element is read, which avoids an out-of-bounds access
    // on views[0].
    if(views.length == 0) {
      return null;
    }
    // For a known layout, only the first root's tag is checked. A missing tag throws, just as in
    // the single-view method.
    if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every other path returns null, so none of the layouts in layoutIds is built from several
    // root views.
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource id. For example, "layout/activity_main_0"
   * yields R.layout.activity_main.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys loads InnerLayoutIdLookup and runs its static block the first time, so the
    // table is only filled once a tag is looked up.
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not among the 13 entries gives a null Integer, which becomes 0. A found Integer is
    // auto-unboxed to the resource id.
    return id == null ? 0 : id;
  }

  /**
   * Maps a binding-variable id to its name. Id 0 is reported as "_all" and any other id as null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The bindings take their one view model under any id (no BR ids are generated here).
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder for the tag-to-layout table. As a static nested class it is initialized on first
   * access, separately from the outer class's layoutIds block.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 4 is below the 13 entries put, so the HashMap resizes while the
     * static block runs. Each key follows the "layout/<name>_0" form that getDataBinder compares
     * against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_compose_view_0", R.layout.fragment_compose_view);
      sKeys.put("layout/fragment_loading_dialog_0", R.layout.fragment_loading_dialog);
      sKeys.put("layout/fragment_temperature_coefficient_0", R.layout.fragment_temperature_coefficient);
      sKeys.put("layout/fragment_measurement_unit_dialog_0", R.layout.fragment_measurement_unit_dialog);
      sKeys.put("layout/fragment_navigable_dialog_host_fragment_0", R.layout.fragment_navigable_dialog_host_fragment);
      sKeys.put("layout/fragment_abv_calculation_method_dialog_0", R.layout.fragment_abv_calculation_method_dialog);
      sKeys.put("layout/fragment_onboarding_abv_0", R.layout.fragment_onboarding_abv);
      sKeys.put("layout/fragment_onboarding_abv_step_0", R.layout.fragment_onboarding_abv_step);
      sKeys.put("layout/layout_form_selection_item_0", R.layout.layout_form_selection_item);
      sKeys.put("layout/item_projects_list_view_popupwindow_0", R.layout.item_projects_list_view_popupwindow);
      sKeys.put("layout/layout_list_view_popupwindow_0", R.layout.layout_list_view_popupwindow);
    }
  }
}
