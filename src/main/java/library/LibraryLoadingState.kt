package library

/** The empty library's state: it only ever shows as loading. */
class LibraryLoadingState
