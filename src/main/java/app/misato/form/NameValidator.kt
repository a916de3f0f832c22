/*
 * Checks a username against an anchored pattern of one or more allowed characters, so an empty
 * name is invalid; length is not checked here.
 */
package app.misato.form

/** A username's local check before it is looked up: letters, digits, '_' and '.' only. */
object NameValidator {
    private val allowed = Regex("^[A-Za-z0-9_.]+$")

    fun isValid(name: String): Boolean = allowed.matches(name)
}
