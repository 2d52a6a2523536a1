package app.brewing.project

/** Exposes a `deletedAt` audit column. */
interface Deletable {
    /** The deletion timestamp. */
    var deletedAt: Long?
}
