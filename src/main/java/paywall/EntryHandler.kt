/*
 * A single-method interface, so a Kotlin lambda can be used as an EntryHandler.
 */
package paywall

/** Takes an entry found in a cache (ActionThunk's last kind hands it the cached value). */
fun interface EntryHandler {
    fun invoke(value: Any)
}
