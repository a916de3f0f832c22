// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not
// served: only the members the app calls. Nothing is sent anywhere; log lines, recorded
// exceptions and the user id go to Logcat and are kept in memory for the process.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val logs: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    val exceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())

    @Volatile
    var userId: String? = null
        private set

    fun log(message: String) {
        logs += message
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        exceptions += throwable
        Log.w(TAG, "non-fatal", throwable)
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    /**
     * Adds key=value as a log line here; the SDK keeps custom keys apart from the log, as
     * key-value pairs on each report.
     */
    fun setCustomKey(key: String, value: String) = log("$key=$value")

    companion object {
        private const val TAG = "Crashlytics"
        // One instance a running application, as the real SDK keeps one a process.
        private val instances = java.util.WeakHashMap<Any, FirebaseCrashlytics>()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = synchronized(instances) {
            instances.getOrPut(android.app.ActivityThread.currentApplication() ?: Unit) { FirebaseCrashlytics() }
        }
    }
}
