/*
 * Adapts auth change notifications to FirebaseAuthHolder by forwarding every event to the owner's
 * onAuthStateChanged.
 */
package app.auth2;

import authapi.AuthChangeListener;

import authevents.AuthEvent;

public final class AuthStateListener implements AuthChangeListener {
    public final FirebaseAuthHolder owner;

    public AuthStateListener(FirebaseAuthHolder firebaseAuthHolder) {
        this.owner = firebaseAuthHolder;
    }

    @Override // authapi.AuthChangeListener
    public final void onChanged(AuthEvent authEvent) {
        // The event itself is not read, because the holder looks up the current user again on its
        // own.
        this.owner.onAuthStateChanged();
    }
}
