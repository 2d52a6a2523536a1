/*
 * Editor-action handler for the coefficient field. Pressing Done posts the fragment through
 * postOnUiThread and then validates the coefficient input.
 */
package app.ui3;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalrezo.masterapp.extensions.FragmentNavigationKt;
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment;

public final class EditorActionListener
implements TextView.OnEditorActionListener {
    public final TemperatureCoefficientFragment fragment;

    public EditorActionListener(TemperatureCoefficientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_DONE is handled here. Returning false for any other action leaves it to
        // the TextView's default handling.
        if (i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        FragmentNavigationKt.postOnUiThread(fragment);
        fragment.validateCoefficientInput();
        // Returning true marks the Done action as consumed.
        return true;
    }
}
