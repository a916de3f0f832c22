// Stand-in for the device's AR session bridge (the AR hardware: a device, not rebuilt here). The
// capture session's view model holds one; no code of the app calls a member of it. The session's
// camera is CameraX's (app/capture/ui/CameraFeedbackController.kt).
package app.client

/** The AR session bridge that a capture session's view model holds. */
class ARBridge
