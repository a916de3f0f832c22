package app.capture.ui

import app.schema.UserAccount

/** Suspend function that hands back its first argument; [variant] selects the expected argument type. */
class UnwrapSuspendLambda(private val variant: Int) : suspend (Any?, Any?) -> Any? {
    /**
     * Both branches return the argument unchanged; a value of the wrong type throws
     * ClassCastException.
     */
    override suspend fun invoke(value: Any?, unit: Any?): Any? {
        return when (variant) {
            0 -> value as ShareState
            else -> value as UserAccount
        }
    }
}
