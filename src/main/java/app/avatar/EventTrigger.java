/*
 * Function0 callback that builds a photo picker request through CursorUtil and launches it on the
 * held LauncherBridge. kind only selects the argument passed to createPhotoPickerRequest.
 */
package app.avatar;

import app.base.Unit;

import app.launcher.LauncherBridge;

import app.util4.CursorUtil;

import app.functions.Function0;

public final class EventTrigger implements Function0 {
    /**
     * Kinds 0 and 1 pass 14. Kind 2 and every other value, including negatives, pass 15.
     */
    public final int kind;
    public final LauncherBridge target;

    public EventTrigger(LauncherBridge launcherBridge, int kind) {
        this.kind = kind;
        this.target = launcherBridge;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        LauncherBridge launcherBridge = this.target;
        switch (kind) {
            case 0:
                {
                    app.request.AddBatchSerializerCompanion request = CursorUtil.createPhotoPickerRequest(14);
                    // Nothing from launch is returned to the caller; each branch ends by returning
                    // Unit.INSTANCE.
                    launcherBridge.launch(request);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    app.request.AddBatchSerializerCompanion request = CursorUtil.createPhotoPickerRequest(14);
                    launcherBridge.launch(request);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    app.request.AddBatchSerializerCompanion request = CursorUtil.createPhotoPickerRequest(15);
                    launcherBridge.launch(request);
                    return Unit.INSTANCE;
                }
            // Kind 3 and any value outside 0 to 2 fall here and behave exactly like kind 2.
            default:
                {
                    app.request.AddBatchSerializerCompanion request = CursorUtil.createPhotoPickerRequest(15);
                    launcherBridge.launch(request);
                    return Unit.INSTANCE;
                }
        }
    }
}
