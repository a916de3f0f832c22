package ai.misato.react

import android.os.LocaleList
import java.util.Locale

internal val Locale.countryCode: String?
    get() = country.takeUnless { it.isEmpty() }

internal fun getDefaultCountryCode(locales: LocaleList): String {
    // the MIUI region system property takes precedence over the locale
    getMiuiRegionCode()?.let {
        return it
    }

    // return the device default, or "US"
    if (locales.size() > 0) {
        // Only the first locale is consulted; an empty country falls through to the default.
        locales[0]?.countryCode?.let { return it }
    }
    return "US"
}

/**
 * get system property ro.miui.region for xiaomi
 */
private fun getMiuiRegionCode(): String? {
    // Any lookup or invoke failure is swallowed and treated as no region.
    try {   // hidden API, looked up via reflection
        val c = Class.forName("android.os.SystemProperties")
        val get = c.getMethod("get", String::class.java)
        val region = get.invoke(c, "ro.miui.region")
        // an unset property reads as an empty string
        return (region as? String)?.takeUnless { it.isEmpty() }
    } catch (e: Exception) {
    }
    return null
}
