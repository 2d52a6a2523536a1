/*
 * Binds an onboarding card. The item data holder supplies the image, title, text, step counter and
 * step, and the onboarding view model decides whether a next step follows. Both setters register
 * their object as an observed local field; property changes arrive in onFieldChange and set one
 * dirty bit per property. executeBindings takes and clears the bits and updates only the views
 * whose mask is hit. Bit 128, the full rebind, is part of every mask.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dorrorix.AbvStateHolder;
import app.dorrorix.Step;
import app.dorrorix.OnboardingViewModel;
import app.state2.BaseViewModel;
import androidx.databinding.DataBindingComponent;
import com.jalrezo.masterapp.R;

public final class LearnMoreCardBinding extends ItemCardBindingBase {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.textContainer, 7);
    viewIdMap.put(R.id.learnMore, 8);
  }

  /**
   * Bits: 1 view model, 2 item data replaced, 4 image, 8 step, 16 text, 32 step counter, 64 title,
   * 128 full. The bits 0x100, 0x200, 1024 and 2048 are set only during a pass.
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    OnboardingViewModel itemModel = this.itemModel;
    AbvStateHolder itemData = this.itemData;
    // Defaults to the start-measuring label. It stays 1 when there is no step, and otherwise
    // becomes whether no next step was found.
    int startMeasuring = 1;
    int noNextStep = 0;
    String buttonText = null;
    Drawable iconDrawable;
    Step step;
    int stepMissing;
    boolean hasLearnMore;
    String footerText;
    String subtitleText;
    String detailText;
    if ((0xffL & flags) != 0L) {
      // 0x86 is image (4), item replaced (2) and full (128), so the image is read only when one of
      // those changed.
      iconDrawable = (flags & 0x86L) != 0L && itemData != null ? itemData.image : null;
      // 0x8b adds the view model bit 1 to step (8), item (2) and full, because the button label
      // depends on both the step and the model's next-step lookup.
      long stepFlags = flags & 0x8bL;
      if (stepFlags != 0L) {
        if (itemData != null) {
          step = itemData.step;
        } else {
          step = null;
        }
        if (step == null) {
          stepMissing = 1;
        } else {
          stepMissing = 0;
        }
        if (stepFlags != 0L) {
          // 0x200: no step yet, 0x100: the next step has to be looked up
          if (stepMissing != 0) {
            flags |= 0x200L;
          } else {
            flags |= 0x100L;
          }
        }
        // The learn-more container is visible only when the step has a non-empty video URL; a
        // missing step counts as empty.
        hasLearnMore = (flags & 0x8aL) != 0L ? !TextUtils.isEmpty(step != null ? step.getVideoUrlString() : null) : false;
      } else {
        stepMissing = 0;
        hasLearnMore = false;
        step = null;
      }
      footerText = (flags & 0xa2L) != 0L && itemData != null ? itemData.stepCounter : null;
      subtitleText = (flags & 0xc2L) != 0L && itemData != null ? itemData.title : null;
      detailText = (flags & 0x92L) != 0L && itemData != null ? itemData.text : null;
    } else {
      stepMissing = 0;
      hasLearnMore = false;
      detailText = null;
      iconDrawable = null;
      step = null;
      subtitleText = null;
      footerText = null;
    }

    // Runs only when this pass found a step (bit 0x100); a null view model counts as no next step.
    if ((flags & 0x100L) != 0L && (itemModel != null ? itemModel.getNextStep(step) : null) == null) {
      noNextStep = 1;
    }

    long buttonFlags = flags & 0x8bL;
    if (buttonFlags != 0L) {
      // Example: a step is present and getNextStep returns a step, so noNextStep is 0 and the
      // button reads continue; with no step it keeps 1 and reads start measuring.
      if (stepMissing == 0) {
        startMeasuring = noNextStep;
      }
      if (buttonFlags != 0L) {
        flags |= startMeasuring != 0 ? 2048L : 1024L;
      }
      buttonText = backButton.getResources().getString(startMeasuring != 0 ? R.string.start_measuring : R.string.continue_button_title);
    }

    if ((flags & 0x8bL) != 0L) {
      this.backButton.setText(buttonText);
    }

    if ((flags & 0xc2L) != 0L) {
      this.subtitleView.setText(subtitleText);
    }

    if ((flags & 0x86L) != 0L) {
      this.iconView.setImageDrawable(iconDrawable);
    }

    if ((0x92L & flags) != 0L) {
      this.detailView.setText(detailText);
    }

    if ((0xa2L & flags) != 0L) {
      this.footerView.setText(footerText);
    }

    if ((flags & 0x8aL) != 0L) {
      this.containerView.setVisibility(hasLearnMore ? View.VISIBLE : View.GONE);
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 128 alone falls inside every mask, so all six views rebind on the next pass.
      this.dirtyFlags = 128;
    }

    this.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItemModel((OnboardingViewModel) object, fieldId);
      case 1:
        return onChangeItemData((AbvStateHolder) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeItemModel(OnboardingViewModel itemModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }

      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeItemData(AbvStateHolder itemData, int fieldId) {
    // fieldId 0 means the whole holder changed; each other id names one property, so only the
    // views using it refresh. For example, 44 sets bit 16, and only the detail mask 0x92 and the
    // catch-all 0xff include it, so only detailView's text is set again.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2;
      }

      return true;
    } else if (fieldId == 12) {
      synchronized (this) {
        this.dirtyFlags |= 4;
      }

      return true;
    } else if (fieldId == 43) {
      synchronized (this) {
        this.dirtyFlags |= 8;
      }

      return true;
    } else if (fieldId == 44) {
      synchronized (this) {
        this.dirtyFlags |= 16;
      }

      return true;
    } else if (fieldId == 52) {
      synchronized (this) {
        this.dirtyFlags |= 32;
      }

      return true;
    } else if (fieldId == 9) {
      synchronized (this) {
        this.dirtyFlags |= 64;
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object model) {
    // Any variable id is accepted and the object is cast to the data holder; registering it as
    // local field 1 routes its property changes to onChangeItemData.
    AbvStateHolder data = (AbvStateHolder) model;
    updateRegistration(1, data);
    this.itemData = data;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    requestRebind();
    return true;
  }

  @Override
  public final void setCardData(OnboardingViewModel card) {
    // Registers the model as local field 0; its whole-object changes set bit 1, which among the
    // view masks only 0x8b includes, so only the button label follows it.
    updateRegistration(0, (OnboardingViewModel) card);
    this.itemModel = (OnboardingViewModel) card;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    requestRebind();
  }

  /**
   * Passes the views in the base's order; nothing is bound until a setter or invalidateAll runs.
   */
  public LearnMoreCardBinding(@NonNull DataBindingComponent component, @NonNull View root, TextView title, TextView subtitle, ImageView icon, TextView value, TextView detail, TextView footer, FrameLayout container, TextView nextButton, TextView backButton, TextView skipButton) {
    super(component, root, title, subtitle, icon, value, detail, footer, container, nextButton, backButton, skipButton);

  }

}
