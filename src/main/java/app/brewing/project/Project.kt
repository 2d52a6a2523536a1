/*
 * Models one brewing project as a mutable record, filled from constructor arguments whose defaults
 * give a random id, a creation time from AppSettingsHolder and a planned state. Plain constructor
 * parameters are copied into var properties, while id and the updated, deleted and archived
 * timestamps are declared directly in the constructor. Equality and hashing use one fixed subset
 * of fields, and toString prints every field.
 */
package app.brewing.project

import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import app.animation.visible.AppSettingsHolder
import java.util.UUID

class Project(
    override val id: UUID = UUID.randomUUID(),
    name: String = "",
    notes: String? = null,
    originalGravityDataId: UUID? = null,
    finalGravityDataId: UUID? = null,
    zalraNexFactor: Double? = null,
    zalvezaCorrection: ZalvezaCorrection? = null,
    projectState: ProjectState = ProjectState.planned,
    styleIconName: String? = null,
    barcode: String? = null,
    recordingsLastSyncedAt: Long? = null,
    abvRecordingsLastSyncedAt: Long? = null,
    recipeId: UUID? = null,
    applicationType: ApplicationType? = null,
    createdAt: Long = AppSettingsHolder.now(),
    override var updatedAt: Long? = createdAt,
    override var deletedAt: Long? = null,
    override var archivedAt: Long? = null,
    var rating: Int? = null
) : SyncableEntity(), Archivable, Deletable, Timestamped {

    /**
     * The constructor argument is called name, but it is stored as projectName, and toString
     * labels it "name=".
     */
    var projectName: String = name

    /**
     * These parameters lack val or var, so each is copied into its own mutable property here to
     * stay readable after construction.
     */
    var notes: String? = notes
    var originalGravityDataId: UUID? = originalGravityDataId
    var finalGravityDataId: UUID? = finalGravityDataId
    var zalraNexFactor: Double? = zalraNexFactor
    var zalvezaCorrection: ZalvezaCorrection? = zalvezaCorrection
    var projectState: ProjectState = projectState
    var styleIconName: String? = styleIconName
    var barcode: String? = barcode
    var recordingsLastSyncedAt: Long? = recordingsLastSyncedAt
    var abvRecordingsLastSyncedAt: Long? = abvRecordingsLastSyncedAt
    var recipeId: UUID? = recipeId
    var applicationType: ApplicationType? = applicationType
    var createdAt: Long = createdAt

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of any subclass never equals a plain Project,
        // even with identical fields.
        if (other?.javaClass != Project::class.java) return false

        other as Project

        // Only these fields decide equality; rating, recipeId, applicationType and both
        // last-synced timestamps are ignored, so projects that differ only in those compare equal.
        if (id != other.id) return false
        if (projectName != other.projectName) return false
        if (notes != other.notes) return false
        if (originalGravityDataId != other.originalGravityDataId) return false
        if (finalGravityDataId != other.finalGravityDataId) return false
        // Nullable Doubles are compared with equals, so two NaN values match, while 0.0 and -0.0
        // do not.
        if (zalraNexFactor?.toDouble() != other.zalraNexFactor?.toDouble()) return false
        if (zalvezaCorrection != other.zalvezaCorrection) return false
        if (projectState != other.projectState) return false
        if (styleIconName != other.styleIconName) return false
        if (barcode != other.barcode) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (deletedAt != other.deletedAt) return false
        if (archivedAt != other.archivedAt) return false

        return true
    }

    /**
     * The hash covers the same fields as equals, which keeps equal projects hashing alike;
     * changing any of them alters the hash, so an instance used as a set entry or map key must not
     * be modified while it is stored.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + projectName.hashCode()
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (originalGravityDataId?.hashCode() ?: 0)
        result = 31 * result + (finalGravityDataId?.hashCode() ?: 0)
        // Calling hashCode on a null Double? yields 0 in Kotlin, which matches the null handling
        // on the other lines.
        result = 31 * result + (zalraNexFactor.hashCode())
        result = 31 * result + (zalvezaCorrection?.hashCode() ?: 0)
        result = 31 * result + projectState.hashCode()
        result = 31 * result + (styleIconName?.hashCode() ?: 0)
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (deletedAt?.hashCode() ?: 0)
        result = 31 * result + (archivedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Project(id=$id, name=$projectName, notes=$notes, originalGravityDataId=$originalGravityDataId, " +
                "finalGravityDataId=$finalGravityDataId, zalraNexFactor=$zalraNexFactor, " +
                "zalvezaCorrection=$zalvezaCorrection, projectState=$projectState, styleIconName=$styleIconName, " +
                "barcode=$barcode, recordingsLastSyncedAt=$recordingsLastSyncedAt, abvRecordingsLastSyncedAt=$abvRecordingsLastSyncedAt, " +
                "recipeId=$recipeId, applicationType=$applicationType, createdAt=$createdAt, updatedAt=$updatedAt, deletedAt=$deletedAt, archivedAt=$archivedAt, " +
                "rating=$rating)"
    }
}
