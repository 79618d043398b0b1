/*
 * Lets an element expose its attached annotations as a list.
 */
package reflect.meta

interface Annotated {
    val annotations: List<Annotation>
}
