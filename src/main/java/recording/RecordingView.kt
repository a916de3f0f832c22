/*
 * Declares a view contract whose Content draws into a Composer and changed flags supplied by the
 * caller.
 */
package recording

import androidx.compose.runtime.Composer

/** Written from app/ui2/ComposeDispatchLambda.kt kind 12 (a restart block); the class is in no file of the tree. */
interface RecordingView {
    fun Content(composer: Composer, changed: Int)
}
