package app.navigation2

/** A navigation entry, by the route that it shows. */
class NavEntry(val route: String)
