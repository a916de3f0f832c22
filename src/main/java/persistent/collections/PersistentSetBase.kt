package persistent.collections

/**
 * Base read-only set interface for persistent sets.
 *
 * @param T the type of the collection stored elements.
 */
interface PersistentSetBase<T> : Set<T>
