/*
 * Adapts a Firebase DatabaseReference into a Reaktive Observable of no-argument functions, with a
 * fresh emitter, listener and cancellation built on every subscribe call.
 */
package ai.misato.client.firebase

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableObserver
import com.google.firebase.database.DatabaseReference

import firebase.DatabaseReferenceCallbackCancellation
import firebase.DatabaseReferenceCallbackEmitter
import firebase.DatabaseReferenceCallbackErrorCallback
import firebase.DatabaseReferenceCallbackListener

import ze.a_2

internal class DatabaseReferenceCallbackObservable(
    private val reference: DatabaseReference,
) : Observable<() -> Unit> {
    override fun subscribe(observer: ObservableObserver<() -> Unit>) {
        val emitter = DatabaseReferenceCallbackEmitter(observer)
        // The observer gets the emitter before the listener is created, so it holds it even when a
        // later setup step throws.
        observer.onSubscribe(emitter)
        try {
            val listener = DatabaseReferenceCallbackListener(emitter, null)
            reference.c(listener)
            emitter.q(DatabaseReferenceCallbackCancellation(reference, listener))
        } catch (t: Throwable) {
            // Any throwable from setup goes to a_2.L0 along with an error callback built on this
            // subscription's emitter.
            a_2.L0(t, DatabaseReferenceCallbackErrorCallback(emitter))
        }
    }
}
