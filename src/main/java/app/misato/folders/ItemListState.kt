package app.misato.folders

/** How moving a capture into a folder ended: [ItemsFetched], or a [Failure] with its error. */
interface ItemListState

/** The capture's upload into its folder finished. */
object ItemsFetched : ItemListState
