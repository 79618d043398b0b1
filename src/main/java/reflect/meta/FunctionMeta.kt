/*
 * Extends KCallable with flags for external, infix, inline, operator and suspend functions.
 */
package reflect.meta

import kotlin.reflect.KCallable

interface FunctionMeta<R> : KCallable<R>, Function<R> {
    val isExternal: Boolean

    val isInfix: Boolean

    val isInline: Boolean

    val isOperator: Boolean

    override val isSuspend: Boolean
}
