// Stand-in for the Firestore `feed` collection the app reads its news feed from (Firestore is not served
// here): each document as its fields by name, as the app reads them (id, createdAt and updatedAt as dates,
// apps, devices, title and description per language, forced, imageUrl, link); a test or the start command
// fills [documents].
package feed

import java.util.Date

object FeedCollection {
    val documents = mutableListOf<Map<String, Any?>>()

    /** The app's query: the [limit] newest documents by createdAt. */
    fun newest(limit: Int): List<Map<String, Any?>> =
        documents.sortedByDescending { it["createdAt"] as Date }.take(limit)
}
