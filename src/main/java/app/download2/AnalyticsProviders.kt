/*
 * Gives every Context an analytics property whose AnalyticsService comes from one shared
 * PropertyDelegate.
 */
package app.download2

import ai.misato.analytics.AnalyticsService
import ai.misato.react.ReactSwitchFunction
import android.content.Context
import app.delegates.PropertyDelegate

private val analyticsDelegate = PropertyDelegate<Context, AnalyticsService>(
    ReactSwitchFunction(2)
)
val Context.analytics: AnalyticsService by analyticsDelegate
