/*
 * Builds this device's id and readable name from the platform. The id is the secure ANDROID_ID, or
 * the build fingerprint when that is null; the name is the manufacturer followed by the model.
 */
package device

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.delegates.PropertyDelegate

/** This device as the account's device list names it: a stable id and a readable name. */
class DeviceInfo(val deviceId: String, val name: String) {
    companion object {
        fun of(context: Context): DeviceInfo {
            val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: Build.FINGERPRINT
            return DeviceInfo(id, "${Build.MANUFACTURER} ${Build.MODEL}")
        }
    }
}

/**
 * Computed through PropertyDelegate by calling DeviceInfo.of on the receiving context.
 */
val Context.deviceInfo: DeviceInfo by PropertyDelegate { DeviceInfo.of(this) }
