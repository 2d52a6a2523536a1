/*
 * Holds four static C0.g_2 values. Each is built once, in the static initializer, from one of this
 * package's content singletons, a fixed integer and false.
 */
package app.logs.ui;

public abstract class LogsComposables {

    public static final C0.g_2 backIcon;

    public static final C0.g_2 deleteIcon;

    public static final C0.g_2 exportIcon;

    public static final C0.g_2 logsTitle;

    static {
        LogsTitleContent logsTitleContent = LogsTitleContent.INSTANCE;
        // Each singleton gets its own integer, so no two of the four values are built with the
        // same one.
        logsTitle = new C0.g_2(logsTitleContent, 1403388796, false);
        BackIconContent backIconContent = BackIconContent.INSTANCE;
        backIcon = new C0.g_2(backIconContent, 1723683965, false);
        DeleteIconContent deleteIconContent = DeleteIconContent.INSTANCE;
        deleteIcon = new C0.g_2(deleteIconContent, -1241664114, false);
        ExportIconContent exportIconContent = ExportIconContent.INSTANCE;
        exportIcon = new C0.g_2(exportIconContent, -1498522811, false);
    }
}
