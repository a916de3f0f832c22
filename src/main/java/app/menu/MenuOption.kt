/*
 * Requires only a label string from each menu option.
 */
package app.menu

/** An option of a menu, shown by its label. */
interface MenuOption {
    val label: String
}
