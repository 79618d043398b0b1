/*
 * Abstract base for coroutine context elements that receive their key when constructed.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
public abstract class ContextElement(public override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
