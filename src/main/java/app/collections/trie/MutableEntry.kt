/*
 * A map entry whose setValue writes through to the map being iterated. It then repositions that
 * iterator, so iteration goes on after the write.
 */
package app.collections.trie

import java.util.NoSuchElementException

class MutableEntry(val map: EntryIterator, key: Any?, value: Any?) : ReadOnlyEntry(
  0, key, value), MutableMap.MutableEntry<Any?, Any?> {


  var currentValue: Any? = value

  override val value: Any?
    get() = currentValue

  override fun setValue(newValue: Any?): Any? {
    val oldValue = currentValue
    currentValue = newValue
    val iterator = map.delegate
    val trieMap = iterator.map
    val k = key
    // A key no longer in the map changes only this entry's own value.
    if (!trieMap.containsKey(k)) return oldValue
    // Reads the key the iterator points at before writing. This lets the cursor path be rebuilt
    // from the map's new root toward that same key.
    if (iterator.hasMore) {
      if (!iterator.hasMore) throw NoSuchElementException()
      val cursor = iterator.nodes[iterator.index]
      val currentKey = cursor.buffer[cursor.index]
      trieMap[k] = newValue
      iterator.seekPath(currentKey?.hashCode() ?: 0, trieMap.root, currentKey, 0)
    } else {
      trieMap[k] = newValue
    }
    // Resyncing here stops the iterator's next from treating this write as a concurrent change.
    iterator.expectedModCount = trieMap.modCount
    return oldValue
  }
}
