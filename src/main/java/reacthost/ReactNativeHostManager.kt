/*
 * Reaches the application's single ReactHost by casting the application context to
 * ReactApplication.
 */
package reacthost

import android.content.Context
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost

/**
 * Hands React Native views the application's one host, which creates their surfaces.
 */
object ReactNativeHostManager {
    /**
     * This throws if the application is not a ReactApplication, or if its reactHost is null.
     */
    fun reactNativeHost(context: Context): ReactHost =
        (context.applicationContext as ReactApplication).reactHost!!
}
