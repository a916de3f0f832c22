/*
 * Wraps the content in a box that fills its parent; the layout is the same for every from value.
 */
package app.session

import ai.misato.session.SessionLaunchFrom
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A tab's screen, from which capture sessions start as [from] (the library's and the albums' tabs);
 * the content fills it.
 */
@Composable
fun sessionScreen(from: SessionLaunchFrom, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}
