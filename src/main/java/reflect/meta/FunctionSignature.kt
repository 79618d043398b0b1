/*
 * A FunctionMeta whose calls return Unit, with a value type parameter V.
 */
package reflect.meta

interface FunctionSignature<V> : FunctionMeta<Unit>
