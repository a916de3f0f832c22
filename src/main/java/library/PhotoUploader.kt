package library

import app.resources.StringResolver

/** The library's photo-draft uploader, over the app's strings. */
class PhotoUploader(val strings: StringResolver)
