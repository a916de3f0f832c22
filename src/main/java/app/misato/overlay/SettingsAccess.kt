package app.misato.overlay

import app.schema.LengthCentimeters
import app.schema.LinearDisplayUnits
import app.schema.MetersUnit
import app.schema.MillimetersUnit

import android.content.Context
import android.preference.PreferenceManager

import delegates.DataStoreHolder

/**
 * One UserSettings per holder, built on the default shared preferences of the given context.
 */
val Context.userSettings: UserSettings by DataStoreHolder { context ->
    UserSettings(PreferenceManager.getDefaultSharedPreferences(context))
}

/**
 * Only meters, centimeters and millimeters count as metric; any other unit reports Imperial.
 */
fun LinearDisplayUnits.unitSystemName(): String {
    return when (this) {
        MetersUnit,
        LengthCentimeters,
        MillimetersUnit ->
            "Metric"

        else ->
            "Imperial"
    }
}
