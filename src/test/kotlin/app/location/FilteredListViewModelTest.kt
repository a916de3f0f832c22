/*
 * Feeds FilteredListViewModel from a MutableStateFlow and polls its state for up to five seconds
 * at each step. It checks that items are sorted by the comparator, narrowed by the filter, seeded
 * with pending selections, and reconciled by id when the source changes.
 */
package app.location

import app.schema.Identifiable
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class FilteredListViewModelTest {
    private data class Item(override val id: String, val rank: Int) : Identifiable

    /**
     * Checks every 10 ms, for up to 5 000 ms, until the state is LoadedItems with exactly these
     * ids in this order. On timeout, the error shows the ids last seen, or null if nothing has
     * loaded.
     */
    private fun FilteredListViewModel.awaitShown(ids: List<String>) {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            val state = getState()
            if (state is LoadedItems && state.items.map { it.item.value.id } == ids) return
            Thread.sleep(10)
        }
        throw AssertionError("not shown: $ids, state ${(getState() as? LoadedItems)?.items?.map { it.item.value.id }}")
    }

    @Test
    fun showsTheSourceFilteredAndSortedAndKeepsSelectionAcrossUpdates() {
        val source = MutableStateFlow<List<Identifiable>>(listOf(Item("a", 3), Item("b", 1), Item("c", 2)))
        // With ranks a=3, b=1 and c=2, the order is b, c, a.
        val byRank = compareBy<EditorEntry> { (it.item.value as Item).rank }
        val list = FilteredListViewModel(source, byRank, pendingKeys = listOf("c", "gone"))

        // Of the pending keys, only c matches an item.
        list.awaitShown(listOf("b", "c", "a"))
        // The pending key is selected once the items load; a key with no item is ignored.
        assertEquals(listOf("c"), list.getSelectedItems().map { it.id })

        // The rank > 1 filter drops b (rank 1), leaving c (2) and a (3).
        list.setFilter { (it as Item).rank > 1 }
        list.awaitShown(listOf("c", "a"))

        // An update keeps the entry of a known id with its selection, drops a removed one and adds
        // a new one; the filter still applies.
        source.value = listOf(Item("c", 5), Item("d", 4), Item("b", 0))
        // The filter drops b, whose rank is now 0, and a is gone; d (4) sorts before c (5).
        list.awaitShown(listOf("d", "c"))
        // The selection holds the new value Item("c", 5), so it follows the id rather than the old
        // item.
        assertEquals(listOf(Item("c", 5)), list.getSelectedItems())

        list.clearSelection()
        assertEquals(emptyList<Identifiable>(), list.getSelectedItems())
        list.close()
    }
}
