package app.databinding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

/**
 * The two view helpers the generated bindings call from app.helpers.CommonUtils (a merged helper
 * file that is not in the build), with the same behaviour.
 */
public final class BindingViews {
    private BindingViews() {
    }

    public static void setVisible(View target, boolean visible) {
        target.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the text; with highlight and enabled its last character is dimmed to half alpha. */
    public static void setTextHighlightingSuffix(TextView target, String text, boolean highlight, boolean enabled) {
        if (text == null) {
            target.setText(null);
            return;
        }
        if (!text.isEmpty() && !text.equals("\u2014") && enabled && highlight) {
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(ColorUtils.setAlphaComponent(target.getCurrentTextColor(), 127)),
                text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            target.setText(spannable);
        } else {
            target.setText(text);
        }
    }
}
