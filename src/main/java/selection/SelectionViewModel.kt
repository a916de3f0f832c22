package selection

import ai.misato.analytics.AnalyticsService
import ai.misato.user.UserContext
import app.scope.BaseAction

/**
 * The selection of library items to put into an album, for [user]; [dismiss] closes the screen it
 * is made for. Its work runs in its scope and ends when it is closed.
 */
class SelectionViewModel(
    val user: UserContext,
    val analytics: AnalyticsService,
    val dismiss: (Boolean) -> Unit,
) : BaseAction()
