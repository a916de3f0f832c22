/*
 * Lets a reader ask a pager which page it currently shows.
 */
package app.pager

/** A pager's current page, as its page indicator reads it. */
interface IndexProvider {
    fun currentIndex(): Int
}
