package app.brewing.project;

/** Exposes a {@code deletedAt} audit column. */
public interface Deletable {

    /** Records the deletion timestamp. */
    void setDeletedAt(Long timestamp);
}
