/*
 * Stores each FolderCallbackResult in the shared ObjectRef, replacing any earlier result, and
 * always returns true.
 */
package app.dispatch

import app.callback.FolderCallbackResult
import kotlin.jvm.internal.Ref

class ResultCaptureLambda(@JvmField val resultHolder: Ref.ObjectRef<Any?>) : (FolderCallbackResult) -> Boolean {
    override fun invoke(result: FolderCallbackResult): Boolean {
        resultHolder.element = result
        return true
    }
}
