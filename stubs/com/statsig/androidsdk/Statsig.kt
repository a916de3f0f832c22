// Stand-in for the Statsig Android SDK (com.statsig:android-sdk), which is not served: a plain
// local feature-gate store. Gates, dynamic configs and experiments hold what the program's own
// overrides set (none by default: every gate is off, every config empty); initialization and cache
// refreshes complete at once on the caller's thread.
package com.statsig.androidsdk

import android.app.Application

object Statsig {
    private val gates = HashMap<String, Boolean>()
    private val configs = HashMap<String, Map<String, Any>>()
    private var user: StatsigUser? = null
    private var initialized = false

    fun initializeAsync(
        application: Application,
        sdkKey: String,
        user: StatsigUser? = null,
        callback: IStatsigCallback? = null,
        options: StatsigOptions = StatsigOptions(),
    ) {
        this.user = user
        initialized = true
        // Succeeds at once with zero duration, ignoring sdkKey and options; the real SDK fetches
        // values over the network first.
        callback?.onStatsigInitialize(InitializationDetails(0L, true, null))
    }

    fun isInitialized(): Boolean = initialized

    fun updateUserAsync(user: StatsigUser?, callback: IStatsigCallback? = null) {
        this.user = user
        callback?.onStatsigUpdateUser()
    }

    fun refreshCacheAsync(callback: IStatsigCallback? = null) {
        // Fetches nothing, unlike the real SDK, which reloads values from the server.
        callback?.onStatsigUpdateUser()
    }

    @Synchronized
    fun checkGate(gateName: String): Boolean = gates[gateName] ?: false

    @Synchronized
    fun getConfig(configName: String): DynamicConfig = DynamicConfig(configName, configs[configName] ?: emptyMap())

    @Synchronized
    fun getExperiment(experimentName: String): DynamicConfig =
        DynamicConfig(experimentName, configs[experimentName] ?: emptyMap())

    @Synchronized
    fun overrideGate(gateName: String, value: Boolean) {
        gates[gateName] = value
    }

    @Synchronized
    fun overrideConfig(configName: String, value: Map<String, Any>) {
        configs[configName] = value
    }

    @Synchronized
    fun removeOverride(name: String) {
        gates.remove(name)
        configs.remove(name)
    }

    @Synchronized
    fun removeAllOverrides() {
        gates.clear()
        configs.clear()
    }
}
