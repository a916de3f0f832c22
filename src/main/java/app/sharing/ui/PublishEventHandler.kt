/*
 * Serves as one callback type for the publish screen, and kind decides what it does with the
 * value. Kinds 0 and 1 treat the value as the Throwable from a failed publish or unpublish and
 * report it four ways: an analytics event, logcat, an AnalyticsLogger bundle at level ERROR, and a
 * Crashlytics exception. Kinds 2 and 3, and any other kind, write the value into PublishManager's
 * name, showLocation or savable state. Each cast matches its kind, so a value of the wrong type
 * throws ClassCastException.
 */
package app.sharing.ui

import android.os.Bundle
import android.util.Log
import analytics.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Handles publish screen callbacks; kind selects the action.
internal class PublishEventHandler(
    private val publishManager: PublishManager,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null value also fails this cast, because Throwable is a non-null type.
                val error = value as Throwable
                publishManager.analytics.track("error_publish_capture_failed", null)
                val message = "capture publish failed: $error"
                Log.e("PublishManager", message, null)
                val bundle = Bundle()
                bundle.putString("tag", "PublishManager")
                bundle.putString("message", message)
                AnalyticsLogger.getInstance().log(bundle, "ERROR")
                // Crashlytics receives a new exception that carries only the tag, so the failure
                // text reaches only the analytics and log entries above.
                FirebaseCrashlytics.getInstance().recordException(Exception("PublishManager"))
            }
            1 -> {
                val unpublishError = value as Throwable
                publishManager.analytics.track("error_unpublish_capture_failed", null)
                val message = "capture unpublish failed: $unpublishError"
                Log.e("PublishManager", message, null)
                val bundle = Bundle()
                bundle.putString("tag", "PublishManager")
                bundle.putString("message", message)
                AnalyticsLogger.getInstance().log(bundle, "ERROR")
                FirebaseCrashlytics.getInstance().recordException(Exception("PublishManager"))
            }
            // Used as onValueChange by the name field; every edit replaces the state, and readers
            // of name recompose.
            2 -> publishManager.name.value = value as String
            // Used by the show-location toggle; the screen's location text reads this flag.
            3 -> publishManager.showLocation.value = value as Boolean
            else -> publishManager.savable.value = value as Boolean
        }
    }
}
