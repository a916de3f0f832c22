/*
 * Gives the folder calls a backend client for whoever is signed in. client() unwraps target once
 * if it is another adapter, takes the user context manager's state, keeps the states that are a
 * user context, switches to the newest one's client flow and suspends until that flow gives a
 * non-null client. deleteFolder awaits the Firestore delete of the folder's document, and
 * createFolder, run only once its flow is collected, makes a random UUID, creates the folder under
 * it and then emits it.
 */
package app.bridge3

import ai.misato.user.UserContextManager
import app.firebase.FirebaseClient
import app.requests.CreateFolderRequest
import app.misato.form.asUserContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.tasks.await
import java.util.UUID

/**
 * The folder repository that the folder view models are handed: it works on the signed-in user's
 * folders through [target] (the user context manager, or another adapter over it).
 */
class WrappedAdapter {
    var target: Any? = null

    /** The signed-in user's backend client; waits while nobody is signed in. */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun client(): FirebaseClient {
        // A target that is null, or neither an adapter nor a manager, fails this cast.
        val manager = target.let { if (it is WrappedAdapter) it.target else it } as UserContextManager
        return manager.state.mapNotNull { it.asUserContext() }
            .flatMapLatest { it.firebaseClient }
            .filterNotNull()
            .first() as FirebaseClient
    }

    /** Deletes the folder document [folderId]. */
    suspend fun deleteFolder(folderId: String) {
        client().firestore.document("/folder/$folderId").delete().await()
    }

    /** Creates the folder that [request] asks for under a new id, then emits that id. */
    fun createFolder(request: CreateFolderRequest): Flow<String> = flow {
        val id = UUID.randomUUID().toString()
        client().createFolder(id, request.name, request.description, request.folder, request.workspace)
        emit(id)
    }
}
