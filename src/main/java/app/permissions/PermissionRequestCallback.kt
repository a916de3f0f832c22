package app.permissions

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.permissions.PermissionsModule

/**
 * The callback arguments are the grant results array at args[0] and the requesting activity at
 * args[1].
 */
internal class PermissionRequestCallback(
    permissions: ArrayList<*>,
    deniedPermissions: WritableNativeMap,
    permissionsModule: PermissionsModule,
    private val promise: Promise
) :
    Callback {
    override fun invoke(vararg args: Any?) {
        val results = args[0] as IntArray
        // this cast fails with a ClassCastException in this app
        val currentActivity = args[1] as PermissionAwareActivity
    }
}
