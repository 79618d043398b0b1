/*
 * An extension property that can also be written through a setter taking a receiver and a value.
 */
package reflect.meta

interface MutableExtensionProperty<T, V> : ExtensionProperty<T, V>, PropertyMeta<V> {
    val setter: ExtensionSetterAccessor<T, V>

    interface ExtensionSetterAccessor<T, V> : FunctionSignature<V>, (T, V) -> Unit
}
