/*
 * Fills a settings option row from its bound item and two flags. Each setter stores its value, ORs
 * a dirty bit under the lock and requests a rebind; executeBindings snapshots and clears the bits,
 * recomputes only the groups whose masks are hit, and writes them to the views. Bit 0x1 is the
 * model, 0x2 the more-option flag, 0x4 the pro-badge flag and 0x8 a full invalidation. The model
 * decides whether the more-option icon and pro badge may appear at all, and the flags switch them
 * within that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.FontEnum;
import app.form.SettingsItem;

public final class OptionItemBindingImpl extends OptionItemBinding {
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Maps the barrier view's id to binding slot 6 for id-based view lookup.
        sViewIds.put(R.id.buttonBarrier, 6);
    }
    /**
     * Starts with no pending bits, so the first pass happens once a setter or invalidateAll marks
     * some.
     */
    public long mDirtyFlags = 0;

    public OptionItemBindingImpl(DataBindingComponent bindingComp, View root, ImageView navigationIcon,
                                 TextView descriptionView, ImageView moreOptionIcon, TextView proBadgeView,
                                 TextView titleView) {
        super(bindingComp, root, navigationIcon, descriptionView, moreOptionIcon, proBadgeView,
                titleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter called during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsItem model = mModel;
        Boolean moreOptionVisible = mMoreOptionVisible;
        Boolean proBadgeHidden = mProBadgeHidden;
        String description = null;
        boolean asNavigation;
        String title;
        int titleColor;
        FontEnum titleFont;
        boolean showMoreOption;
        boolean showProBadge;
        // 0xf is any of the four bits; when none is set every computed value keeps its default and
        // the later mask checks skip all view writes.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0x9 is the model or full-invalidation bit; title, description, navigation icon and
            // title style are all derived from the model alone.
            long modelDirty = dirtyFlags & 0x9L;
            if (modelDirty != 0L) {
                boolean selected;
                int layoutFormTitleResId;
                if (model != null) {
                    layoutFormTitleResId = model.getLayoutFormTitleResId();
                    asNavigation = model.asNavigation();
                    description = model.getDescription();
                    selected = model.getSelected();
                } else {
                    layoutFormTitleResId = 0;
                    asNavigation = false;
                    selected = false;
                }
                if (modelDirty != 0L) {
                    dirtyFlags |= selected ? 2080L : 1040L;
                }
                // With a null model the resource id is 0, which getString cannot resolve, so the
                // title stays null then.
                title = layoutFormTitleResId != 0 ? getRoot().getContext().getString(layoutFormTitleResId) : null;
                // Selected rows use the form button colour and the medium font, others the body
                // colour and the regular font.
                int titleColorResId = selected ? R.color.fontFormButton : R.color.fontBody;
                titleColor = this.titleView.getContext().getColor(titleColorResId);
                titleFont = selected ? FontEnum.rgtMedium : FontEnum.rgtRegular;
            } else {
                title = null;
                titleFont = null;
                titleColor = 0;
                asNavigation = false;
            }
            // 0xb is model, more-option flag or full invalidation; the model's showMoreOption
            // decides whether the more-option flag is consulted at all.
            long moreOptionDirty = dirtyFlags & 0xbL;
            if (moreOptionDirty != 0L) {
                if (model != null) {
                    showMoreOption = model.showMoreOption();
                } else {
                    showMoreOption = false;
                }
                if (moreOptionDirty != 0L) {
                    if (showMoreOption) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                showMoreOption = false;
            }
            // 0xd is model, pro-badge flag or full invalidation, mirroring the more-option group
            // for the pro badge.
            long proBadgeDirty = dirtyFlags & 0xdL;
            if (proBadgeDirty != 0L) {
                if (model != null) {
                    showProBadge = model.showProBadge();
                } else {
                    showProBadge = false;
                }
                if (proBadgeDirty != 0L) {
                    if (showProBadge) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                showProBadge = false;
            }
        } else {
            title = null;
            titleFont = null;
            description = null;
            showProBadge = false;
            titleColor = 0;
            asNavigation = false;
            showMoreOption = false;
        }
        // the 0x80 and 0x200 bits mark that the option is shown, so the extra flag is read
        boolean moreOptionIconVisible = (dirtyFlags & 0x80L) != 0L ? ViewDataBinding.safeUnbox(moreOptionVisible) : false;
        // For example, with showProBadge true and proBadgeHidden null, safeUnbox yields false, so
        // the badge shows; setting proBadgeHidden to true hides it.
        boolean proBadgeNotHidden = (dirtyFlags & 0x200L) != 0L ? !ViewDataBinding.safeUnbox(proBadgeHidden) : false;
        long moreOptionFlags = dirtyFlags & 0xbL;
        // The icon needs both the model's permission and the flag: showMoreOption true with
        // moreOptionVisible null still gives false, because safeUnbox turns null into false.
        if (moreOptionFlags == 0L || !showMoreOption) {
            moreOptionIconVisible = false;
        }
        long proBadgeFlags = dirtyFlags & 0xdL;
        // The badge shows only when its group is dirty, the model allows it and the hidden flag is
        // not true.
        boolean proBadgeVisible = proBadgeFlags != 0L && showProBadge ? proBadgeNotHidden : false;
        // A call to setProBadgeHidden alone sets just 0x4, so this block and the more-option write
        // are skipped and only the badge visibility changes.
        if ((dirtyFlags & 0x9L) != 0L) {
            setVisible(this.navigationIcon, asNavigation);
            this.descriptionView.setText(description);
            this.titleView.setTextColor(titleColor);
            this.titleView.setText(title);
            try {
                this.titleView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.titleView.getContext(), titleFont.getFontRes()));
            } catch (Throwable ignored) {
                // A font that fails to load keeps the current typeface.
            }
        }
        if (moreOptionFlags != 0L) {
            setVisible(this.moreOptionIcon, moreOptionIconVisible);
        }
        if (proBadgeFlags != 0L) {
            setVisible(this.proBadgeView, proBadgeVisible);
        }
    }

    /**
     * Hidden views use GONE so they take no space in the row.
     */
    private static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setProBadgeHidden(Boolean proBadgeHidden) {
        this.mProBadgeHidden = proBadgeHidden;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setModel(SettingsItem model) {
        // The model bit lies in all three masks, so the next pass recomputes the title group and
        // both visibility checks.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setMoreOptionVisible(Boolean moreOptionVisible) {
        this.mMoreOptionVisible = moreOptionVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
