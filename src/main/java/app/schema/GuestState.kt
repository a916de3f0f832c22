package app.schema

/**
 * Who is looking at the library: the signed-in user's id (whose captures are "mine") and whether
 * that user is a guest (signed in anonymously).
 */
data class GuestState(val userId: String?, val isGuest: Boolean)
