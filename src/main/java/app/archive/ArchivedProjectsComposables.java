/*
 * Holds five static C0.g_2 values. Each is built once, in the static initializer, from one of this
 * package's content singletons, a fixed integer and false. ArchivedProjectsScreen reads
 * titleContent and closeIcon from here.
 */
package app.archive;

public abstract class ArchivedProjectsComposables {

    public static final C0.g_2 closeIcon;

    public static final C0.g_2 deleteIcon;

    public static final C0.g_2 editIcon;

    public static final C0.g_2 recoverIcon;

    public static final C0.g_2 titleContent;

    static {
        ArchiveTitleContent archiveTitleContent = ArchiveTitleContent.INSTANCE;
        // Each singleton is paired with its own integer, so no two of the five values share one.
        titleContent = new C0.g_2(archiveTitleContent, -1272088840, false);
        CloseIconContent closeIconContent = CloseIconContent.INSTANCE;
        closeIcon = new C0.g_2(closeIconContent, 963511225, false);
        RecoverIconContent recoverIconContent = RecoverIconContent.INSTANCE;
        recoverIcon = new C0.g_2(recoverIconContent, 1243293605, false);
        ArchiveDeleteIconContent archiveDeleteIconContent = ArchiveDeleteIconContent.INSTANCE;
        deleteIcon = new C0.g_2(archiveDeleteIconContent, -571426084, false);
        EditIconContent editIconContent = EditIconContent.INSTANCE;
        editIcon = new C0.g_2(editIconContent, -1476016082, false);
    }
}
