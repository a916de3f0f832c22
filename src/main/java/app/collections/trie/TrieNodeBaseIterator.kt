/*
 * Walks a trie depth-first with a stack of cursors, one per level. index names the level holding
 * the next entry. In each node buffer the entry slots run up to length, 2 times the bitmap count,
 * and slots after that hold child nodes. The constructor primes the stack so hasMore and the top
 * cursor are valid before the first next.
 */
package app.collections.trie

import java.util.NoSuchElementException

abstract class TrieNodeBaseIterator(rootNode: TrieNode, nodes : Array<TrieNodeCursor>) : Iterator<Any?> {


  var hasMore: Boolean = true



  val nodes =nodes
  var index = 0

  init {
    nodes[0].reset(
      rootNode.buffer, Integer.bitCount(rootNode.bitmap) * 2, 0
    )
    index = 0
    advance() // move to the first entry
  }

  /**
   * Returns at once while the current cursor still has entries. Otherwise, at each level it tries
   * the child at the cursor, then one slot further. Failing that, it bumps the parent's index,
   * clears this level and moves up.
   */
  fun advance() {
    var level = index
    val n0 = nodes[level]
    if (n0.index < n0.length) return
    while (level > -1) {
      var descIndex:Int = descend(level)
      if (descIndex == -1) {
        val n = nodes[level]
        val i = n.index
        if (i < n.buffer.size) {
          n.index = i + 1
          descIndex = descend(level)
        }
      }
      if (descIndex != -1) {
        index = descIndex
        return
      }
      if (level > 0) {
        val parent = nodes[level - 1]
        val i = parent.index
        parent.index = i + 1
      }
      nodes[level].reset(TrieNode.EMPTY.buffer, 0, 0)
      --level
    }
    // Reached only after level 0 is also exhausted.
    hasMore = false
  }

  /**
   * Returns the deepest level at or below i that has an entry ready, or -1. Level 7 cursors take
   * the child's whole buffer as entries.
   */
  fun descend(i : Int ) : Int {
    var descIndex = -1
    val n1 = nodes[i]
    if (n1.index < n1.length) return i
    if (n1.index < n1.buffer.size) {
      val buf = n1.buffer
      val idx = n1.index
      val node = buf[idx] as TrieNode
      if (i == 6) {
        nodes[i + 1].reset(
          node.buffer, node.buffer.size, 0
        )
      } else {
        nodes[i + 1].reset(
          node.buffer, Integer.bitCount(node.bitmap) * 2, 0
        )
      }
      descIndex = descend(i +1 )
    }
    return descIndex

  }

  final override fun hasNext(): Boolean = hasMore


  override fun next(): Any? {
    if (!hasMore) throw NoSuchElementException()
    val cursor = nodes[index]
    val result = cursor.next()
    // Advances after reading so hasMore already tells whether another entry follows.
    advance()
    return result
  }
}
