/*
 * Holds one synced reading for a project: density and refractive index, each with its own
 * temperature, plus the ABV calculation method to apply. It extends SyncableEntity, so it inherits
 * its sync state rules, and it widens isDeleted so that an archived row also counts as deleted.
 * Equality and hashing cover every field. The companion formats a gravity value given in Plato,
 * showing it either as Plato or converted to specific gravity.
 */
package app.brewing.project

import android.content.Context
import app.animation.visible.AppSettingsHolder
import formatting.NumberFormatter
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$Plato` as Plato
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.util.UUID

class ABVRecording(
    override val id: UUID,
    val projectId: UUID,
    var density: Double = 0.0,
    var densitymeterTemperature: Double = 0.0,
    var refractiveIndex: Double = 0.0,
    var zalvezaTemperature: Double = 0.0,
    val abvCalculationMethod: ABVCalculationMethod,
    var createdAt: Long = AppSettingsHolder.now(),
    override var updatedAt: Long? = null,
    override var deletedAt: Long? = null,
    val archivedAt: Long? = null
) : SyncableEntity(), Timestamped, Deletable {

    /**
     * Only updatedAt changes here. createdAt keeps the value it was built with, which defaults to
     * AppSettingsHolder.now() when not passed.
     */
    override fun setTimestamp(timestamp: Long?) {
        updatedAt = timestamp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ABVRecording) return false
        if (id != other.id) return false
        if (projectId != other.projectId) return false
        // Double.compareTo orders NaN equal to NaN and keeps 0.0 apart from -0.0, the same way
        // Double.hashCode does. This keeps equal recordings hashing alike.
        if (density.compareTo(other.density) != 0) return false
        if (densitymeterTemperature.compareTo(other.densitymeterTemperature) != 0) return false
        if (refractiveIndex.compareTo(other.refractiveIndex) != 0) return false
        if (zalvezaTemperature.compareTo(other.zalvezaTemperature) != 0) return false
        if (abvCalculationMethod != other.abvCalculationMethod) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (deletedAt != other.deletedAt) return false
        if (archivedAt != other.archivedAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()

        result = 31 * result + projectId.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + densitymeterTemperature.hashCode()
        result = 31 * result + refractiveIndex.hashCode()
        result = 31 * result + zalvezaTemperature.hashCode()
        result = 31 * result + abvCalculationMethod.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (deletedAt?.hashCode() ?: 0)
        result = 31 * result +  (archivedAt?.hashCode() ?: 0)
        return result
    }

    /**
     * A recording counts as deleted if the base check passes, meaning a deleted or archived
     * syncState or a set deletedAt. It also counts as deleted when archivedAt is set, and since
     * archivedAt is a val, that part is fixed at construction.
     */
    override fun isDeleted(): Boolean {
        return super.isDeleted() || deletedAt != null || archivedAt != null
    }

    override fun toString(): String {
        return  "ABVRecording(id=$id, projectId=$projectId, density=$density, " +
                "densitymeterTemperature=$densitymeterTemperature, refractiveIndex=$refractiveIndex, " +
                "zalvezaTemperature=$zalvezaTemperature, abvCalculationMethod=$abvCalculationMethod, " +
                "createdAt=$createdAt, updatedAt=$updatedAt, deletedAt=$deletedAt, " +
                "archivedAt=$archivedAt)"
    }

    companion object {
        /**
         * The input value is always treated as Plato. Choosing Plato formats it as is with the w/w
         * label; any other unit first converts it to specific gravity.
         */
        fun formatGravity(value: Double, unit: ReadingsUnit, context: Context): String {
            val formattedVal: String
            val abbreviation: String
            if (unit == ReadingsUnit.Plato) {
                formattedVal = NumberFormatter.format(value, ReadingsUnit.Plato, false, 6)
                abbreviation = context.getString(R.string.percentage_w_w)
            } else {
                // Every non-Plato unit lands here and is formatted as SG2020, whatever unit was
                // actually passed.
                formattedVal = NumberFormatter.format(Plato.platoToSpecificGravity(value), ReadingsUnit.SG2020, false, 6)
                abbreviation = context.getString(R.string.measurement_units_sg_short_name)
            }
            return "$formattedVal $abbreviation"
        }
    }
}
