package app.navigation

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect
import app.capture.ui.SessionHost

/**
 * Route to a capture session, started from [from] (with the draft [editor] it adds to, and where
 * it goes once saved, [redirect]): the session host, as
 * app/ui/items/SessionContent.java's variant 2 shows it (that class joins once its other variants compile).
 */
class SessionDestination(
    val from: SessionLaunchFrom,
    val redirect: SessionRedirect? = null,
    val editor: CaptureEditor? = null,
) : NavigationRoute("session", composableLambdaInstance(-1414214728, true, @Composable { SessionHost(from, redirect, editor) }))
