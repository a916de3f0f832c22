/*
 * Describes one selectable workspace; a null iconUrl means no icon.
 */
package app.schema

/** A workspace to pick: its name and, when it has one, the URL of its icon. */
interface WorkspaceOption {
    val iconUrl: String?
    val name: String
}
