/*
 * Gives Java callers a static VideoView entry that takes a video file and the caller's Composer.
 */
package video

import androidx.compose.runtime.Composer
import java.io.File

/** Written from app/ui2/ComposeDispatchLambda.kt kind 10 (a restart block); the body is in no file of the tree. */
object VideoViews {
    @JvmStatic
    fun VideoView(file: File, composer: Composer, changed: Int) {}
}
