package app.navigation

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationRoute
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.items.SessionContent

/**
 * Route to a capture session, started from [from] (with the draft [editor] it adds to, and where
 * it goes once saved, [redirect]): the session host, drawn through app/ui/items/SessionContent.java
 * (its session constructor, variant 2).
 */
class SessionDestination(
    val from: SessionLaunchFrom,
    val redirect: SessionRedirect? = null,
    val editor: CaptureEditor? = null,
) : NavigationRoute(
    "session",
    composableLambdaInstance(-1414214728, true, @Composable { SessionContent(from, redirect, editor).invoke(currentComposer, 0) }),
)
