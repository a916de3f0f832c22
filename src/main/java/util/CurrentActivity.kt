/*
 * Tracks the most recently created or resumed Activity in a weak reference through lifecycle
 * callbacks. It also resolves a Context to its Activity by unwrapping ContextWrappers, falling
 * back to the tracked one.
 */
package util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the resumed Activity for code that holds only the application context (sign-in sheets
 * need an Activity). MainApplication registers it with registerActivityLifecycleCallbacks.
 */
object CurrentActivity : Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so holding it never keeps a destroyed Activity from being collected.
     */
    private var resumed: WeakReference<Activity>? = null

    /**
     * A finishing Activity already reads as null, before its destroy callback clears the field.
     */
    val activity: Activity? get() = resumed?.get()?.takeUnless { it.isFinishing }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only if the destroyed Activity is still the tracked one. If A is resumed, then B,
        // and then A is destroyed, B stays.
        if (resumed?.get() === activity) resumed = null
    }

    /**
     * Creation records the Activity too, so it can be found before its first resume.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onActivityResumed(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** The Activity this context belongs to, else the resumed one. */
fun Context.getCurrentActivity(): Activity? {
    var context: Context? = this
    // Walks the baseContext links until it reaches a context that is not a wrapper; an Activity
    // found on the way wins over the tracked one.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return CurrentActivity.activity
}
