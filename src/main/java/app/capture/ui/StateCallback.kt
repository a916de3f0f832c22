/*
 * Forwards a value to the view model: kind 0 sets readyStateFlow, and other kinds stop recording
 * with it.
 */
package app.capture.ui

class StateCallback(
    val owner: CaptureSessionViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.readyStateFlow.value = value as ReadyState
            else -> owner.stopRecording(value as Boolean)
        }
    }
}
