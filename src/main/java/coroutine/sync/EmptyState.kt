/*
 * Wraps a lock marker object; toString shows it as Empty[marker].
 */
package coroutine.sync

import kotlin.jvm.JvmField

class EmptyState(@JvmField val locked: Any) {
    override fun toString(): String = "Empty[$locked]"
}
