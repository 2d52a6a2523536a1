/*
 * A text view that also applies a line height from a text appearance when the appearance is set.
 * This happens only if the check on textAppearanceLineHeightEnabled, with true as its default,
 * passes. resolveDimensionPixelSize tries attribute indices in order and returns the first
 * non-negative pixel size. When a stored value is a theme attribute reference, it follows that
 * reference through the theme.
 */
package z8;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

import t8.b_2;

public final class LineHeightTextView extends AppCompatTextView {
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... indices) {
        // A result of -1 means nothing was found. The loop runs only while the result is negative,
        // so an empty index list returns -1 and later indices are read only if earlier ones give
        // -1.
        int result = -1;
        for (int i = 0; i < indices.length && result < 0; i++) {
            int index = indices[i];
            TypedValue value = new TypedValue();
            // A theme attribute reference has no dimension of its own, so its pixel size is read
            // from a one-entry array that the theme resolves from value.data.
            if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                Resources.Theme theme = context.getTheme();
                int type = value.data;
                TypedArray styledAttrs = theme.obtainStyledAttributes(new int[]{type});
                result = styledAttrs.getDimensionPixelSize(0, -1);
                // A TypedArray obtained from a theme must be recycled after use, which is why it
                // is released before the loop continues.
                styledAttrs.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (b_2.b(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
            // The platform android:lineHeight index comes first, so it wins over the app
            // lineHeight attribute whenever both resolve to a size.
            int lineHeightValue = resolveDimensionPixelSize(getContext(), typedArray, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
            typedArray.recycle();
            // Only a size of zero or more is applied, so an appearance without a line height
            // leaves the current line height unchanged.
            if (lineHeightValue >= 0) {
                setLineHeight(lineHeightValue);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
