/*
 * A KCallable view of a property with const and lateinit flags, plus the accessor type shared by
 * getters.
 */
package reflect.meta

import kotlin.reflect.KCallable

interface PropertyMeta<V> : KCallable<V> {
    val isConst: Boolean

    val isLateinit: Boolean

    interface PropertyAccessor<V> : FunctionMeta<V>
}
