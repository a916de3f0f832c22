/*
 * Gives each Context a LocationFetcher through a delegate; properties supplies the KProperty that
 * the delegate's getValue needs.
 */
package app.location

import android.content.Context

import app.delegates.PropertyDelegate

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

/**
 * Holds the per-context [LocationFetcher] delegate.
 */
object LocationTrackerHolder {

	@JvmField
	val properties = arrayOf<KProperty<*>>(PropertyReference1Impl(
		LocationTrackerHolder::class.java,
		"locationTracker",
		"getLocationTracker(Landroid/content/Context;)Lai/misato/utilities/LocationTracker;",
		1
	))

    @JvmField
    val locationTrackerDelegate = PropertyDelegate<Context, LocationFetcher> { LocationFetcher(this) }

	@JvmStatic
	fun getLocationTracker(context: Context): LocationFetcher {
		// The result is cast to LocationFetcher.
		return locationTrackerDelegate.getValue(context, properties[0]) as LocationFetcher
	}
}
