/*
 * List state holding the entries ready to show, already filtered and sorted.
 */
package app.location

class LoadedItems(@JvmField val items: List<EditorEntry>): ItemList()
