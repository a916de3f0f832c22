/*
 * Settles a promise from a success flag. True resolves with null, and false rejects with the error
 * code used as both the code and the message.
 */
package ai.misato.react

import com.facebook.react.bridge.Promise

class CoopCompletion(
    private val promise: Promise,
    private val errorCode: String,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            promise.resolve(null)
        } else {
            promise.reject(errorCode, Throwable(errorCode))
        }
    }
}
