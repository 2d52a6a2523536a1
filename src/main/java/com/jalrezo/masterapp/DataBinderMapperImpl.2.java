// The rest of DataBinderMapperImpl: the layouts whose bindings are not in the build yet. Each case and
// its layoutIds line move into DataBinderMapperImpl.java when its layout and binding are in (as the
// data-binding compiler would generate them); this file is deleted when it is empty.

  // static block of DataBinderMapperImpl:
    layoutIds.put(AppResources.layout.custom_view_toast, LAYOUT_CUSTOMVIEWTOAST);
    /**
     * Each entry maps a layout resource to the constant that the switch of getDataBinder
     * dispatches on. The switch has one case per constant listed here, twenty in all, so a layout
     * that gains an entry also needs its case.
     */
    layoutIds.put(AppResources.layout.fragment_abv_calculation_method_dialog, LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG);
    layoutIds.put(AppResources.layout.fragment_measurement_unit_dialog, LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG);
    layoutIds.put(AppResources.layout.fragment_navigable_dialog_host_fragment, LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT);
    layoutIds.put(AppResources.layout.fragment_onboarding_abv, LAYOUT_FRAGMENTONBOARDINGABV);
    layoutIds.put(AppResources.layout.fragment_onboarding_abv_step, LAYOUT_FRAGMENTONBOARDINGABVSTEP);
    layoutIds.put(AppResources.layout.fragment_temperature_coefficient, LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT);
    layoutIds.put(AppResources.layout.fragment_tools_result, LAYOUT_FRAGMENTTOOLSRESULT);
    layoutIds.put(AppResources.layout.layout_badge_view, LAYOUT_LAYOUTBADGEVIEW);
    layoutIds.put(AppResources.layout.layout_form_selection, LAYOUT_LAYOUTFORMSELECTION);
    layoutIds.put(AppResources.layout.layout_form_selection_item, LAYOUT_LAYOUTFORMSELECTIONITEM);
    layoutIds.put(AppResources.layout.layout_list_view_sorting_popupwindow, LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW);
    layoutIds.put(AppResources.layout.layout_loading_indicator, LAYOUT_LAYOUTLOADINGINDICATOR);
    layoutIds.put(AppResources.layout.layout_measure_abv_measure_result_item, LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM);
    layoutIds.put(AppResources.layout.layout_measure_abv_start, LAYOUT_LAYOUTMEASUREABVSTART);
    layoutIds.put(AppResources.layout.layout_measure_result_feedback, LAYOUT_LAYOUTMEASURERESULTFEEDBACK);
    layoutIds.put(AppResources.layout.layout_project_style, LAYOUT_LAYOUTPROJECTSTYLE);
    layoutIds.put(AppResources.layout.layout_recipes_list_view_popupwindow, LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW);
    layoutIds.put(AppResources.layout.layout_swipe_up_result_view, LAYOUT_LAYOUTSWIPEUPRESULTVIEW);
    layoutIds.put(AppResources.layout.layout_unit_picker, LAYOUT_LAYOUTUNITPICKER);

  // cases of getDataBinder(DataBindingComponent, View, int):
        case  LAYOUT_CUSTOMVIEWTOAST: {
          // The root's tag must equal the layout name followed by _0, here
          // "layout/custom_view_toast_0". Any other tag falls through to the
          // IllegalArgumentException below, which reports the tag it received. That includes a
          // null tag, since equals(null) is false. Every case in this switch repeats the same
          // check with its own layout name.
          if ("layout/custom_view_toast_0".equals(tag)) {
            // Three slots are asked for, and indexes 0 to 2 are read: 0 is the LinearLayout, 1 the
            // title and 2 the message.
            Object[] boundViews = ViewDataBinding.h(view, 3, null, null);
            TextView messageView = (TextView) boundViews[2];
            TextView titleView = (TextView) boundViews[1];
            // The constructor takes the message before the title, the reverse of their indexes
            // (slot 2, then slot 1).
            ItemNameBinding binding = new ItemNameBinding(null, view, messageView, titleView);
            // -1L has all 64 bits set, so every dirty flag starts raised and the first rebind
            // evaluates every expression. The same value is set in each case that builds its
            // binding here.
            binding.mDirtyFlags = -1L;
            // The tags of the views this binding drives are cleared once the binding holds them.
            binding.messageText.setTag(null);
            binding.titleText.setTag(null);
            ((LinearLayout) boundViews[0]).setTag(null);
            // setRootTag keeps the binding in the root's data-binding tag slot, so a later lookup
            // on this view finds this binding.
            binding.setRootTag(view);
            // Called last so the rebind it requests sees the fields, tags and root link already
            // set.
            binding.invalidateAll();
            return binding;
          }
          // Reached only when the tag check above fails; nothing has been built at that point.
          throw new IllegalArgumentException("The tag for custom_view_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG: {
          if ("layout/fragment_abv_calculation_method_dialog_0".equals(tag)) {
            // Six slots: 2 holds the included form as a ListBinding, and 0, 1, 3, 4 and 5 hold
            // views.
            Object[] boundViews = ViewDataBinding.h(view, 6, BottomSheetFormBinding.sIncludes,
                BottomSheetFormBinding.sViewsWithIds);
            View headerView = (View) boundViews[3];
            ListBinding formSelection = (ListBinding) boundViews[2];
            NestedScrollView scrollView = (NestedScrollView) boundViews[0];
            TextView titleView = (TextView) boundViews[4];
            CustomFormElementDivider divider = (CustomFormElementDivider) boundViews[5];
            // The binding is built from slots 3, 2 and 0 only. The title at 4 and the divider at 5
            // are read but not passed on.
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
        case  LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG: {
          if ("layout/fragment_measurement_unit_dialog_0".equals(tag)) {
            // This case has the same shape as fragment_abv_calculation_method_dialog, with eight
            // slots instead of six. It adds a footer text at 7 and a second divider, and the
            // footer is passed into the binding.
            Object[] boundViews = ViewDataBinding.h(view, 8, UnitSelectionSheetBindingImpl.sIncludes,
                UnitSelectionSheetBindingImpl.sViewsWithIds);
            View headerView = (View) boundViews[3];
            ListBinding formSelection = (ListBinding) boundViews[2];
            TextView footerText = (TextView) boundViews[7];
            NestedScrollView scrollView = (NestedScrollView) boundViews[0];
            CustomFormElementDivider lowerDivider = (CustomFormElementDivider) boundViews[6];
            TextView titleView = (TextView) boundViews[4];
            CustomFormElementDivider upperDivider = (CustomFormElementDivider) boundViews[5];
            // Built from slots 3, 2, 7 and 0, in that order.
            UnitSelectionSheetBindingImpl binding = new UnitSelectionSheetBindingImpl(null, view, headerView,
                formSelection, footerText, scrollView);
            binding.mDirtyFlags = -1L;
            // This is the same containing link as in the calculation-method sheet, and it is
            // skipped when the include is null.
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
            // Three slots, with an id table but no include table.
            Object[] boundViews = ViewDataBinding.h(view, 3, null, DialogBindingImpl.sViewsWithIds);
            Object toolbarView = boundViews[1];
            // Slot 1 is not cast to a binding directly. When present it is bound through
            // ToolbarBinding.bind, and when null the binding gets a null toolbar.
            ToolbarBinding toolbar = toolbarView != null ? ToolbarBinding.bind((View) toolbarView) : null;
            FragmentContainerView fragmentContainer = (FragmentContainerView) boundViews[2];
            LinearLayout containerLayout = (LinearLayout) boundViews[0];
            // The constructor order is toolbar (slot 1), fragment container (slot 2), then the
            // LinearLayout at slot 0.
            DialogBindingImpl binding = new DialogBindingImpl(null, view, toolbar, fragmentContainer, containerLayout);
            binding.mDirtyFlags = -1L;
            binding.containerLayout.setTag(null);
            // The binding is stored under the data-binding tag key directly, the same slot that
            // setRootTag fills in the other cases.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_navigable_dialog_host_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGABV: {
          if ("layout/fragment_onboarding_abv_0".equals(tag)) {
            // Eleven slots, 0 to 10; slot 0 is the ConstraintLayout whose tag is cleared below.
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
            // Nine slots. Slot 0, the ConstraintLayout, and slot 7, the scroll view, are the only
            // two not passed to the constructor.
            Object[] boundViews = ViewDataBinding.h(view, 9, null, LearnMoreCardBinding.sViewsWithIds);
            TextView bodyView = (TextView) boundViews[6];
            TextView captionView = (TextView) boundViews[5];
            ImageView illustrationView = (ImageView) boundViews[1];
            TextView footerView = (TextView) boundViews[8];
            TextView headlineView = (TextView) boundViews[3];
            NestedScrollView scrollView = (NestedScrollView) boundViews[7];
            TextView subheadlineView = (TextView) boundViews[4];
            FrameLayout imageFrame = (FrameLayout) boundViews[2];
            // The arguments follow neither index order nor any other visible order: slots 6, 5, 1,
            // 8, 3, 4, 2.
            LearnMoreCardBinding binding = new LearnMoreCardBinding(null, view, bodyView, captionView, illustrationView,
                footerView, headlineView, subheadlineView, imageFrame);
            binding.mDirtyFlags = -1L;
            // Six of the binding's views and slot 0 have their tags cleared here.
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
        case  LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT: {
          if ("layout/fragment_temperature_coefficient_0".equals(tag)) {
            // Seven slots. Slot 0 is the ScrollView, slot 3 the input row and slot 4 the unit
            // text, and the binding keeps none of these.
            Object[] boundViews = ViewDataBinding.h(view, 7, null, CustomParameterBinding.sViewsWithIds);
            LinearLayout inputLayout = (LinearLayout) boundViews[3];
            TextView unitView = (TextView) boundViews[4];
            KeyboardEditText valueInput = (KeyboardEditText) boundViews[2];
            TextView titleView = (TextView) boundViews[1];
            TextView descriptionView = (TextView) boundViews[6];
            TextView hintView = (TextView) boundViews[5];
            // Built from slots 2, 1, 6 and 5, in that order.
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
            // Ten slots: 4 and 5 are read as included bindings and the other eight as views.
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
            // The constructor order is 9, 3, 5, 6, 1, 8, 2, 4. Slot 7, the bottom LinearLayout,
            // and slot 0 are not passed.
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
            // The included feedback and swipe-up bindings are not views of this binding, so only
            // its own views get their tags cleared.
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
        case  LAYOUT_LAYOUTBADGEVIEW: {
          if ("layout/layout_badge_view_0".equals(tag)) {
            // One slot, read at index 0 and cast straight to AppCompatTextView; no include or id
            // table is passed.
            AppCompatTextView badgeView = (AppCompatTextView) ViewDataBinding.h(view, 1, null, null)[0];
            TextViewBindingImpl binding = new TextViewBindingImpl(null, view, badgeView);
            binding.mDirtyFlags = -1L;
            binding.badgeText.setTag(null);
            // As in the dialog host case, the binding goes under the data-binding tag key
            // directly.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_badge_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSELECTION: {
          if ("layout/layout_form_selection_0".equals(tag)) {
            // The binding is built from the root view alone. This method does no slot reading, tag
            // clearing, dirty-flag setting or invalidateAll for it.
            return new ListContainerBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_form_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSELECTIONITEM: {
          if ("layout/layout_form_selection_item_0".equals(tag)) {
            // Seven slots. The Barrier at 6 and the ConstraintLayout at 0 are read but not passed
            // to the binding.
            Object[] boundViews = ViewDataBinding.h(view, 7, null, OptionItemBindingImpl.sViewsWithIds);
            ImageView checkView = (ImageView) boundViews[5];
            Barrier barrier = (Barrier) boundViews[6];
            TextView descriptionView = (TextView) boundViews[3];
            ImageView infoView = (ImageView) boundViews[4];
            TextView subtitleView = (TextView) boundViews[2];
            TextView titleView = (TextView) boundViews[1];
            // The constructor order is 5, 3, 4, 2, 1, which is check, description, info, subtitle,
            // title.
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
        case  LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW: {
          if ("layout/layout_list_view_sorting_popupwindow_0".equals(tag)) {
            // Five slots, with SortHeaderBinding's include table and no id table. Slots 2 to 4 are
            // IconStatusBinding includes, 0 is the RelativeLayout and 1 a LinearLayout.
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
            // Each include gets its containing link under its own null check, so a missing include
            // does not stop the link of the others.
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
            // One slot, cast straight to ProgressBar.
            ProgressBar progressView = (ProgressBar) ViewDataBinding.h(view, 1, null, null)[0];
            ProgressBarBindingImpl binding = new ProgressBarBindingImpl(null, view, progressView);
            binding.mDirtyFlags = -1L;
            binding.progressBar.setTag(null);
            // The binding is stored under the data-binding tag key directly, as for the badge
            // view.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_loading_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM: {
          if ("layout/layout_measure_abv_measure_result_item_0".equals(tag)) {
            // As with layout_form_selection, the binding is built from the root view alone.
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
        case  LAYOUT_LAYOUTPROJECTSTYLE: {
          if ("layout/layout_project_style_0".equals(tag)) {
            // One slot, cast straight to ImageView, and the binding is stored on the root below by
            // tag key.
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
            // Built from the root view alone, with no further setup in this method.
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
            // This has the same eight-slot shape as fragment_measurement_unit_dialog, but it uses
            // FormSelectionBinding's tables. The footer at slot 7 is not passed to the
            // constructor.
            Object[] boundViews = ViewDataBinding.h(view, 8, FormSelectionBinding.sIncludes,
                FormSelectionBinding.sViewsWithIds);
            View headerView = (View) boundViews[3];
            ListBinding formSelection = (ListBinding) boundViews[2];
            TextView footerText = (TextView) boundViews[7];
            NestedScrollView scrollView = (NestedScrollView) boundViews[0];
            CustomFormElementDivider lowerDivider = (CustomFormElementDivider) boundViews[6];
            TextView titleView = (TextView) boundViews[4];
            CustomFormElementDivider upperDivider = (CustomFormElementDivider) boundViews[5];
            // Built from slots 3, 2 and 0.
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
