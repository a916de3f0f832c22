package app.misato.files

/** What storage is asked for: a remote link or a route with its artifact stats. */
sealed interface StorageRequest
