/*
 * Keeps the user's app preferences in a view model backed by SharedPreferences. Two state flows
 * start from stored values, and collectors launched at construction write every new value back.
 * updateUser ties the display units to the signed-in account's flow until that flow ends or is
 * cancelled.
 */
package app.misato.overlay

import ai.misato.session.KeyframingMode
import ai.misato.user.UserContext

import android.content.SharedPreferences

import androidx.core.content.edit

import app.schema.LengthFeet
import app.schema.LinearDisplayUnits
import app.schema.MetersUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.Locale

class UserSettings(
    val preferences: SharedPreferences,
) : ViewModel() {

    var user: UserContext? = null

    var photoKeyframingMode: KeyframingMode by enumPreference(KeyframingMode.Automatic)

    var hasSkippedPhotoOnboarding: Boolean by booleanPreference()

    var lastVersionPromptedForReview: String? by stringPreference()

    var lastAppOpenPaywallTime: Long by longPreference()

    /**
     * Starts from the stored flag, or false when none is stored. The init collector persists later
     * changes.
     */
    val hasTappedRate = MutableStateFlow(preferences.getBoolean(hasTappedRateKey, false))

    /**
     * If the key is missing, or the stored string maps to null, the locale default is used.
     */
    val displayUnits = MutableStateFlow(preferences.getString(unitsKey, null)?.let(LinearDisplayUnits::fromValue) ?: defaultDisplayUnits())

    init {
        // A StateFlow emits its current value first, so the starting units are written back at
        // once. Equal values are not re-emitted, so repeats cause no extra writes.
        viewModelScope.launch {
            displayUnits.collect { unit ->
                preferences.edit(commit = true) {
                    putString(unitsKey, unit.value)
                }
            }
        }
        viewModelScope.launch {
            hasTappedRate.collect {
                preferences.edit(commit = true) {
                    putBoolean(hasTappedRateKey, it)
                }
            }
        }
    }

    /**
     * This suspends for as long as the account flow runs. Null accounts are skipped, and each
     * account's units (or the locale default) replace displayUnits, which the init collector then
     * saves.
     */
    suspend fun updateUser(user: UserContext) {
        this.user = user
        try {
            user.accountFlow()
                .transform { account -> account?.let { emit(it) } }
                .collect { account -> displayUnits.value = account.linearUnits ?: defaultDisplayUnits() }
        } finally {
            // Reached when the account flow completes or the collecting coroutine is cancelled;
            // a next user's context may already have set itself here, and keeps its place.
            if (this.user === user) {
                this.user = null
                // Once the user is gone, fall back to the locale's units.
                displayUnits.value = defaultDisplayUnits()
            }
        }
    }

    companion object {
        private const val hasTappedRateKey = "hasTappedRateMisato"
        private const val unitsKey = "myUnits"

        // Imperial units for the US locale, metric everywhere else.
        fun defaultDisplayUnits(): LinearDisplayUnits =
            if (Locale.getDefault().country == "US") LengthFeet.feet else MetersUnit.METERS
    }
}
