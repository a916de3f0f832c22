/*
 * Routes one-argument callbacks by the kind number, casting the receiver and argument to match:
 * one kind updates delete-confirmation state from typed text, one forwards a folder event to a
 * view model, and one tests text against a regex receiver, while any other kind throws.
 */
package app.dispatch

import folder.details.DeleteConfirmationUiState
import folder.details.FolderDetailsViewModel
import folder.details.FolderDetailsViewModel2
import folder.details.FolderEvent
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.text.Regex

class ViewCallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    /**
     * A receiver or argument of the wrong type for the given kind fails its cast with
     * ClassCastException.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            3 -> {
                val newText = p1 as String
                val value = (receiver as FolderDetailsViewModel2)._uiState
                // Re-reads the state and retries compareAndSet until no concurrent write slipped
                // in between the read and the write, so no other update is lost; typing "delet"
                // sets isConfirmEnabled false, and "delete" sets it true.
                do {
                    val currentValue = value.value
                    val confirmationUiState = currentValue as DeleteConfirmationUiState
                    // Matching is case-insensitive, so "Delete" or "DELETE" also enables confirm.
                    val confirmed = newText.equals("delete", ignoreCase = true)
                } while (!value.compareAndSet(currentValue, confirmationUiState.copy(textFieldValue = newText, isConfirmEnabled = confirmed)))
                return Unit
            }

            4 -> {
                val event = p1 as FolderEvent
                (receiver as FolderDetailsViewModel).onIntent(event)
                return Unit
            }

            6 -> {
                val makeCharSequence = p1 as CharSequence
                // Regex.matches needs the whole sequence to match, so the pattern "a+" gives true
                // for "aaa" and false for "baa".
                return (receiver as Regex).matches(makeCharSequence)
            }

            // The other kinds wait in ViewCallbackDispatcherPending.kt until their classes are in the build.
            else -> throw IllegalStateException("ViewCallbackDispatcher kind $kind is not in the build")
        }
    }
}
