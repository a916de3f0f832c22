/*
 * An immutable key/value pair. When kind is 0, its equality, hash and text follow the Map.Entry
 * rules; any other kind falls back to Any's identity behavior.
 */
package app.collections.trie

open class ReadOnlyEntry(val kind : Int, final override val key: Any?, val entryValue: Any?) : Map.Entry<Any?, Any?> {



  override val value: Any?
    get() = when(kind){
      0 -> entryValue
      else -> entryValue
    }

  override fun equals(other: Any?): Boolean = when(kind){
    0 ->{
      // Compares through value, not entryValue, so a subclass's overridden value, such as
      // MutableEntry's currentValue, is used.
      other is Map.Entry<*, *> && other.key == key && other.value == value
    }
    else ->super.equals(other)

  }

  override fun hashCode(): Int = when(kind){
    // Example: a key hash of 6 and a value hash of 3 give 6 xor 3 = 5. A null key or value counts
    // as 0.
    0 -> (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    else -> super.hashCode()
  }

  override fun toString(): String = when(kind){
    0 ->"$key=$value"
    else -> super.toString()
  }

}
