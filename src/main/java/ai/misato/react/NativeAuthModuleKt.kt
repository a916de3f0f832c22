/*
 * Converts auth model objects into React Native bridge maps and turns any Throwable into the
 * error-code string used for promise rejections.
 */
package ai.misato.react

import ai.misato.auth.AuthUser
import ai.misato.auth.IdToken
import app.misato.session.AuthException
import com.facebook.react.bridge.WritableNativeMap

internal fun AuthUser.toWritableNativeMap(): WritableNativeMap {
  val map = WritableNativeMap()
  map.putString("id", this.id)
  map.putBoolean("isAnonymous", this.isAnonymous)
  // Absent optional fields are left out of the map rather than written as null.
  if (null != email)
    map.putString("email", email)
  if (null != photo)
    map.putString("photo", photo)
  return map
}

internal fun IdToken.toWritableNativeMap(): WritableNativeMap {

  val map = WritableNativeMap()
  map.putString("token", this.token)
  // Claims are nested as their own map through a further toWritableNativeMap conversion.
  map.putMap("claims", this.claims.toWritableNativeMap())
  map.putDouble("issuedAt", this.issuedAt)
  val provider = this.provider
  if (null != provider)
    map.putString("provider", provider.value)

  return map
}


/**
 * An AuthException supplies its own code, and every other throwable collapses to one generic code.
 */
internal fun Throwable.toAuthErrorCode(): String {
  return if (this is AuthException) {
    code
  } else {
    "auth/unknown"
  }
}
