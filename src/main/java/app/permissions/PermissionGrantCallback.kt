package app.permissions

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.permissions.PermissionsModule

internal class PermissionGrantCallback(
    private val promise: Promise,
    private val permissionsModule: PermissionsModule,
    permission: String
) :
    Callback {
    override fun invoke(vararg args: Any?) {
        val results = args[0] as IntArray
        // An empty results array counts as not granted. Only a first result of PERMISSION_GRANTED
        // resolves the promise with GRANTED.
        if (results.isEmpty() || results[0] != PackageManager.PERMISSION_GRANTED) {
            // this cast fails with a ClassCastException in this app
            val currentActivity = args[1] as PermissionAwareActivity
        } else {
            promise.resolve(permissionsModule.GRANTED)
        }
    }
}
