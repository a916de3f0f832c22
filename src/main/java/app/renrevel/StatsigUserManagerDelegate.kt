package app.renrevel

import android.content.Context
import delegates.PropertyDelegate

/**
 * Wires the user manager to the shared monitors, so its signals reach the same flow that
 * collectors observe.
 */
val Context.statsigUserManager by PropertyDelegate { StatsigUserManager(dataStore, this, statsigDependencies.initializationMonitor, statsigDependencies.updatesMonitor) }
