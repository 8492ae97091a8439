/*
 * Enumerates three cache strategies; the companion always reports HASH_MAP as the default.
 */
package cachemode

enum class CacheType {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object {
        private val defaultType: CacheType = HASH_MAP

        fun getDefaultType(): CacheType = defaultType
    }
}
