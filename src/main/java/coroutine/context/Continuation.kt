package coroutine.context

import kotlin.coroutines.CoroutineContext

/**
 * The suspended coroutine continues only when resumeWith delivers a value or a failure.
 */
@SinceKotlin("1.3")
public interface Continuation<in T> {

    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes the execution of the corresponding coroutine passing a successful or failed [result] as the
     * return value of the last suspension point.
     */
    public fun resumeWith(result: Result<T>)
}
