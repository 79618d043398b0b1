/*
 * Builds mutex-backed LockGuard instances and holds shared marker symbols. It also exposes two
 * EmptyState values that wrap the LOCKED and UNLOCKED symbols. The marker fields are private and
 * can only be read through the public getters.
 */
package coroutine.sync

import concurrent.Symbol
import kotlinx.coroutines.sync.Mutex

object LockFactory {

    /**
     * Each call wraps a new kotlinx Mutex, which starts locked when locked is true. The owner is
     * passed straight through to the Mutex.
     */
    fun createMutex(locked: Boolean = false): LockGuard {
        val mutex = Mutex(locked)
        return object : LockGuard {
            override suspend fun lock(owner: Any?) = mutex.lock(owner)
            override fun unlock(owner: Any?) = mutex.unlock(owner)
        }
    }

    private val LOCK_FAIL = Symbol("LOCK_FAIL")
    val unlockFailState : Symbol
        get() = UNLOCK_FAIL
    private val UNLOCK_FAIL = Symbol("UNLOCK_FAIL")
    val unlockedState : Symbol
        get() = UNLOCKED
    private val LOCKED = Symbol("LOCKED")
    val lockedState : Symbol
        get() = LOCKED
    private val UNLOCKED = Symbol("UNLOCKED")
    val unlockedEmptyState : EmptyState
        get() = UNLOCKED_STATE
    /**
     * Initializers run from top to bottom, so UNLOCKED must be declared above this line.
     */
    private val UNLOCKED_STATE: EmptyState = EmptyState(UNLOCKED)
    val lockedEmptyState : EmptyState
        get() = LOCKED_STATE
    private val LOCKED_STATE: EmptyState = EmptyState(LOCKED)

}
