package app.bridge3

/**
 * The folder repository that the folder view models are handed: it works on the signed-in user's
 * folders through [target] (the user context manager, or another adapter over it).
 */
class WrappedAdapter {
    var target: Any? = null
}
