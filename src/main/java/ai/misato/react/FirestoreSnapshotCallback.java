/*
 * Forwards a Firestore snapshot listener result to NativeFirestoreModule, tagged with the
 * subscription id this callback was created for. Index 0 routes to the document-snapshot handler,
 * and every other index routes to the query-snapshot handler.
 */
package ai.misato.react;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

public final class FirestoreSnapshotCallback implements fb.i_2 {
    public final int index;
    public final NativeFirestoreModule module;
    public final String subscriptionId;

    public FirestoreSnapshotCallback(NativeFirestoreModule nativeFirestoreModule, String str, int i) {
        this.index = i;
        this.module = nativeFirestoreModule;
        this.subscriptionId = str;
    }

    @Override // fb.i_2
    public final void a(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        // The snapshot and the exception are both passed through unchanged. A null snapshot casts
        // without error and reaches the handler as null, but a non-null snapshot of the wrong type
        // for the index throws ClassCastException.
        switch (this.index) {
            case 0:
                NativeFirestoreModule.onDocSnapshot(this.module, this.subscriptionId, (DocumentSnapshot) obj, firebaseFirestoreException);
                return;
            default:
                NativeFirestoreModule.onQuerySnapshot(this.module, this.subscriptionId, (QuerySnapshot) obj, firebaseFirestoreException);
                return;
        }
    }
}
