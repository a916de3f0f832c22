package persistent.collections

/**
 * Base read-only list interface for persistent lists.
 *
 * @param T the type of the collection stored elements.
 */
interface PersistentListBase<T> : List<T>
