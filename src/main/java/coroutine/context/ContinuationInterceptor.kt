package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@SinceKotlin("1.3")
public interface ContinuationInterceptor : CoroutineContext.Element {

    /**
     * The key that defines *the* context interceptor.
     */
    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns a wrapper around the [continuation] that intercepts its resumption.
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Invoked when the context containing this interceptor
     * is used to release an intercepted continuation.
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>) {}

    /**
     * A polymorphic key finds this element only if its own key or top key matches and the cast
     * succeeds. A plain key must be Key itself.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is ContextKey<*, *>) {
             return if (key.matches(this.key)) key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key is ContextKey<*, *>) {
            // Removal also requires a successful cast, so a key for another subtype leaves this
            // interceptor in place.
            if (key.matches(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
    }
}
