/*
 * Sorts many unrelated element types with one Comparator<Any?>, where the Int kind given at
 * construction picks a branch in compare. Each branch casts both arguments to its type, so a list
 * of the wrong type throws ClassCastException. Kinds 0, 1, 3, 4 and 11 pass y before x to
 * compareValues, which puts later timestamps first; the other kinds sort ascending. compareValues
 * ranks null below any value, so with the swapped arguments a null timestamp ends up last.
 */
package app.brewing.project

import android.view.View
import androidx.recyclerview.widget.E_2
import androidx.recyclerview.widget.x_2
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import indexed.IndexedItem
import keyed.KeyedValue
import app.data.serializers.InstrumentMeasurement
import viewsupport.ViewCompatCache
import viewsupport.ViewElevation
import app.worker.IdSortable
import app.worker.TimestampSortable
import java.util.Locale

/** Comparator whose ordering is selected by [kind]. */
class SortComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(x: Any?, y: Any?): Int {
        return when (kind) {
            // Newest reading first; for example, createdAt 2000 sorts before 1000.
            0 -> compareValues((y as ProjectData).createdAt, (x as ProjectData).createdAt)
            1 -> compareValues((y as ABVRecording).createdAt, (x as ABVRecording).createdAt)
            2 -> (x as IndexedItem).order - (y as IndexedItem).order
            // Newest archive time first; unarchived projects with a null archivedAt come after all
            // archived ones.
            3 -> compareValues((y as ApiProject).archivedAt, (x as ApiProject).archivedAt)
            4 -> compareValues((y as Style).lastUsedAt, (x as Style).lastUsedAt)
            // Ascending by category, with a null category first.
            5 -> compareValues((x as Style).category, (y as Style).category)
            6 -> {
                val first = x as View
                val second = y as View
                val viewMap = ViewCompatCache.viewMap
                val firstZ = ViewElevation.getZ(first)
                val secondZ = ViewElevation.getZ(second)
                // Higher elevation first.
                if (firstZ > secondZ) {
                    -1
                } else if (firstZ < secondZ) {
                    1
                } else {
                    0
                }
            }
            // Natural ordering of the elements themselves; y is only cast to Comparable and is not
            // checked further.
            7 -> (x as Comparable<Any?>).compareTo(y as Comparable<*>)
            8 -> compareValues((x as KeyedValue).key, (y as KeyedValue).key)
            // Ascending by a, with b breaking ties; for example, (a=1,b=5) precedes (a=2,b=0) and
            // (a=1,b=2) precedes (a=1,b=5).
            9 -> {
                val first = x as x_2
                val second = y as x_2
                val delta = first.a - second.a
                if (delta == 0) first.b - second.b else delta
            }
            // Entries with a non-null d come first, then those with a true, then larger b, and
            // last smaller c.
            10 -> {
                val first = x as E_2
                val second = y as E_2
                val firstView = first.d
                if ((firstView == null) != (second.d == null)) {
                    return if (firstView == null) 1 else -1
                }
                if (first.a != second.a) {
                    return if (first.a) -1 else 1
                }
                val delta = second.b - first.b
                if (delta != 0) {
                    return delta
                }
                first.c - second.c
            }
            11 -> compareValues(
                (y as ProjectDataWithProject).projectData.createdAt,
                (x as ProjectDataWithProject).projectData.createdAt
            )
            // Oldest measurement first.
            12 -> compareValues((x as InstrumentMeasurement).measuredAt, (y as InstrumentMeasurement).measuredAt)
            13 -> compareValues((x as Map.Entry<*, *>).key as Int?, (y as Map.Entry<*, *>).key as Int?)
            14 -> compareValues((x as Map.Entry<*, *>).key as Int?, (y as Map.Entry<*, *>).key as Int?)
            15 -> compareValues((x as IdSortable).id, (y as IdSortable).id)
            16 -> compareValues((x as TimestampSortable).timestamp, (y as TimestampSortable).timestamp)
            17 -> {
                // Names are lowercased with Locale.ROOT, so the order ignores case and does not
                // depend on the device locale.
                val name = (x as AcknowledgmentItem).name.lowercase(Locale.ROOT)
                val otherName = (y as AcknowledgmentItem).name.lowercase(Locale.ROOT)
                compareValues(name, otherName)
            }
            // Views are ordered top to bottom by their top position.
            18 -> (x as View).top - (y as View).top
            else -> (x as IntArray)[0] - (y as IntArray)[0]
        }
    }

}
