package app.compose

/**
 * The navigation action that LazyValueFactory kind 24 makes lazily; no caller in the tree reads a
 * member of it.
 */
class NavigationAction
