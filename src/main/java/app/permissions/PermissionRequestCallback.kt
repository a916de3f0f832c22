/*
 * Maps the results of a multi-permission request onto the permissions list by index. It writes a
 * status string for every permission into the given map and resolves the promise once with it.
 */
package app.permissions

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.permissions.PermissionsModule

internal class PermissionRequestCallback(
    private val permissions: ArrayList<*>,
    private val deniedPermissions: WritableNativeMap,
    private val permissionsModule: PermissionsModule,
    private val promise: Promise
) :
    Callback {
    override fun invoke(vararg args: Any?) {
        val results = args[0] as IntArray
        // this cast yields null in this app, and then a refused permission counts as DENIED
        val currentActivity = args[1] as? PermissionAwareActivity
        for (i in permissions.indices) {
            val permission = permissions[i] as String
            // A permission beyond the end of the results counts as refused: with permissions A and
            // B and results holding only GRANTED, A gets GRANTED and B gets DENIED or
            // NEVER_ASK_AGAIN.
            if (i < results.size && results[i] == PackageManager.PERMISSION_GRANTED) {
                // Granted permissions are written too, so the resolved map covers every requested
                // permission.
                deniedPermissions.putString(permission, permissionsModule.GRANTED)
            } else if (currentActivity?.shouldShowRequestPermissionRationale(permission) == false) {
                deniedPermissions.putString(permission, permissionsModule.NEVER_ASK_AGAIN)
            } else {
                deniedPermissions.putString(permission, permissionsModule.DENIED)
            }
        }
        promise.resolve(deniedPermissions)
    }
}
