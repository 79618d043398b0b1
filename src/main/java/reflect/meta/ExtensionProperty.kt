/*
 * Describes an extension property that is read by invoking it with a receiver, along with its
 * getter and delegate.
 */
package reflect.meta

interface ExtensionProperty<T, V> : PropertyMeta<V>, (T) -> V {
    @SinceKotlin("1.1")
    fun getDelegate(receiver: T): Any?

    val getter: ExtensionGetter<T, V>

    interface ExtensionGetter<T, V> : PropertyMeta.PropertyAccessor<V>, (T) -> V
}
