/*
 * Exposes a Firebase DatabaseReference as a Reaktive Observable of DataSnapshot values, following
 * the same subscribe sequence as the callback observable but with its own emitter, listener,
 * cancellation and error callback types.
 */
package ai.misato.client.firebase

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableObserver
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference

import firebase.DatabaseReferenceCancellation
import firebase.DatabaseReferenceEmitter
import firebase.DatabaseReferenceErrorCallback
import firebase.DatabaseReferenceListener

import ze.a_2

internal class DatabaseReferenceObservable(
    private val reference: DatabaseReference,
) : Observable<DataSnapshot> {
    override fun subscribe(observer: ObservableObserver<DataSnapshot>) {
        val emitter = DatabaseReferenceEmitter(observer)
        observer.onSubscribe(emitter)
        try {
            val listener = DatabaseReferenceListener(emitter, null)
            reference.c(listener)
            // The cancellation receives the same reference and listener instance that was passed
            // to c.
            emitter.q(DatabaseReferenceCancellation(reference, listener))
        } catch (t: Throwable) {
            a_2.L0(t, DatabaseReferenceErrorCallback(emitter))
        }
    }
}
