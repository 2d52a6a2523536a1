/*
 * Menu click listener for AddValueFragment. A click on R.id.add reads the fragment's view model
 * and its projectId navigation argument, then passes a new SaveReadingContinuation to md.F_2.B
 * with u0_2.i of the view model and its getIo().
 */
package app.recording;

import android.view.MenuItem;

import androidx.lifecycle.u0_2;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.add_value.AddValueFragment;

import java.util.UUID;

import l.s1_2;

public final class AddValueMenuListener implements s1_2 {
    public final AddValueFragment fragment;

    public AddValueMenuListener(AddValueFragment addValueFragment) {
        this.fragment = addValueFragment;
    }

    @Override // l.s1_2
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item or any other id returns false, reporting the click as not handled.
        if (menuItem != null && menuItem.getItemId() == R.id.add) {
            AddValueFragment addValueFragment = this.fragment;
            ProjectViewModel projectViewModel = addValueFragment.getViewModel();
            UUID projectId = ((AddValueFragmentArgs) addValueFragment.navArgs.getValue()).projectId;
            md.F_2.B(u0_2.i(projectViewModel), projectViewModel.getIo(), null, new SaveReadingContinuation(projectViewModel, projectId, false, null), 2);
            return true;
        }
        return false;
    }
}
