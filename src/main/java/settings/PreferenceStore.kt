package settings

import android.content.SharedPreferences

/** The shared preferences that a paywall counter's timestamps are stored in, as string sets under a key. */
class PreferenceStore(@JvmField val storage: SharedPreferences)
