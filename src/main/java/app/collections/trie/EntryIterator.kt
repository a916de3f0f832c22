/*
 * Wraps a MutableTrieIterator over a PersistentTrieMap and hands its hasNext, next and remove
 * calls straight through, casting each item to a mutable map entry.
 */
package app.collections.trie

import persistent.PersistentTrieMap

class EntryIterator(map: PersistentTrieMap) : Iterator<MutableMap.MutableEntry<*,*> >,
  MutableIterator<MutableMap.MutableEntry<*,*> >{



  /**
   * The eight cursors cover levels 0 through 7, since descend fills nodes[7] when it leaves level
   * 6.
   */
  val delegate = MutableTrieIterator(map, Array(8 ){
    TrieNodeCursorImpl(this)
  })
  override fun hasNext(): Boolean = delegate.hasNext()

  override fun next(): MutableMap.MutableEntry<*,*> = delegate.next() as MutableMap.MutableEntry<*, *>

  override fun remove() {
      delegate.remove()
  }

}
