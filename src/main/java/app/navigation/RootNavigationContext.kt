package app.navigation

import ai.misato.navigation.NavigationContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The navigation context of the first host's first screen while it is shown (null while nobody is
 * signed in), for what the activity draws beside the root: the update gate opens its modal with it.
 */
val rootNavigationContext = MutableStateFlow<NavigationContext?>(null)
