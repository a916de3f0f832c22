package app.holder2

/**
 * Shared implementation whose role is picked by [kind]; in the build its kind 15 over the app's
 * strings ([value], a StringResolver) names the folders: a folder's owner or workspace name, or its
 * id when it has none. The library roles merged into it are in PathFormatterLibrary.kt.
 */
open class PathFormatter(@JvmField var value: Any?, @JvmField val kind: Int) {
    fun firstNonEmpty(primary: String?, secondary: String?, fallbackText: String): String {
        // Blank counts as empty, so (" ", "x", "y") gives "x", and two blanks give the fallback.
        return primary?.takeIf { !it.isBlank() } ?: (secondary?.takeIf { !it.isBlank() } ?: fallbackText)
    }

}
