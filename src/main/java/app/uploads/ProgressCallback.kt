package app.uploads

import kotlin.coroutines.Continuation

/**
 * A running upload's progress callback (kind 5, the only one the tree builds): once the upload
 * reports progress, the reason an earlier try was refused no longer stands and [onChange] clears it.
 */
class ProgressCallback(val onChange: (Any?) -> Unit, continuation: Continuation<*>?, val kind: Int) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        onChange(null)
    }
}
