/*
 * Bridges Firebase Realtime Database to React Native with live listeners, one-shot reads,
 * on-disconnect writes and root-relative multi-path updates. observe attaches a ValueEventListener
 * at a child path and stores, under the caller's handle, a closure that detaches it. unsubscribe
 * removes and runs that closure, and a cancelled listener unsubscribes itself. Each listener event
 * goes out through emitOnSnapshot as a map holding the handle plus either the next data or an
 * error message.
 */
package ai.misato.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class NativeDatabaseModule(reactContext: ReactApplicationContext) :
    NativeDatabaseModuleSpec(reactContext) {

    private val database =
        FirebaseDatabase
            .getInstance()
            .reference

    /**
     * Maps each handle to its detach closure; an entry exists only until unsubscribe removes it.
     */
    private val subscriptions = mutableMapOf<String, () -> Unit>()

    /**
     * Exports the substitution table's operation keys under fieldValue, the same table that update
     * resolves through.
     */
    override fun getTypedExportedConstants(): MutableMap<String, Any> =
        mutableMapOf<String, Any>(
            "fieldValue" to
                UpdateOperation.toMap(
                    databaseUpdateSubstitutions.keys.toList(),
                ),
        )

    override fun getName(): String = NAME

    override fun observe(
        handle: String,
        path: String,
    ) {
        val ref = database.child(path)

        val eventListener =
            object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    emitOnSnapshot(
                        mapOf(
                                "handle" to handle,
                                "next" to snapshot.value,
                        ).toWritableNativeMap(),
                    )
                }

                override fun onCancelled(error: DatabaseError) {
                    emitOnSnapshot(
                        Arguments.createMap().apply {
                            putString("handle", handle)
                            putString("error", error.message)
                        },
                    )

                    // Drops the entry after cancellation, so a later unsubscribe from JavaScript
                    // for this handle does nothing.
                    unsubscribe(handle)
                }
            }

        subscriptions[handle] = {
            ref.removeEventListener(eventListener)
        }

        ref.addValueEventListener(
            eventListener,
        )
    }

    override fun unsubscribe(handle: String) {
        // Removing before invoking makes a repeated or unknown handle a no-op.
        subscriptions.remove(handle)?.invoke()
    }

    /**
     * Reads the data at [path] once and resolves the promise with it
     */
    override fun once(
        path: String,
        promise: Promise,
    ) {
        val ref = database.child(path)

        ref.get().addOnCompleteListener {
            if (it.isSuccessful) {
                // This is null when nothing exists at the path, so the promise resolves as {data:
                // null}.
                val data: Any? = it.result?.value
                promise.resolve(mapOf("data" to data).toWritableNativeMap())
            } else {
                // The fallback keeps the promise from staying unsettled when a failed task carries
                // no exception.
                promise.reject(it.exception ?: Throwable("Unknown error"))
            }
        }
    }

    /**
     * Sets the data to write at [path] when this client disconnects; the promise
     * resolves without waiting for the write to be registered
     */
    override fun onDisconnect(
        path: String,
        data: ReadableMap,
        promise: Promise,
    ) {
        val ref = database.child(path)

        // The bridged payload nests the value under its data key.
        val unwrappedData = data.unwrapKey("data")
        ref.onDisconnect().setValue(unwrappedData)

        promise.resolve(null)
    }

    /**
     * Updates children relative to the database root; the promise settles
     * once the update completes
     */
    override fun update(
        update: ReadableMap,
        promise: Promise,
    ) {
        val parsedUpdates = update.unwrap(databaseUpdateSubstitutions)
        database.updateChildren(parsedUpdates).settle(promise)
    }

    companion object {
        const val NAME = "NativeDatabaseModule"
    }
}
