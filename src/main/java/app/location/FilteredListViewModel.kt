/*
 * Keeps a filtered, sorted, selectable list of editor entries in step with a flow of identifiable
 * items. Collection starts at construction, and each emitted list updates a cache of EditorEntry
 * keyed by id. The cache is then published through items, and applyFilter derives the Compose
 * state, which moves from LoadingState to LoadedItems on the first emission. Selection, filter
 * changes and selected-item reads act only on LoadedItems, while keys given before loading are
 * selected once their entries exist.
 */
package app.location

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.scope.BaseAction
import app.schema.Identifiable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class FilteredListViewModel(
  private val source: Flow<List<Identifiable>>,
  private val comparator: Comparator<EditorEntry>?,
  private var pendingKeys: List<String>? = null,
  private val tag: String? = null,
): BaseAction() {
  private val stateHolder: MutableState<ItemList> = mutableStateOf(LoadingState())

  @JvmField val loadingState = BooleanGate(mutableStateOf(false)) {
    if (getState() is LoadedItems) {
      applyFilter()
    }
  }

  private val mutableItems = MutableStateFlow<List<EditorEntry>>(listOf())
  val items: StateFlow<List<EditorEntry>> = mutableItems
  private var filter: ((Identifiable) -> Boolean)? = null
  private val cache = mutableMapOf<String, EditorEntry>()

  init {
    subscribe()
  }

  fun clearSelection() {
    val state = getState()
    val items = if (state is LoadedItems) {
      state.items
    } else {
      // Before the first load there are no entries to clear, so dropping the keys waiting to be
      // selected is the whole effect.
      pendingKeys = null
      return
    }

    items.forEach {
      if (it.isSelected()) {
        it.setSelected(false)
      }
    }
  }

  fun setFilter(filter: ((Identifiable) -> Boolean)?) {
    this.filter = filter

    val state = getState()
    val doUpdate = state is LoadedItems
    if (doUpdate) {
      applyFilter()
    }
  }

  fun isLoading() = loadingState.value as Boolean

  fun getSelectedItems(): List<Identifiable> {
    val state = getState()
    val items = if (state is LoadedItems) {
      state.items
    } else {
      return listOf()
    }

    return items
      .filter { it.isSelected() }
      .map { it.item.value }
  }

  fun getState(): ItemList {
    return stateHolder.value
  }

  private fun applyFilter() {
    // Starts from the full unfiltered entry list, not the shown one, so setting the filter to null
    // restores every entry.
    var result = items.value
    filter?.let { f ->
      result = result.filter { f(it.item.value) }
    }

    comparator?.let {
      result = result.sortedWith(it)
    }

    stateHolder.value = LoadedItems(items = result)
  }

  private suspend fun updateItems(list: List<Identifiable>) {
    val state = getState()

    tag?.let { Log.i(it, "onUpdate, ${list.size} values") }
    // The first emission always publishes, even when the list is empty, so the state leaves
    // LoadingState.
    var doUpdate = state is LoadingState
    val keys = LinkedHashSet<String>()
    // add or update entries from the latest list
    list.forEach {
      keys.add(it.id)
      val doc = cache[it.id]
      if (doc == null) {
        cache[it.id] = EditorEntry(it)
        doUpdate = true
      } else {
        // A known id keeps its EditorEntry and its selection; only the wrapped item changes, and
        // this alone does not re-sort or re-filter.
        doc.item.value = it
      }
    }

    // remove entries that are no longer present
    val cacheToRemove = mutableMapOf<String, EditorEntry>()
    cache.forEach { (k, v) ->
      if (!keys.contains(k)) {
        cacheToRemove[k] = v
      }
    }

    if (cacheToRemove.isNotEmpty()) {
      doUpdate = true
      for (k in cacheToRemove.keys) {
        cache.remove(k)
      }
    }

    // Runs after the cache is rebuilt so that keys from this very list resolve; unknown keys are
    // ignored, and the keys are used only once.
    pendingKeys?.let {
      it.forEach { key ->
        val editorEntry = cache[key]
        editorEntry?.setSelected(true)
      }

      pendingKeys = null
    }

    if (doUpdate) {
      // Example: a cache holding a and b that receives [b, c] adds c, drops a and publishes [b,
      // c]; emit sets items before applyFilter reads it.
      mutableItems.emit(cache.values.toList())
      applyFilter()
    }
  }

  private fun subscribe() {
    tag?.let { Log.i(it, "subscribe") }
    // Undispatched: a source that already holds items (a StateFlow) fills the list in the caller's
    // snapshot, so a list made during composition shows its items rather than missing a write
    // made from another thread before that composition applied.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      source.collect {
        updateItems(it)
      }
    }
  }
}
