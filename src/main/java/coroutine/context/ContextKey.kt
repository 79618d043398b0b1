package coroutine.context

import kotlin.ExperimentalStdlibApi
import kotlin.coroutines.CoroutineContext

/**
 * Key for a subtype of an element, so a lookup by the base key can still find it.
 */
@ExperimentalStdlibApi
@SinceKotlin("1.3")
public abstract class ContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {

    /**
     * Flattens a chain of keys so every nested key resolves to the same root base key.
     */
    internal val topKey: CoroutineContext.Key<*> = if (baseKey is ContextKey<*, *>) baseKey.topKey else baseKey

    /**
     * Checks whether [key] is this key or its top key.
     */
    internal fun matches(key: CoroutineContext.Key<*>): Boolean = key === this || topKey === key

    /**
     * Tries to cast the element to this key's element type.
     */
    internal fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)

}
