/*
 * Holds one feed entry: timestamps, text, optional image and link, and a mutable seen flag.
 */
package com.jalrezo.masterapp.data.model.local

import androidx.annotation.Keep
import app.settings3.DateFormats
import java.util.Date

@Keep
data class Feed(
    val id: String = "",
    val createdAt: Date,
    val updatedAt: Date,
    val title: String,
    val description: String,
    val forced: Boolean,
    val imageUrl: String?,
    val link: String?,
    var hasSeen: Boolean = false
) {
    /**
     * Recomputed from createdAt on every read.
     */
    val formattedDate: String
        get() = DateFormats.isoTimestampFormat.format(createdAt)

    companion object
}
