package app.ui.items

import androidx.compose.runtime.DisposableEffectScope

/** The effect's cleanup: [block], run when the effect leaves (app/ui/items/UiCallback.kt's scan and selection effects). */
fun DisposableEffectScope.onCleanup(block: () -> Unit): () -> Unit = block
