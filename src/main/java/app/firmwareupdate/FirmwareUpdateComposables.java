/*
 * Wraps the package's singleton content lambdas in C0.g_2 objects, each built once at class
 * initialisation from a lambda, a fixed integer key and false. Title and message wrappers are kept
 * in public static fields for callers, and the field initialisers and the static block run in
 * source order.
 */
package app.firmwareupdate;

public abstract class FirmwareUpdateComposables {
    public static final C0.g_2 failedAlertTitleContent = new C0.g_2(UpdateFailedAlert.INSTANCE, 964031498, false);
    public static final C0.g_2 failedAlertMessageContent = new C0.g_2(UpdateFailedMessage.INSTANCE, -731991861, false);

    public static final C0.g_2 notPossibleContent = new C0.g_2(UpdateNotPossibleAlert.INSTANCE, 1415013747, false);
    public static final C0.g_2 lowBatteryContent = new C0.g_2(UpdateNotPossibleLowBattery.INSTANCE, -670829068, false);

    static {
        // These three wrappers are built between the field initialisers but stored nowhere, so
        // this class keeps no reference to them.
        new C0.g_2(UpdateAppButton.INSTANCE, 775451470, false);
        new C0.g_2(UpdateNotPossibleAlertTwo.INSTANCE, 1022014802, false);
        new C0.g_2(UpdateNotPossibleMessage.INSTANCE, -1063828013, false);
    }

    public static final C0.g_2 downloadFailedTitleContent = new C0.g_2(DownloadFailedAlert.INSTANCE, 629015857, false);
    public static final C0.g_2 downloadFailedMessageContent = new C0.g_2(DownloadFailedMessage.INSTANCE, -1456826958, false);

    public static final C0.g_2 successTitleContent = new C0.g_2(UpdateSuccessfulAlert.INSTANCE, 236016912, false);
    public static final C0.g_2 successMessageContent = new C0.g_2(UpdateSuccessMessage.INSTANCE, -1849825903, false);
}
