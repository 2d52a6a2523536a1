package app.tools.result;

import android.view.View;

import app.util4.NavControllerFinder;

import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog;
import com.jalrezo.masterapp.extensions.FragmentNavigationKt;
import com.jalrezo.masterapp.tools.views.ToolsResultFragment;

import java.util.UUID;

/**
 * A statusCode of 0 means reset and go back; any other value opens the recording or a project
 * chooser.
 */
public final class ResultClickListener implements View.OnClickListener {
   public final ToolsResultFragment fragment;
   public final int statusCode;

   public ResultClickListener(ToolsResultFragment fragment, int status) {
      this.statusCode = status;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      ToolsResultFragment fragment = this.fragment;
      int action = this.statusCode;
      if (action == 0) {
         // Report a reset to the previous screen and go back.
         int defaultIndex = ToolsResultFragment.defaultIndex;
         // Set before navigateUp, while this fragment is still the current destination.
         FragmentNavigationKt.setNavigationResult(fragment, "resetScreen", Boolean.TRUE);
         NavControllerFinder.findNavController(fragment).navigateUp();
      } else {
         int defaultIndex = ToolsResultFragment.defaultIndex;
         UUID recordingId = fragment.getResultData().recordingUuid;
         // Without a recording, the user picks a project; the fragment id, as a string, tells the
         // dialog where it came from.
         if (recordingId != null) {
            fragment.loadRecording(recordingId);
         } else {
            String from = String.valueOf(fragment.getId());
            FragmentNavigationKt.navigateIfCurrent(
               fragment,
               new ActionGlobalChooseProjectDialog(true, from),
               null
            );
         }
      }
   }
}
