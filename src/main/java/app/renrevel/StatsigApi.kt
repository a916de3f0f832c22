/*
 * Passes each gate check unchanged to the Statsig SDK's static checkGate.
 */
package app.renrevel

import com.statsig.androidsdk.Statsig

/** The Statsig calls the feature flags and experiments make, in one place. */
class StatsigApi {
    fun checkGate(name: String): Boolean = Statsig.checkGate(name)
}
