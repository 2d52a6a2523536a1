package app.brewing.project

import java.util.UUID

/** An archivable entry with id, title, icon and selection state. */
interface RecordingItem : Archivable {
    /** The entry identifier. */
    val id: UUID

    /** Whether the entry is selected. */
    var selected: Boolean

    /** Display title of the entry. */
    val title: String

    /** Display icon reference for the entry. */
    val icon: String?

    /** Archivable audit timestamp; redeclared so implementers see it next to the other entry accessors. */
    override var archivedAt: Long?
}
