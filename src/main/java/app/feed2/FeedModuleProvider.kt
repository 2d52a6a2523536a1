/*
 * Builds one of three objects chosen by id: a sealed-class serializer for Feed2, an object
 * serializer for FeedList, or a disk cache for Coil. Each call to invoke builds a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import android.os.StatFs
import coil3.disk.RealDiskCache
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import okio.FileSystem

class FeedModuleProvider(val id: Int) : () -> Any {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any {
        return when (id) {
            // The subclass array and the serializer array are matched by position: FeedDetail with
            // FeedDetailSerializer, FeedList with its object serializer.
            0 -> SealedClassSerializer(
                "com.jalrezo.masterapp.feed.FeedNavigation",
                Feed2::class,
                arrayOf(FeedDetail::class, FeedList::class),
                arrayOf(
                    FeedDetailSerializer,
                    ObjectSerializer("com.jalrezo.masterapp.feed.FeedNavigation.FeedList", FeedList, arrayOf())
                ),
                arrayOf()
            )

            1 -> ObjectSerializer("com.jalrezo.masterapp.feed.FeedNavigation.FeedList", FeedList, arrayOf())

            else -> {
                // Any id other than 0 or 1 ends up here, including negative ones.
                val system = FileSystem.SYSTEM
                val ioDispatcher = Dispatchers.IO
                val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"
                var maxSize = 10L * 1024 * 1024 // 10MB
                try {
                    val file = directory.toFile()
                    // mkdir creates the directory so StatFs has an existing path to measure.
                    file.mkdir()
                    // On a 64 GB volume 2% is about 1.3 GB, clamped to 250 MB; on a 300 MB volume
                    // it is 6 MB, raised to 10 MB.
                    val stats = StatFs(file.absolutePath)
                    // 2% of the volume, between 10MB and 250MB
                    maxSize = (0.02 * (stats.blockSizeLong * stats.blockCountLong)).toLong()
                        .coerceIn(10L * 1024 * 1024, 250L * 1024 * 1024)
                } catch (e: Exception) {
                    // keep the minimum size when the volume can't be measured
                }
                RealDiskCache(
                    maxSize,
                    directory,
                    system,
                    ioDispatcher,
                )
            }
        }
    }
}
