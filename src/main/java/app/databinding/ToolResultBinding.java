/*
 * Binds a tool result row: title, unit, highlight, description, layout offset and two visibility
 * flags. Each setter stores its value, sets one bit in mDirtyFlags and calls a() and k(); b()
 * takes and clears the bits and touches only the views whose inputs changed. The bits are 1 title,
 * 2 description, 4 highlighted, 8 unit, 0x10 offset, 0x20 show layout, 0x40 show footer and 0x80
 * full rebind, and every mask in b() includes 0x80.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.CommonUtils;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.FontEnum;
import com.jalrezo.masterapp.extensions.SwipeConfiguration;

public final class ToolResultBinding extends ToolResultBindingBase {
    public long mDirtyFlags = -1L;
    public final TextView descriptionView;

    public ToolResultBinding(View view) {
        this(view, t2.q_2.h(view, 5, null, null));
    }

    private ToolResultBinding(View view, Object[] bindings) {
        // By the casts, the array holds the container at 0, the footer at 1, secondaryLabel at 2,
        // primaryLabel at 3 and descriptionView at 4. Base fields are set before their tags are
        // cleared.
        super(view, (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0], null);
        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);
        this.container.setTag(null);
        this.measurementFooter.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        n(view);
        f();
    }

    @Override
    public final void setShowFooter(Boolean bool) {
        this.mShowFooter = bool;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        a(48);
        k();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        String description = this.measuredValueDescription;
        Boolean highlighted = this.mIsHighlighted;
        String unit = this.mUnit;
        SwipeConfiguration swipeConfiguration = this.mLayoutOffset;
        Boolean showLayout = this.mShowLayout;
        Boolean showFooter = this.mShowFooter;
        // Only an empty description hides the view: "" gives false, while null and any non-empty
        // text give true.
        boolean showDescription = (dirtyFlags & 0x82L) != 0L ? !(description != null ? description.isEmpty() : false) : false;
        boolean isHighlighted;
        // The mask 0x8c covers highlighted, unit and full rebind, because the secondary label's
        // suffix call uses both the unit and the highlight.
        if ((dirtyFlags & 0x8cL) != 0L) {
            isHighlighted = t2.q_2.l(highlighted);
        } else {
            isHighlighted = false;
        }
        long offsetDirty = dirtyFlags & 0x90L;
        float translationY = 0.0F;
        FontEnum font;
        float unitOffset;
        float unitTextSize;
        if (offsetDirty != 0L) {
            boolean useLargeUnit;
            // A null configuration counts as the small-unit case with zero translation.
            if (swipeConfiguration != null) {
                translationY = swipeConfiguration.originalTranslationY;
                useLargeUnit = swipeConfiguration.useLargeUnit;
            } else {
                useLargeUnit = false;
            }
            if (offsetDirty != 0L) {
                dirtyFlags |= useLargeUnit ? 10752L : 5376L;
            }
            // Example: useLargeUnit true picks rgTallFine, the large offset dimension and
            // text_size_measure_large. False picks rgtMedium, the small offset and
            // tool_result_unit_small.
            font = useLargeUnit ? FontEnum.rgTallFine : FontEnum.rgtMedium;
            unitOffset = this.primaryLabel.getResources()
                    .getDimension(useLargeUnit ? R.dimen.tool_result_unit_large_offset : R.dimen.tool_result_unit_small_offset);
            Resources resources;
            int textSizeRes;
            if (useLargeUnit) {
                resources = this.primaryLabel.getResources();
                textSizeRes = R.dimen.text_size_measure_large;
            } else {
                resources = this.primaryLabel.getResources();
                textSizeRes = R.dimen.tool_result_unit_small;
            }
            unitTextSize = resources.getDimension(textSizeRes);
        } else {
            // These defaults are never applied, since every use below sits behind the same 0x90
            // check.
            font = null;
            translationY = 0.0F;
            unitOffset = 0.0F;
            unitTextSize = 0.0F;
        }
        long showLayoutDirty = dirtyFlags & 0xa0L;
        // Visibility for the container and for the footer is computed only when that view's own
        // bit or the full-rebind bit is set; otherwise the view keeps its current state.
        boolean layoutVisible = showLayoutDirty != 0L ? t2.q_2.l(showLayout) : false;
        long showFooterDirty = dirtyFlags & 0xc0L;
        boolean footerVisible = showFooterDirty != 0L ? t2.q_2.l(showFooter) : false;
        if ((dirtyFlags & 0x82L) != 0L) {
            u2.b_2.a(this.descriptionView, description);
            CommonUtils.setVisible(this.descriptionView, showDescription);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // Translations are applied only when t2.q_2.h0 is at least 11, while text size and
            // font are applied regardless.
            if (t2.q_2.h0 >= 11) {
                this.container.setTranslationY(translationY);
                this.primaryLabel.setTranslationY(unitOffset);
            }
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning pixels.
            this.primaryLabel.setTextSize(0, unitTextSize);
            CommonUtils.setFont(this.primaryLabel, font);
        }
        if (showLayoutDirty != 0L) {
            CommonUtils.setVisible(this.container, layoutVisible);
        }
        if (showFooterDirty != 0L) {
            CommonUtils.setVisible(this.measurementFooter, footerVisible);
        }
        if ((0x81L & dirtyFlags) != 0L) {
            u2.b_2.a(this.primaryLabel, title);
        }
        if ((dirtyFlags & 0x8cL) != 0L) {
            CommonUtils.setTextHighlightingSuffix(this.secondaryLabel, unit, isHighlighted, isHighlighted);
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            // Reports pending work whenever any bit is set; this binding has no child bindings to
            // ask.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Replaces all bits with 0x80, so the next pass enters every branch of b().
            this.mDirtyFlags = 128L;
        }
        k();
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so i returns false for every field.
        return false;
    }

    @Override
    public final boolean o(d4.d_2 value) {
        return false;
    }

    @Override
    public final void setLayoutOffset(SwipeConfiguration swipeConfiguration) {
        // The setters differ only in their bit and the id given to a(). Offset uses 0x10 and 6,
        // description 2 and 9, highlighted 4 and 11, title 1 and 34, unit 8 and 35, show layout
        // 0x20 and 38, and show footer 0x40 and 48.
        this.mLayoutOffset = swipeConfiguration;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        a(6);
        k();
    }

    @Override
    public final void setMeasuredValueDescription(String str) {
        this.measuredValueDescription = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        a(9);
        k();
    }

    @Override
    public final void setHighlighted(Boolean bool) {
        this.mIsHighlighted = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        a(11);
        k();
    }

    @Override
    public final void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        a(34);
        k();
    }

    @Override
    public final void setUnit(String str) {
        this.mUnit = str;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        a(35);
        k();
    }

    @Override
    public final void setShowLayout(Boolean bool) {
        this.mShowLayout = bool;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        a(38);
        k();
    }
}
