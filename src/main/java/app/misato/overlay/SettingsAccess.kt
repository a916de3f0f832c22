/*
 * Gives any Context a UserSettings built over the default shared preferences, and names the
 * measurement system that a display unit belongs to.
 */
package app.misato.overlay

import app.schema.LengthCentimeters
import app.schema.LinearDisplayUnits
import app.schema.MetersUnit
import app.schema.MillimetersUnit

import android.content.Context
import android.preference.PreferenceManager

import app.delegates.PropertyDelegate

val Context.userSettings: UserSettings by PropertyDelegate<Context, UserSettings> {
    UserSettings(PreferenceManager.getDefaultSharedPreferences(this))
}

/**
 * Meters, centimeters and millimeters give "Metric". Any other unit, feet included, falls to
 * "Imperial".
 */
fun LinearDisplayUnits.unitSystemName(): String {
    return when (this) {
        MetersUnit.METERS,
        LengthCentimeters.centimeters,
        MillimetersUnit.MILLIMETERS ->
            "Metric"

        else ->
            "Imperial"
    }
}
