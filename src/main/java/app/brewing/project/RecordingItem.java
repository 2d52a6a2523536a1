package app.brewing.project;

import java.util.UUID;

/** An archivable entry with id, title, icon and selection state. */
public interface RecordingItem extends Archivable {

    /** The entry identifier. */
    public UUID getId();

    /** Whether the entry is selected. */
    public boolean getSelected();

    /** Marks the entry selected or deselected. */
    public void setSelected(boolean z);

    /** Display title of the entry. */
    public String getTitle();

    /** Display icon reference for the entry. */
    public String getIcon();

    /** Archivable audit timestamp. */
    public Long getArchivedAt();

    /**
     * Redeclared here so implementers see the archive setter next to the other entry accessors.
     */
    @Override
    public void setArchivedAt(Long timestamp);
}
