/*
 * Turns the result of a single permission request into one of the module's GRANTED, DENIED or
 * NEVER_ASK_AGAIN strings and resolves the promise with it.
 */
package app.permissions

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.permissions.PermissionsModule

internal class PermissionGrantCallback(
    private val promise: Promise,
    private val permissionsModule: PermissionsModule,
    private val permission: String
) :
    Callback {
    override fun invoke(vararg args: Any?) {
        val results = args[0] as IntArray
        // An empty result array counts as refused, as does any code other than PERMISSION_GRANTED.
        if (results.isEmpty() || results[0] != PackageManager.PERMISSION_GRANTED) {
            // this cast yields null in this app, and then the outcome is DENIED
            val currentActivity = args[1] as? PermissionAwareActivity
            // NEVER_ASK_AGAIN needs an activity that says no rationale should be shown; a missing
            // activity or a true answer gives DENIED.
            if (currentActivity?.shouldShowRequestPermissionRationale(permission) == false) {
                promise.resolve(permissionsModule.NEVER_ASK_AGAIN)
            } else {
                promise.resolve(permissionsModule.DENIED)
            }
        } else {
            promise.resolve(permissionsModule.GRANTED)
        }
    }
}
