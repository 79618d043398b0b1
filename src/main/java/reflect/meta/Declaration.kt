package reflect.meta

/**
 * Marker type for a declaration.
 */
interface Declaration
