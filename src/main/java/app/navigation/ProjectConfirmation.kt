/*
 * Any confirmation type is drawn by calling its content with a Composer and changed flags.
 */
package app.navigation

import androidx.compose.runtime.Composer

/** A confirmation about a project, drawn by its [content]. */
interface ProjectConfirmation {
    val content: (Composer, Int) -> Unit
}
