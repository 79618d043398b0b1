/*
 * A Declaration with annotations that reports a name, which may be null.
 */
package reflect.meta

interface Named<T> : Declaration, Annotated {
    fun name(): String?
}
