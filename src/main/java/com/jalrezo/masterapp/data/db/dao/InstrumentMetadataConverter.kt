package com.jalrezo.masterapp.data.db.dao

import org.json.JSONObject

/**
 * The `metadata` column of `instruments`: the instrument's metadata map stored as JSON text
 * (values as their text form), read back as a map of strings.
 */
class InstrumentMetadataConverter {
    fun metadataToString(metadata: Map<String, Any?>): String =
        JSONObject(metadata.mapValues { it.value?.toString() }).toString()

    fun stringToMap(value: String?): Map<String, String>? {
        if (value == null) return null
        val json = JSONObject(value)
        return json.keys().asSequence().associateWith { json.optString(it) }
    }
}
