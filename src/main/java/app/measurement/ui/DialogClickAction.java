/*
 * Acts as the dialog button listener for a MeasurementFragment: the int passed at construction
 * chooses which reaction onClick runs, and the dialog and button index are ignored. The branches
 * start or request zero adjustment, open the app's store listing or show a feedback prompt. Others
 * navigate to contact support, cancel a pending zero adjustment, or launch a device operation
 * behind a loading screen. Branch 2 chains into branch 3 by using a new instance of this class as
 * its prompt's positive listener.
 */
package app.measurement.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.bluetooth.connection.DeviceOperationCoroutine;
import app.bluetooth.connection.MeasurementViewModel;
import app.common2.AbvSettings;
import com.jalrezo.masterapp.ActionGlobalLoading;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.DeviceGroup;
import com.jalrezo.masterapp.extensions.FragmentNavigationKt;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MeasurementFragment f$0;

    public /* synthetic */ DialogClickAction(MeasurementFragment measurementFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = measurementFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MeasurementFragment this$0 = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                this$0.startZeroAdjustment();
                return;

            case 1:
                // Open the store page, falling back to the web store
                try {
                    Uri uri = Uri.parse("market://details?id=" + AbvSettings.getAppPackageName());
                    this$0.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    Log.d(this$0.getLogTag(), "Google Play not available on this device - reason: " + e);
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + AbvSettings.getAppPackageName());
                    this$0.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                return;

            case 2: {
                Context context = this$0.getContext();
                // Nothing is shown when getContext returns null.
                if (context != null) {
                    Dd.o_2 builder = new Dd.o_2(context);
                    g.e_2 params = (g.e_2) builder.c;
                    params.d = params.a.getText(R.string.ask_for_feeback_alert_title);
                    // The message text is formatted with the current app's name, resolved through
                    // the context.
                    params.f = this$0.getString(R.string.ask_for_feeback_alert_text, AbvSettings.getCurrentApp().name(context));
                    builder.o(R.string.ask_for_feeback_alert_pos_btn, new DialogClickAction(this$0, 3));
                    // The negative button gets SimpleDialogClickListener kind 0, whose onClick
                    // returns without acting.
                    builder.n(R.string.ask_for_feeback_alert_neg_btn, new SimpleDialogClickListener(0));
                    builder.p();
                }
                return;
            }

            case 3:
                FragmentNavigationKt.navigateIfCurrent(this$0, new ContactSupportDialogAction(), null);
                return;

            case 4:
                this$0.requestZeroAdjustment(true);
                return;

            case 5: {
                // All three zero-adjustment flags are cleared together. Every callback and message
                // queued on the fragment's handler is dropped, so nothing already scheduled on it
                // runs later. A null handler only skips the removal.
                this$0.zeroAdjustmentRunning = false;
                this$0.zeroAdjustmentStarted = false;
                this$0.zeroAdjustmentPending = false;
                Handler handler = this$0.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                return;
            }

            default: {
                String message = this$0.getString(R.string.adjustment_locked_loading);
                // The loading destination is pushed first, and then the operation is launched in
                // the view model's scope, so it is tied to the view model's lifetime rather than
                // the dialog's. statusHandler names handleZeroAdjustmentStatus(DeviceGroup,
                // ErrorCodeInterface) by name and signature and is passed to
                // DeviceOperationCoroutine with the device group and true.
                FragmentNavigationKt.navigateIfCurrent(this$0, new ActionGlobalLoading(message), null);
                MeasurementViewModel viewModel = this$0.getViewModel();
                DeviceGroup group = this$0.getDeviceGroup();
                Dd.j_2 statusHandler = new Dd.j_2(2, this$0, MeasurementFragment.class, "handleZeroAdjustmentStatus",
                        "handleZeroAdjustmentStatus(Lcom/jalrezo/masterapp/enums/DeviceGroup;Lcom/jalrezo/masterapp/error/ErrorCodeInterface;)V",
                        0, 1);
                md.F_2.B(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new DeviceOperationCoroutine(viewModel, group, true, statusHandler, null), 3);
                return;
            }
        }
    }
}
