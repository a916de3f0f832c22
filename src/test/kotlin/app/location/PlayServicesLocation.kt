// Stand-in for Google Play services' fused location provider at the device's edge under Robolectric:
// Play services is an app of the device, which Robolectric's device doesn't have, so the location
// library's client reaches no service. This client answers getCurrentLocation as the fused provider
// does, with the device's position: the freshest fix of Robolectric's location manager (its
// location shadow), or none.
package app.location

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric uses this class in place of LocationServices when it is configured as a shadow.
 * isInAndroidSdk is false because LocationServices comes from a library, not from the Android SDK.
 */
@Implements(LocationServices::class, isInAndroidSdk = false)
class ShadowLocationServices {
    companion object {
        /**
         * Returns a dynamic proxy for FusedLocationProviderClient in which every call goes through
         * one handler. Any method other than getCurrentLocation fails the check with its name, and
         * the call's arguments are ignored.
         */
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                check(method.name == "getCurrentLocation") { "${method.name}: not answered by the device's stand-in" }
                val locations = context.getSystemService(LocationManager::class.java)!!
                // Takes the last known fix of each enabled provider and keeps the one with the
                // largest elapsedRealtimeNanos. With no fixes, maxByOrNull gives null and the task
                // completes with no location.
                Tasks.forResult(locations.getProviders(true).mapNotNull { locations.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos })
            } as FusedLocationProviderClient
    }
}
