package app.speed

/** A capture's speed readings, queued while recording and kept with the saved file. */
class CaptureSpeed
