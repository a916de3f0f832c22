/*
 * Verifies that user settings changed through MainActivity are written to the default shared
 * preferences and survive a recreate. The test sets the values on the activity, drains the main
 * looper, and recreates the activity. It then checks a fresh UserSettings built over the stored
 * preferences, and the new activity's own instance.
 */
package app.misato.overlay

import ai.misato.MainActivity
import ai.misato.session.KeyframingMode
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsRestartTest {
    @Test
    fun settingsSurviveARestartOfMainActivity() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.userSettings.photoKeyframingMode = KeyframingMode.Manual
                activity.userSettings.hasTappedRate.value = true
            }
            // Draining the main looper runs any work the setters queued before the activity is
            // torn down.
            shadowOf(Looper.getMainLooper()).idle()
            scenario.recreate()
            scenario.onActivity { activity ->
                // Read back from the stored preferences, as a new start of the app would.
                val stored = UserSettings(PreferenceManager.getDefaultSharedPreferences(activity))
                assertEquals(KeyframingMode.Manual, stored.photoKeyframingMode)
                assertTrue(stored.hasTappedRate.value)
                // The recreated activity's own settings report the same mode, read again from
                // storage.
                assertEquals(KeyframingMode.Manual, activity.userSettings.photoKeyframingMode)
            }
        }
    }
}
