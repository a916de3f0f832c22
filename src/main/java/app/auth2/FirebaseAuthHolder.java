/*
 * Wraps an AuthClient to give the current user and token requests, and reports user changes to an
 * AuthCallback. AuthStateListener sends auth events into onAuthStateChanged, which increments
 * updateCount and then pushes the current user to the callback. fetchToken reads that count when
 * it builds a request and hands it to AttributedAction. Every public method locks on the holder,
 * so auth, callback, forceRefresh and updateCount are read and written under one lock.
 */
package app.auth2;

import app.bridge2.AuthCallback;
import app.bridge2.AttributedAction;

import app.firestore.CallbackExecutors;

import app.dispatch4.TaggedDispatcher;

import app.util3.SpacerKt;

import autherror.AuthUnavailableException;

import authuser.FirebaseUser;

import authapi.AuthClient;

import authapi.FirebaseUserImpl;

import registrar.ListenerRegistrar;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthHolder extends SpacerKt {
    public AuthClient auth;
    public final AuthStateListener authListener = new AuthStateListener(this);
    public AuthCallback callback;
    public boolean forceRefresh;
    public int updateCount;

    public FirebaseAuthHolder(ListenerRegistrar listenerRegistrar) {
        // Registers a TaggedDispatcher for this holder, with tag 3, on the given registrar.
        listenerRegistrar.addListener(new TaggedDispatcher(this, 3));
    }

    public final synchronized Task fetchToken() {
        Task forException;
        AuthClient authClient = this.auth;
        // With no client set, the result is a failed Task carrying AuthUnavailableException rather
        // than a null.
        if (authClient == null) {
            forException = Tasks.forException(new AuthUnavailableException("auth is not available"));
        } else {
            boolean z = this.forceRefresh;
            FirebaseAuth firebaseAuth = (FirebaseAuth) authClient;
            forException = firebaseAuth.g(firebaseAuth.f, z);
            // forceRefresh applies to one request only: it is cleared once that request is built,
            // so the next call does not force again unless the flag is set anew.
            this.forceRefresh = false;
            int i = this.updateCount;
            // The continuation runs on CallbackExecutors.EXECUTOR and receives the updateCount as
            // it stood when this request was made.
            forException = forException.continueWithTask(CallbackExecutors.EXECUTOR, new AttributedAction(this, i));
        }
        return forException;
    }

    public final synchronized AuthUserId getCurrentUser() {
        String str;
        FirebaseUser firebaseUser;
        AuthClient authClient = this.auth;
        str = null;
        if (authClient != null && (firebaseUser = ((FirebaseAuth) authClient).f) != null) {
            str = ((FirebaseUserImpl) firebaseUser).userInfo.uid;
        }
        // A null client, a null current user and a null uid all resolve to ANONYMOUS.
        return str != null ? new AuthUserId(str) : AuthUserId.ANONYMOUS;
    }

    public final synchronized void onAuthStateChanged() {
        // The count is bumped before the callback runs, so a request started before this change
        // carries a lower count than any started after it.
        this.updateCount++;
        AuthCallback callbackRef = this.callback;
        if (callbackRef != null) {
            callbackRef.onUserChanged(getCurrentUser());
        }
    }
}
