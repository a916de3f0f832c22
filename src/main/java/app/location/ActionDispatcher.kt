/*
 * Function object whose kind, fixed at construction, picks the one transformation invoke applies
 * to its untyped argument; each branch casts the argument to the type it expects, so a mismatched
 * value throws ClassCastException.
 */
package app.location

import android.content.Context
import android.hardware.SensorEvent
import app.navigation2.NavEntry
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import kotlinx.serialization.json.JsonBuilder
import kotlin.random.Random

class ActionDispatcher(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as URLBuilder).run {
            val url = Url("https://app.example")
            protocol = url.protocol
            host = url.host
            port = url.port
        }

        1 -> (value as JsonBuilder).run {
            ignoreUnknownKeys = true
            isLenient = true
        }

        2 -> LocationFetcher((value as Context).applicationContext).apply { requestCurrentLocation() }
        3 -> "%02x".format(*arrayOf(value as Byte))
        4 -> value as SensorEvent
        5 -> (value as NavEntry).route
        // Draws from 65536 up to Int.MAX_VALUE inclusive, because nextInt's bound of 2147418112 is
        // exclusive.
        6 -> Random.nextInt(2147418112) + 65536
        else -> throw NullPointerException()
    }
}
