/*
 * Builds property delegates for UserSettings. Each delegate pairs a SharedPreferences getter with
 * an Editor setter, keyed by the property's own name, and reads thisRef.preferences on every get.
 * Boolean, string and long settings come from the typed factories. Enum settings store the
 * constant's name and map it back. Renaming a property or an enum constant therefore leaves its
 * stored value unread, and the default shows instead.
 */
package app.misato.overlay

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A setting kept in the settings' shared preferences under the property's name. */
private class Preference<T>(
    private val read: android.content.SharedPreferences.(String) -> T,
    private val write: android.content.SharedPreferences.Editor.(String, T) -> Unit,
) : ReadWriteProperty<UserSettings, T> {
    /**
     * Nothing is cached: every read goes to the preferences, so a value written elsewhere shows on
     * the next read.
     */
    override fun getValue(thisRef: UserSettings, property: KProperty<*>): T = thisRef.preferences.read(property.name)

    override fun setValue(thisRef: UserSettings, property: KProperty<*>, value: T) {
        // commit = true writes synchronously before setValue returns, so an immediate read sees
        // the value, and the calling thread waits on the disk write.
        thisRef.preferences.edit(commit = true) { write(property.name, value) }
    }
}

fun booleanPreference(default: Boolean = false): ReadWriteProperty<UserSettings, Boolean> =
    Preference({ getBoolean(it, default) }, { key, value -> putBoolean(key, value) })

/**
 * A missing key reads as default, null unless one is given; assigning null calls putString with
 * null, which removes the key.
 */
fun stringPreference(default: String? = null): ReadWriteProperty<UserSettings, String?> =
    Preference({ getString(it, default) }, { key, value -> putString(key, value) })

fun longPreference(default: Long = 0L): ReadWriteProperty<UserSettings, Long> =
    Preference({ getLong(it, default) }, { key, value -> putLong(key, value) })

/** An enum setting, stored by its constant's name; an unknown stored name reads as [default]. */
inline fun <reified T : Enum<T>> enumPreference(default: T): ReadWriteProperty<UserSettings, T> =
    enumPreference(default, enumValues<T>())

/**
 * Looks the stored name up among values: with NamedUnit, a stored "Imperial" gives Imperial, while
 * a missing or unknown name gives default. Taking values as an array lets this form work where T
 * isn't reified.
 */
fun <T : Enum<T>> enumPreference(default: T, values: Array<T>): ReadWriteProperty<UserSettings, T> =
    Preference({ key -> getString(key, null)?.let { name -> values.firstOrNull { it.name == name } } ?: default },
        { key, value -> putString(key, value.name) })
