/*
 * Adapts an OutcomeReceiver to one of two destinations, chosen by the constructor: a credential
 * callback, or a React Native promise waiting for an app set ID. The mode field set by each
 * constructor decides how onResult and onError cast the incoming value and where they send it.
 */
package app.credentials

import android.adservices.appsetid.AppSetId
import android.credentials.Credential
import android.credentials.GetCredentialException
import android.credentials.GetCredentialResponse
import android.os.OutcomeReceiver
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap

class CredentialResultReceiver<R> : OutcomeReceiver<R, Throwable> {
    /**
     * Set to 0 by the callback constructor and 1 by the promise constructor; both outcome methods
     * branch on it.
     */
    private val mode: Int
    private val target: Any?

    constructor(callback: CredentialCallback, dup: DocumentMapContinuation) {
        mode = 0
        target = callback
    }

    constructor(promise: Promise?) {
        mode = 1
        target = promise
    }

    override fun onResult(result: R) {
        when (mode) {
            0 -> {
                // In mode 0 the result must be a GetCredentialResponse, otherwise this cast throws
                // ClassCastException.
                val response: GetCredentialResponse = result as GetCredentialResponse
                Log.i("CredManProvService", "GetCredentialResponse returned from framework")
                val callback: CredentialCallback = this.target as CredentialCallback
                val cred: Credential = response.getCredential()
                // The credential's data bundle and type go through CredentialParser and are
                // wrapped in a CredentialResponse before reaching the callback.
                callback.onResult(CredentialResponse(CredentialParser.parse(cred.getData(), cred.getType())))
            }
            else -> {
                // Every mode other than 0 expects an AppSetId here, and the promise resolves with
                // its id and scope.
                val appSetId: AppSetId = result as AppSetId
                System.err.println("RNDI: AppSetId success.")
                val data: WritableMap = Arguments.createMap()
                data.putString("id", appSetId.id)
                data.putInt("scope", appSetId.scope)
                (this.target as Promise).resolve(data)
            }
        }
    }

    override fun onError(error: Throwable) {
        when (mode) {
            0 -> {
                val ex: GetCredentialException = error as GetCredentialException
                Log.i("CredManProvService", "GetCredentialResponse error returned from framework")
                val callback: CredentialCallback = target as CredentialCallback
                // The callback receives an exception rebuilt from the framework exception's
                // message and type.
                callback.onError(BitmapConverter.createException(ex.message, ex.type))
            }
            else -> {
                System.err.println("RNDI: AppSetId was a failure: $error")
                error.printStackTrace(System.err)
                // A failure still resolves the promise rather than rejecting it, with id "unknown"
                // and scope -1, so the JavaScript side gets the same map shape on both outcomes.
                val data: WritableMap = Arguments.createMap()
                data.putString("id", "unknown")
                data.putInt("scope", -1)
                (target as Promise).resolve(data)
            }
        }
    }
}
