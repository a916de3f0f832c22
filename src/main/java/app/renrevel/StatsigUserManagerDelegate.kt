/*
 * Attaches Statsig collaborators to any Context through PropertyDelegate: the user manager is
 * built from the context's DataStore and the monitors in statsigDependencies.
 */
package app.renrevel

import ai.misato.react.ReactSwitchFunction
import android.content.Context
import app.datastore.dataStore
import app.delegates.PropertyDelegate

val Context.statsigUserManager: StatsigUserManager by PropertyDelegate<Context, StatsigUserManager> { StatsigUserManager(dataStore, this, statsigDependencies.initializationMonitor, statsigDependencies.updatesMonitor) }

/** The component's Statsig collaborators, looked up at app scope. */
val Context.statsigDependencies: StatsigDependencies
    by PropertyDelegate<Context, StatsigDependencies>(ReactSwitchFunction(7))
