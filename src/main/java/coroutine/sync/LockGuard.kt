/*
 * A suspending lock and a plain unlock, each with an optional owner.
 */
package coroutine.sync

interface LockGuard {
    suspend fun lock(owner: Any? = null)
    fun unlock(owner: Any? = null)
}
