package session

/**
 * What leaving the capture session needs to know: the session's [status] (reported with the exit)
 * and whether it holds a capture that may be saved ([hasCapture]).
 */
class CaptureExitState(val status: String, val hasCapture: Boolean)
