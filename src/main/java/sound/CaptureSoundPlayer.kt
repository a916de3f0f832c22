/*
 * Gives shutter feedback as a Runnable, checking the ringer mode on every run so a change takes
 * effect at the next shot.
 */
package sound

import android.media.AudioManager
import android.media.MediaPlayer
import android.view.HapticFeedbackConstants
import android.view.View
import app.misato.overlay.UserSettings

/**
 * The shutter's feedback, run before each frame the camera takes (kind 1): the camera click from
 * [player] while the phone's ringer is on (no click when the player could not be made), and a
 * haptic tick on [view]. [settings] are the preferences of the session it plays for.
 */
class CaptureSoundPlayer(
    val player: MediaPlayer?,
    val audioManager: AudioManager,
    val settings: UserSettings,
    val view: View,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Silent and vibrate modes skip the click, but the haptic tick below still runs.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            // Rewinding first restarts the click from its beginning when shots come faster than
            // the sound lasts.
            player?.seekTo(0)
            player?.start()
        }
        // The tick runs whatever the ringer mode is, and whether or not a player exists.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
