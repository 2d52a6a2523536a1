/*
 * Serves as one View click listener for many screens: the int given at construction selects a
 * branch in onClick, and f$0 holds the object that branch casts and acts on. Branches 0 and 1
 * navigate through navigateIfCurrent, and branches 2 to 6 pass a fragment to y.c_2.m and call g on
 * the result. Several other branches forward the click to a method of the held object. The last
 * two edit an EditText held by their object. The FormSelectionAdapter constructor fixes the branch
 * at 11, where a click does nothing.
 */
package app.measurement.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.form.FormSelectionAdapter;
import app.form.SettingsItem;
import app.ui2.NavigableDialogHostFragment;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;
import com.jalrezo.masterapp.extensions.FragmentNavigationKt;
import com.jalrezo.masterapp.measurement.views.ConnectFragment;
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment;
import com.jalrezo.masterapp.projects.add_value.AddValueFragment;
import com.jalrezo.masterapp.projects.chooserecording.ChooseRecordingFragment;
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment;
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment;
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment;

public final class ClickActionListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * The index must match the type stored in obj, because onClick casts f$0 per branch; a
     * mismatch throws ClassCastException on the click, not here.
     */
    public /* synthetic */ ClickActionListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                // The action id is wrapped in M2.a_2 and handed to navigateIfCurrent with null as
                // the extra argument; branch 1 repeats this with the unit-picker-to-apps-promotion
                // action.
                M2.a_2 directions = new M2.a_2(R.id.action_global_feedListDialog);
                FragmentNavigationKt.navigateIfCurrent((ConnectFragment) this.f$0, directions, null);
                return;
            }
            case 1: {
                MeasurementUnitDialogFragment fragment = (MeasurementUnitDialogFragment) this.f$0;
                FragmentNavigationKt.navigateIfCurrent(fragment,
                        new M2.a_2(R.id.action_unitPickerDialog_to_appsPromotionDialog), null);
                return;
            }
            case 2:
                // Branches 2 through 6 share one shape and differ only in the fragment type cast
                // before the y.c_2.m call.
                y.c_2.m((AddValueFragment) this.f$0).g();
                return;
            case 3:
                y.c_2.m((InstrumentMeasurementsFragment) this.f$0).g();
                return;
            case 4:
                y.c_2.m((BatchCompletedFragment) this.f$0).g();
                return;
            case 5:
                y.c_2.m((BatchNotesFragment) this.f$0).g();
                return;
            case 6:
                y.c_2.m((ChooseRecordingDialogFragment) this.f$0).g();
                return;
            case 7:
                ((Ub.a_2) this.f$0).invoke();
                return;
            case 8:
                ((com.google.android.material.datepicker.r_2) this.f$0).h();
                throw null;
            case 9:
                ((ChooseRecordingFragment) this.f$0).onButtonClick();
                return;
            case 10:
                ((NavigableDialogHostFragment) this.f$0).onButtonClick();
                return;
            case 11:
                return;
            case 12: {
                // Clear the text field
                y8.c_2 clearIcon = (y8.c_2) this.f$0;
                // If field i is null, neither the clear nor the q call happens. A non-null field
                // whose Editable is null still gets q.
                EditText editText = clearIcon.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearIcon.q();
                }
                return;
            }
            case 13:
                ((y8.h) this.f$0).u();
                return;
            default: {
                // Toggle password visibility while keeping the cursor position
                y8.s_2 passwordToggle = (y8.s_2) this.f$0;
                EditText editText = passwordToggle.f;
                if (editText != null) {
                    // The cursor end is read before the transformation method is swapped, so it
                    // can be put back afterwards. getSelectionEnd gives -1 when there is no
                    // selection, and the check below skips restoring in that case.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = passwordToggle.f;
                    // Masked text (a PasswordTransformationMethod is set) becomes plain, and any
                    // other state, including none, becomes masked, so each click flips between the
                    // two.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.f.setTransformationMethod(null);
                    } else {
                        passwordToggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.f.setSelection(selectionEnd);
                    }
                    passwordToggle.q();
                }
                return;
            }
        }
    }

    public /* synthetic */ ClickActionListener(FormSelectionAdapter adapter, SettingsItem item) {
        this.$r8$classId = 11;
        this.f$0 = adapter;
    }
}
