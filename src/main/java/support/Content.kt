package support

import androidx.compose.runtime.Composer

/** Written from app/ui2/ComposeDispatchLambda.kt kind 3 (a restart block); the body is in no file of the tree. */
fun Content(composer: Composer, changed: Int) {}
