/*
 * Formats a Bundle into one line and sends it to both Logcat and the crash reporter's log.
 * Everyone uses the one shared instance because the constructor is private.
 */
package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's event logger for errors and notable events: each event (a "tag" and a "message" in
 * its bundle, and a type such as "ERROR") goes to Logcat and to the crash reporter's log.
 */
class AnalyticsLogger private constructor() {
    fun log(params: Bundle, type: String) {
        val tag = params.getString("tag") ?: "AnalyticsLogger"
        // Every key except tag becomes key=value, joined with commas; a bundle that holds only tag
        // gives an empty message.
        val message = params.keySet().filter { it != "tag" }.joinToString(", ") { "$it=${params.get(it)}" }
        // Only the exact type ERROR logs at error level; any other type, such as WARN, logs as
        // info.
        Log.println(if (type == "ERROR") Log.ERROR else Log.INFO, tag, message)
        FirebaseCrashlytics.getInstance().log("$type $tag: $message")
    }

    companion object {
        private val shared = AnalyticsLogger()

        @JvmStatic
        fun getInstance(): AnalyticsLogger = shared
    }
}
