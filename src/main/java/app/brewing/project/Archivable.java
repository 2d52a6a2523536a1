package app.brewing.project;

/** Exposes an {@code archivedAt} audit column. */
public interface Archivable {

    /** Records the archive audit timestamp. */
    void setArchivedAt(Long timestamp);
}
