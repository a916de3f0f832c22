package app.camera

/** What draws over a capture session's camera preview; a session's camera controller may be given one. */
interface OverlayHandler
