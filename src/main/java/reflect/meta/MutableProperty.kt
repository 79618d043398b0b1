/*
 * A Property that can also be written through a setter taking the new value.
 */
package reflect.meta

interface MutableProperty<V> : Property<V>, PropertyMeta<V> {
    val setter: SetterAccessor<V>

    interface SetterAccessor<V> : FunctionSignature<V>, (V) -> Unit
}
