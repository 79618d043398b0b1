/*
 * A property read by invoking it with no arguments, exposing its getter and delegate.
 */
package reflect.meta

interface Property<V> : PropertyMeta<V>, () -> V {
    @SinceKotlin("1.1")
    fun getDelegate(): Any?

    val getter: Getter<V>

    interface Getter<V> : PropertyMeta.PropertyAccessor<V>, () -> V
}
