package app.brewing.project

/**
 * Represents a project along with its associated instrument connections.
 *
 * @property project The main project entity.
 * @property instrumentAssociations List of instrument associations linked to the project.
 */
data class ProjectWithInstrumentAssociation(
    val project: Project,
    val instrumentAssociations: List<InstrumentAssociation>?,
)
