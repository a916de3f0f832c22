/*
 * Reads the signed-in account once and names the workspace after it. It tries the display name,
 * then the username, then the app's Library string.
 */
package com.facebook.react.devsupport

import ai.misato.R
import app.jobs.LibraryRepository
import app.resources.StringResolver
import kotlinx.coroutines.flow.first

/**
 * The app's own merged class that the build placed under this name; [kind] picks what it is:
 * 5 the signed-in user's workspace, over the library repository [a] and the app's strings [c]
 * ([b] is the folder editor).
 */
class G_2(val a: Any?, val b: Any?, val c: Any?, val kind: Int) {
    /** Kind 5: the workspace's name, from the signed-in user's account; throws while nobody is signed in. */
    suspend fun o(): String {
        // first() suspends until the repository emits and takes that one value. A null account
        // fails checkNotNull with an IllegalStateException.
        val account = checkNotNull((a as LibraryRepository).observe().first()) { "no account" }
        return account.displayName ?: account.username ?: (c as StringResolver).resolve(R.string.Library)
    }
}
