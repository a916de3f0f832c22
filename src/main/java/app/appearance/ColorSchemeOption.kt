/*
 * Lists the colour scheme choices, each paired with the label shown for it.
 */
package app.appearance

/** The app's colour scheme: as the system's, or always light or dark. */
enum class ColorSchemeOption(val label: String) {
    AUTO("Automatic"),
    LIGHT("Light"),
    DARK("Dark"),
}
