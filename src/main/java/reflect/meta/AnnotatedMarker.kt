/*
 * Extends Annotated without adding members, so implementers supply only annotations.
 */
package reflect.meta

interface AnnotatedMarker : Annotated
