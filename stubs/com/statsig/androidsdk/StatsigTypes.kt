// Stand-in for the Statsig Android SDK's user, options, callback and config types (see Statsig.kt).
package com.statsig.androidsdk

class StatsigUser(var userID: String? = null) {
    var email: String? = null
    var custom: Map<String, Any>? = null
    var customIDs: Map<String, String>? = null
}

/**
 * Holds no settings, unlike the SDK's options class, which carries initialization settings such as
 * timeouts.
 */
class StatsigOptions

class InitializationFailure(val reason: String, val exception: Exception? = null)

class InitializationDetails(
    val duration: Long,
    val success: Boolean,
    val failureDetails: InitializationFailure? = null,
)

interface IStatsigCallback {
    fun onStatsigInitialize() {}

    fun onStatsigInitialize(initDetails: InitializationDetails) {
        onStatsigInitialize()
    }

    fun onStatsigUpdateUser()
}

class DynamicConfig(val name: String, private val value: Map<String, Any>) {
    fun getValue(): Map<String, Any> = value

    fun getString(key: String, default: String?): String? = value[key] as? String ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = value[key] as? Boolean ?: default

    fun getInt(key: String, default: Int): Int = (value[key] as? Number)?.toInt() ?: default
}
