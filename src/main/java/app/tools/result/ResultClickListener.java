/*
 * Click handler for a result-screen button whose action is chosen by the status code given at
 * construction. Code 0 returns a reset flag and navigates up. Any other value opens the result's
 * recording when it has one; otherwise it opens the project chooser dialog.
 */
package app.tools.result;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog;
import com.jalrezo.masterapp.extensions.FragmentNavigationKtKt;
import com.jalrezo.masterapp.tools.views.ToolsResultFragment;

import java.util.UUID;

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
         // Set before navigateUp, while this fragment is still the current destination.
         FragmentNavigationKtKt.setNavigationResult(fragment, "resetScreen", Boolean.TRUE);
         NavHostFragment.findNavController(fragment).navigateUp();
      } else {
         // Every non-zero code shares this branch, and whether the recording UUID is null decides
         // between loading the recording and choosing a project.
         UUID recordingId = fragment.getResultData().getRecordingUuid();
         if (recordingId != null) {
            fragment.loadRecording(recordingId);
         } else {
            // The fragment's id goes to the dialog as a decimal string, together with the flag
            // true.
            String from = String.valueOf(fragment.getId());
            FragmentNavigationKtKt.navigateIfCurrent(
               fragment,
               new ActionGlobalChooseProjectDialog(true, from),
               null
            );
         }
      }
   }
}
