@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.album

import ai.misato.library.CaptureEditor
import app.listitems.CaptureItem
import app.listitems.SceneItem
import app.scenes.SceneEditor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda over two lists; invoke makes a fresh instance for each call, so concurrent
 * combines never share first and second.
 */
class EditorListCombiner(arity: Int, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    lateinit var first: List<*>
    lateinit var second: List<*>

    /**
     * Every branch builds a new combiner of the same kind with the given lists and runs it at
     * once; none of them suspends.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        val list = p1 as List<*>
        val list1 = p2 as List<*>
        val continuation = p3 as Continuation<Any?>
        when (kind) {
            0 -> {
                val combiner = EditorListCombiner(3, continuation, 0)
                combiner.first = list
                combiner.second = list1
                return combiner.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val combiner = EditorListCombiner(3, continuation, 1)
                combiner.first = list
                combiner.second = list1
                return combiner.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val combiner = EditorListCombiner(3, continuation, 2)
                combiner.first = list
                combiner.second = list1
                return combiner.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val combiner = EditorListCombiner(3, continuation, 3)
                combiner.first = list
                combiner.second = list1
                return combiner.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.kind) {
            0 -> {
                // Kinds 0, 2 and others just concatenate, keeping first-list order before the
                // second.
                return this.first + this.second
            }
            // Kind 1 wraps captures as CaptureItem and scenes as SceneItem, captures first; any
            // element of the wrong type fails the cast.
            1 -> {
                val captures: Iterable<*> = this.first
                val scenes: Iterable<*> = this.second
                val captureItems = captures.map { CaptureItem(it as CaptureEditor) }
                val sceneItems = scenes.map { SceneItem(it as SceneEditor) }
                return captureItems + sceneItems
            }
            2 -> {
                return this.first + this.second
            }
            else -> {
                return this.first + this.second
            }
        }
    }
}
