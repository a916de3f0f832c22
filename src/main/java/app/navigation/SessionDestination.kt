package app.navigation

import ai.misato.navigation.NavigationRoute
import ai.misato.session.SessionLaunchFrom
import androidx.compose.runtime.currentComposer
import app.ui.items.SessionContent

/** Route to a new capture session, started from [from]. */
class SessionDestination(val from: SessionLaunchFrom) :
    NavigationRoute("session", { SessionContent(from, null, null).invoke(currentComposer, 0) })
