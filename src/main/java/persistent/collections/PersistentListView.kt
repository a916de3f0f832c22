package persistent.collections

import persistent.builder.ListBuilder
import persistent.builder.ListMutator

/**
 * Public interface for persistent list view.
 *
 * @param T the type of the collection stored elements.
 */
interface PersistentListView<T> : PersistentListBase<T> {
    /**
     * Each change returns a list, as the persistent contract in the doc requires.
     */
    fun add(element: T): PersistentListView<T>
    fun addAll(copy: Collection<T>): PersistentListView<T>
    fun add(index: Int, element: T): PersistentListView<T>
    /**
     * A builder takes several changes before a list is made from them.
     */
    fun builder(): ListBuilder<T>
    fun set(index: Int, element: T): PersistentListView<T>
    fun removeAt(index: Int): PersistentListView<T>
    fun mutate(mutator: ListMutator<T>): PersistentListView<T>
}
