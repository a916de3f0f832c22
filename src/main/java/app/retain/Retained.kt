package app.retain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The value that [factory] builds on first composition, kept for as long as the caller stays composed (until [key] changes). */
@Composable
fun <T> rememberRetained(key: Any?, factory: () -> T): T = remember(key) { factory() }
