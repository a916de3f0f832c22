/*
 * Adds removal and fail-fast checks to the trie walk. next records the key under the current
 * cursor before advancing, so remove knows what to delete. After a removal while entries remain,
 * seekPath rebuilds the whole cursor stack from the map's new root toward the key that was next,
 * because the old path may not match the new root. Each write made through this iterator or a
 * MutableEntry resyncs expectedModCount, so only other changes cause
 * ConcurrentModificationException.
 */
package app.collections.trie

import app.ui.util.ComposeUtils
import persistent.PersistentTrieMap
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class MutableTrieIterator(val map : PersistentTrieMap, nodes : Array<TrieNodeCursor>) : TrieNodeBaseIterator(map.root, nodes),
  MutableIterator<Any?> {


  var lastReturned: Any? = null
  var canRemove = false

  var expectedModCount = map.modCount

  /**
   * Consumes 5 hash bits per level, setting nodes[depth] for each level it passes and leaving
   * index at the level that holds the key.
   */
  fun seekPath(hash : Int, node :TrieNode, key: Any?, depth : Int) {
    val shift = 5 * depth
    // At depth 7 the shift is 35 and the hash bits are used up. The node is then scanned in steps
    // of 2 until its key equals key, which requires the key to be present.
    if (shift > 30) {
      val n = nodes[depth]
      n.reset(
        node.buffer, node.buffer.size, 0)
      while (true) {
        val n1 = nodes[depth]
        if (n1.buffer[n1.index] == key) break
        nodes[depth].index += 2
      }
      this.index = depth
    } else {
      val index = ComposeUtils.extractBitField(hash, shift)
      val mask = 1 shl index
      // A set bit means the entry sits in this node. The cursor's length is 2 times the bitmap
      // count, and its position is the entry's data index.
      if (node.hasBit(mask)) {
        val indexOfValue = node.dataIndex(mask)
        nodes[depth].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, indexOfValue)
        this.index = depth
      } else {
        // descend the corresponding child
        val indexOfNode = node.nodeIndex(mask)
        val nextNode = node.nodeAt( indexOfNode)
        // Records the child slot at this level so advance can later climb back through it.
        nodes[depth].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, indexOfNode)
        seekPath(hash, nextNode, key, depth + 1)
      }
    }
  }

  final override fun next(): Any? {
    if (map.modCount != expectedModCount) throw ConcurrentModificationException()
    if (!hasMore) throw NoSuchElementException()
    val cursor = nodes[index]
    lastReturned = cursor.buffer[cursor.index]
    canRemove = true
    return super.next()
  }

  final override fun remove() {
    if (!canRemove) throw IllegalStateException()
    // Captures the following key before removing, since removal changes map.root and the stale
    // path can't be trusted.
    if (hasMore) {
      if (!hasMore) throw NoSuchElementException()
      val cursor = nodes[index]
      val last = cursor.buffer[cursor.index]

      map.remove(lastReturned)
      seekPath(last.hashCode(), map.root, last, 0)
    } else {
      map.remove(lastReturned)
    }
    lastReturned = null
    canRemove = false
    expectedModCount = map.modCount
  }

}
