/*
 * Turns a Firebase DatabaseReference into a Reaktive Observable of DataSnapshot values using the
 * Source-named emitter, listener, cancellation and error callback types, each created anew per
 * subscribe call.
 */
package ai.misato.client.firebase

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableObserver
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference

import firebase.DatabaseReferenceSourceCancellation
import firebase.DatabaseReferenceSourceEmitter
import firebase.DatabaseReferenceSourceErrorCallback
import firebase.DatabaseReferenceSourceListener

import ze.a_2

internal class DatabaseReferenceSourceObservable(
    private val reference: DatabaseReference,
) : Observable<DataSnapshot> {
    override fun subscribe(observer: ObservableObserver<DataSnapshot>) {
        val emitter = DatabaseReferenceSourceEmitter(observer)
        observer.onSubscribe(emitter)
        try {
            // The listener takes this subscription's emitter and a null second argument, so it is
            // bound to this one observer.
            val listener = DatabaseReferenceSourceListener(emitter, null)
            reference.c(listener)
            emitter.q(DatabaseReferenceSourceCancellation(reference, listener))
        } catch (t: Throwable) {
            a_2.L0(t, DatabaseReferenceSourceErrorCallback(emitter))
        }
    }
}
