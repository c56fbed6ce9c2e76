package app.vectorres

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

internal class VectorCache {
    /**
     * The same id under another theme may resolve differently, so both fields decide equality.
     */
    class Key(
        private val theme: Resources.Theme,
        private val id: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false

            if (theme != other.theme) return false
            return id == other.id
        }

        override fun hashCode(): Int {
            var result = theme.hashCode()
            result = 31 * result + id
            return result
        }

        override fun toString(): String {
            return "Key(theme=$theme, id=$id)"
        }
    }

    /**
     * Entries are weakly held and may be collected once nothing else references them.
     */
    private val cache = HashMap<Key, WeakReference<CacheEntry>>()

    /**
     * Clear the cache of any configuration that could change.
     */
    fun clear() = cache.clear()

    /**
     * Find the cache entry if present in the cache
     */
    fun findEntry(key: Key): CacheEntry? {
        // Returns null both when the key was never put and when its entry was collected.
        return cache[key]?.get()
    }

    /**
     * Ensure the entries remaining within the cache are not a part of
     * the [configChanges] mask
     */
    fun evictStale(configChanges: Int) {
        // Removal goes through the iterator so the map can change during the walk.
        val iterator = cache.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val imageVectorEntry = entry.value.get()
            // Drop entries that were collected or need new resources for this change
            if (imageVectorEntry == null ||
                Configuration.needNewResources(configChanges, imageVectorEntry.configFlags)
            ) {
                iterator.remove()
            }
        }
    }

    /**
     * Add the [CacheEntry] to the cache
     */
    fun put(key: Key, imageVectorEntry: CacheEntry) {
        // Replaces any earlier entry stored for an equal key.
        cache[key] = WeakReference(imageVectorEntry)
    }

    /**
     * Value within the cache, stores the [ImageVector] and its [configFlags]
     */
    class CacheEntry internal constructor(
        val imageVector: ImageVector,
        val configFlags: Int
    ) {
        /**
         * Equality depends on ImageVector's own equals together with the config flags.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheEntry) return false

            if (imageVector != other.imageVector) return false
            return configFlags == other.configFlags
        }

        override fun hashCode(): Int {
            var result = imageVector.hashCode()
            result = 31 * result + configFlags
            return result
        }

        override fun toString(): String {
            return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
        }
    }
}
