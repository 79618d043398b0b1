package coroutine.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

@SinceKotlin("1.3")
public fun <T> (suspend () -> T).startCoroutine(
    completion: Continuation<T>
) {
    // Intercepting before the first resume lets the context's interceptor run the body. The first
    // resume carries Unit because the body takes no input.
    createCoroutineUnintercepted(completion).intercepted().resumeWith(Result.success(Unit))
}

/**
 * Starts this suspending function with [receiver] as its receiver and [completion] as its completion continuation.
 */
@SinceKotlin("1.3")
public fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    // Same as startCoroutine, with the receiver bound when the coroutine is created.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
