package coroutine.intrinsics

/** Return value of [suspend] functions that were suspended in the middle. */
@SinceKotlin("1.3")
public val coroutineSuspended: Any
    get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
