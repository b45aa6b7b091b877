package app.pool

/**
 * Array based pool without synchronization
 *
 * @param maxSize max array size
 */
class ObjectPool(maxSize: Int) {
    var size = 0
    val pool: Array<Any?>

    constructor() : this(256)

    /**
     * @throws IllegalArgumentException if maxSize <= 0
     */
    init {
        require(maxSize > 0) {
            "The max pool size must be > 0"
        }

        pool = arrayOfNulls(maxSize)
    }

    /**
     * Gets an element from the pool if any.
     */
    fun acquire(): Any? {
        // Items come off the top of the stack, so the most recently released instance is handed
        // out first.
        var s = size
        return if (s > 0) {
            val item = pool[--s]
            // Clearing the vacated slot stops the pool from holding a reference to an item it has
            // already given out.
            pool[s] = null
            size = s
            item
        } else null
    }

    /**
     * Puts an element in the pool. Silently rejects it if
     * the pool is full.
     */
    fun release(instance: Any) {
        var s = size
        val m = pool.size
        if (s < m) {
            // When the pool is already full, the instance is simply not stored, and the caller is
            // not told.
            pool[s++] = instance
            size = s
        }
    }

    /**
     * Puts an element in the pool, throwing if it is already there.
     * Returns false if the pool is full.
     */
    fun releaseIfAbsent(instance: Any): Boolean {
        val s = size
        // This is a linear identity scan over the live slots, so every call costs O(size).
        for (i in 0 until s) {
            if (pool[i] === instance)
                throw IllegalStateException("Already in the pool!")
        }

        val m = pool.size
        if (s < m) {
            // The write goes through the property itself, so size is incremented in the same step.
            pool[size++] = instance
            return true
        }

        return false
    }
}
