/*
 * Sort orders by name, creation time or update time, each in both directions; the default sorts by
 * update time descending.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

@Keep
enum class SortOption {
    alphabeticallyAsc,
    alphabeticallyDesc,
    createdAtAsc,
    createdAtDesc,
    updatedAtAsc,
    updatedAtDesc,
    ;

    companion object {

        @JvmField
        val default = updatedAtDesc

    }
}
