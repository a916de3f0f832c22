/*
 * Two fixed choices; toString returns the label rather than the constant's name, for example My
 * albums.
 */
package app.album

/** The albums tab's two lists: the user's own albums and those shared with them. */
enum class AttributedAction(private val label: String) {
    MyAlbums("My albums"),
    SharedWithMe("Shared with me");

    override fun toString() = label
}
