/*
 * Rebuilds the locally stored news feed from fresh remote entries, and exposes it as a Flow and as
 * single reads. A fetch parses and filters the remote maps and keeps each surviving feed's seen
 * flag. It then deletes the stored feeds that did not survive and upserts the rest. An update
 * writes one stored feed back. Results travel as DataState: IntValueWrapper on success, ErrorState
 * otherwise.
 */
package app.data.repository

import android.util.Log
import app.data.dao.ConflictError
import app.data.dao.MissingRecordError
import app.resource.DataState
import app.resource.ErrorState
import app.resource.IntValueWrapper
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.FeedDao
import com.jalrezo.masterapp.data.db.dao.getAll
import com.jalrezo.masterapp.data.db.dao.getById
import com.jalrezo.masterapp.data.db.dao.observeAll
import com.jalrezo.masterapp.data.db.dao.update
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.JalreZoApp
import feed.FeedCollection
import kotlinx.coroutines.flow.Flow
import java.util.Date
import java.util.Locale

/**
 * The news feed: fetched from the feed collection (in place of the feed part of
 * app/shared/TaggedHolder, which reads it from Firestore) into the feeds table, and read from there.
 */
class FeedRepository(private val feedDao: FeedDao, private val dataStoreRepository: SettingsRepository) {

    /** Empty fetch result (TaggedHolder's EmptyFeedError). */
    object EmptyFeedError

    /**
     * Observers see the stored feeds, not the raw fetch result, so entries filtered out during a
     * fetch never show up here.
     */
    val feeds: Flow<List<Feed>> = feedDao.observeAll()

    suspend fun getFeed(id: String): Feed? = feedDao.getById(id)

    /**
     * Takes the two newest feeds by createdAt. An entry is kept only if its app and device lists
     * are empty or match this install. Stored feeds missing from the result are deleted, and the
     * seen flag of surviving feeds is preserved.
     */
    suspend fun fetchFeedsSuspend(): DataState {
        // Read before the loop because it serves two purposes: carrying over seen flags, and
        // finding the stored feeds to delete.
        val storedFeeds: List<Feed> = feedDao.getAll()
        val feeds = ArrayList<Feed>()
        for (data in FeedCollection.newest(2)) {
            val feed: Feed? = run parse@{
                // Any missing or mistyped required field drops that one feed instead of failing
                // the whole fetch.
                val apps = data["apps"] as? List<*> ?: return@parse null
                val devices = data["devices"] as? List<*> ?: return@parse null
                Log.i("FeedList", "Items: $apps")
                // An empty list means every app; otherwise the current app's name must be in the
                // list, and a list that names only other apps fails.
                val isForApp = apps.isEmpty() || apps.contains(JalreZoApp.currentApp.name)
                // Each device entry is matched by its numeric type, and the feed passes if any
                // matched DeviceType's didUse is true. An unknown type counts as unused. An entry
                // that is not a Number throws a ClassCastException out of the whole fetch.
                val isForDevice = devices.isEmpty() || devices.any { value ->
                    DeviceType.entries.firstOrNull { it.type == (value as Number).toInt() }?.didUse(dataStoreRepository) == true
                }
                if (!isForApp || !isForDevice) return@parse null
                val id = data["id"] as? String ?: return@parse null
                val createdAt = data["createdAt"] as? Date ?: return@parse null
                val updatedAt = data["updatedAt"] as? Date ?: createdAt
                val language = Locale.getDefault().language
                // Localized texts fall back to English
                val titles = data["title"] as? Map<*, *> ?: return@parse null
                // With device language de and a title map holding only en, the English title is
                // used; a map with neither key drops the feed.
                val title = titles[language] as String? ?: titles["en"] as String? ?: return@parse null
                val descriptions = data["description"] as? Map<*, *> ?: return@parse null
                val description = descriptions[language] as String?
                    ?: descriptions["en"] as String? ?: return@parse null
                val forced = data["forced"] as? Boolean ?: false
                val imageUrl = data["imageUrl"] as? String
                val link = data["link"] as? String
                Feed(id, createdAt, updatedAt, title, description, forced, imageUrl, link)
            }
            if (feed != null) {
                val stored = storedFeeds.firstOrNull { it.id == feed.id }
                // A feed seen before keeps hasSeen true after a refetch; a new id starts unseen.
                feed.hasSeen = stored?.hasSeen ?: false
                feeds.add(feed)
            }
        }
        val feedIds = feeds.map { it.id }
        // Stored feeds missing from the new list are deleted before the upsert, including feeds
        // now filtered out by app or device.
        val deletedFeeds = storedFeeds.filter { !feedIds.contains(it.id) }
        feedDao.delete(deletedFeeds)
        feedDao.upsert(feeds)
        // An empty result is reported as a failure, even though the stored feeds were already
        // cleared above.
        if (feedIds.isEmpty()) {
            return ErrorState(EmptyFeedError)
        }
        // Read again after the writes, so the result is what is stored now rather than the parsed
        // list.
        return IntValueWrapper(feedDao.getAll())
    }

    /** Stores [feed] (its seen flag); a feed that is not stored is a MissingRecordError. */
    suspend fun updateFeedSuspend(feed: Feed): DataState {
        return try {
            // The return inside try leaves the function directly; an exception from getById or
            // update becomes a ConflictError.
            if (feedDao.getById(feed.id) == null) return ErrorState(MissingRecordError(feed.id))
            feedDao.update(feed)
            IntValueWrapper(Unit)
        } catch (cause: Exception) {
            ErrorState(ConflictError(feed.id, cause))
        }
    }
}
