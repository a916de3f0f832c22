package files

import java.io.File

/** Thrown to stop a file-tree walk when its error handler answers TERMINATE (app/ui2/ComposeDispatchLambda kind 17). */
class TerminateException(file: File, other: File?, reason: String?) : FileSystemException(file, other, reason)
