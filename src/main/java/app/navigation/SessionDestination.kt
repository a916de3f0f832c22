package app.navigation

import ai.misato.navigation.NavigationRoute
import ai.misato.session.SessionLaunchFrom
import app.capture.ui.SessionHost

/**
 * Route to a new capture session, started from [from]: the session host, as
 * app/ui/items/SessionContent.java's variant 2 shows it (that class joins once its other variants compile).
 */
class SessionDestination(val from: SessionLaunchFrom) :
    NavigationRoute("session", { SessionHost(from, null, null) })
