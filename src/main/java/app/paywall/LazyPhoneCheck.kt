/*
 * Lazily supplies one of two values chosen by variant. Any nonzero variant returns a ContextHolder
 * over the context. Variant 0 reads the telephony service's network country code and compares it
 * with "IN", ignoring case.
 */
package app.paywall

import android.content.Context
import android.telephony.TelephonyManager
import support.ContextHolder

class LazyPhoneCheck(val context: Context, val variant: Int) : Function0<Any> {

    @Override
    public override operator fun invoke(): Any {
        if (variant != 0) {
            return ContextHolder(context)
        }
        // True when the network country is India.
        val systemService: Any? = context.getSystemService("phone")
        return (systemService as TelephonyManager).networkCountryIso.equals(
            "IN",
            true
        )
    }

}
