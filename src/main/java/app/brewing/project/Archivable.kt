package app.brewing.project

/** Exposes an `archivedAt` audit column. */
interface Archivable {
    /** The archive audit timestamp. */
    var archivedAt: Long?
}
