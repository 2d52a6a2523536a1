/*
 * Abstract binding for the tool result layout. It keeps the four views and the seven bound values
 * as fields and declares one setter per value; ToolResultBinding implements each setter to store
 * the value and mark it changed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.extensions.SwipeConfiguration;

public abstract class ToolResultBindingBase extends t2.q_2 {
    public final ConstraintLayout container;
    /**
     * The bound values are plain public fields with no change tracking of their own;
     * ToolResultBinding's b() reads them when a pass runs.
     */
    public Boolean mIsHighlighted;
    public SwipeConfiguration mLayoutOffset;
    public Boolean mShowFooter;
    public Boolean mShowLayout;
    public String mTitle;
    public String mUnit;
    public String measuredValueDescription;
    public final LinearLayout measurementFooter;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    public ToolResultBindingBase(View view, LinearLayout linearLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout, t2.e_2 bindingComponent) {
        super(bindingComponent, view, 0);
        this.container = constraintLayout;
        this.measurementFooter = linearLayout;
        this.primaryLabel = textView;
        this.secondaryLabel = textView2;
    }

    public abstract void setShowFooter(Boolean bool);

    public abstract void setLayoutOffset(SwipeConfiguration swipeConfiguration);

    public abstract void setMeasuredValueDescription(String str);

    public abstract void setHighlighted(Boolean bool);

    public abstract void setTitle(String str);

    public abstract void setUnit(String str);

    public abstract void setShowLayout(Boolean bool);
}
