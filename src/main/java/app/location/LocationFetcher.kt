package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location

import app.scope.BaseAction

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

import java.util.Locale

import kotlinx.coroutines.Dispatchers


import app.schema.GeoData
import app.schema.Placemark
import app.schema.UserAccount
import kotlinx.coroutines.launch

import session.Session


class LocationFetcher(val context: Context) : BaseAction() {
	/**
	 * The most recent location.
	 */
	var lastLocation: Location? = null

	/**
	 * The most recent location's address.
	 */
	var lastAddress: Address? = null

	/**
	 * The current session, if any.
	 */
	var session: Session? = null

	/**
	 * The cached account.
	 */
	var cachedData: UserAccount? = null

	/**
	 * The service used to get a location.
	 */
	val locationClient = LocationServices.getFusedLocationProviderClient(context)

	/**
	 * The service used to translate a location to an address.
	 */
	val geocoder = Geocoder(context)

	/**
	 * The [CancellationTokenSource] used to cancel getting a location.
	 */
	val cancellationSource = CancellationTokenSource()

	/**
	 * Whether the default locale's country or the last address's country is Ukraine.
	 */
	val isInUkraine: Boolean
		get() {
			// The device locale is checked first, so a null last address still gives true for a UA
			// locale.
			if (Locale.getDefault().country == "UA" || lastAddress?.countryCode == "UA")
				return true
			return false
		}

	/**
	 * Request the current device location from [locationClient].
	 */
	@SuppressLint("MissingPermission")
	fun requestCurrentLocation() {
		val fineLocationPerm = Manifest.permission.ACCESS_FINE_LOCATION
		val coarseLocationPerm = Manifest.permission.ACCESS_COARSE_LOCATION

		// If neither permission is granted, nothing is requested and the last location stays as it
		// was.
		if (AppHelpers.hasAnyPermission(context, fineLocationPerm, coarseLocationPerm)) {
			// All requests share one token source, so cancelling it stops every pending request
			// from this fetcher.
			val cancelToken = cancellationSource.token

			// The result is passed to the handler only on success; failures and cancellation are
			// not handled here.
			locationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, cancelToken)
				.addOnSuccessListener { location: Location? ->
					if (location != null) {
						lastLocation = location
						// The address is looked up off the main thread.
						scope.launch(Dispatchers.IO) { lastAddress = geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() }
					}
				}
		}
	}

	/**
	 * The place name of [capture]'s recorded address (locality and country), or null with none.
	 */
	fun placeName(capture: ai.misato.schema.Capture): String? {
		val placemark = capture.session.geoData?.placemark ?: return null
		return listOfNotNull(placemark.locality, placemark.country).joinToString(", ").ifEmpty { null }
	}

	/**
	 * Builds [GeoData] from the last location and address,
	 * if the location is at most an hour old.
	 */
	fun getSnapshot(): GeoData? {
		val location = lastLocation ?: return null
		// For example, a fix 3,601,000 ms old gives 3601 seconds and no snapshot, while exactly
		// 3600 seconds still counts.
		val timeSince = AppHelpers.currentTimeMillis() - location.time
		// Integer division drops the remainder, so up to 999 ms past the hour is still accepted.
		val secondsSince = timeSince / 1000

		if (secondsSince > 3600) {
			return null
		}

		val locationDto = app.schema.Location(
			location.latitude,
			location.longitude,
			location.altitude,
			location.accuracy.toDouble(),
			location.verticalAccuracyMeters.toDouble(),
			location.time.toDouble()
		)

		// The address is optional; a snapshot can hold a location with no address.
		val addressDto = lastAddress?.let {
			Placemark(
				it.featureName,
				it.countryCode,
				it.countryName,
				it.postalCode,
				it.adminArea,
				it.subAdminArea,
				it.locality,
				it.subLocality,
				it.thoroughfare,
				it.subThoroughfare
			)
		}

		return GeoData(
			locationDto,
			addressDto,
			null
		)
	}
}
