package library

import app.resources.StringResolver

/** The library's folder repository, over the app's strings. */
class FolderRepositoryProvider(val strings: StringResolver)
