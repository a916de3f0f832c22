/*
 * Runs one of four suspendable actions chosen by kind: moving a list state to an index and offset,
 * scrolling a pager to a page, starting an HTTP GET download whose failures go to the native side,
 * or animating a drag state to a target. invoke builds a fresh copy through create and drives its
 * invokeSuspend. For kinds 1 to 3, state records whether the step has already suspended once; kind
 * 0 instead uses state to hold the target index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.download

import ai.misato.PolyNative
import http.HttpMethods
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import nodetree.TreeNode
import pager.PagerController
import request.RequestBuilder
import response.ResponseHandler
import statement.PreparedRequest
import swipe.DragState
import urls.UrlSetters

class DownloadLambda private constructor(
    val kind: Int,
    var state: Int,
    val argument: Int,
    val receiver: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * For kind 0, state holds the target index and argument holds the offset.
     */
    constructor(owner: ScrollableListState, index: Int, offset: Int, completion: Continuation<Any?>?) :
        this(0, index, offset, owner, completion)

    constructor(receiver: Any?, argument: Int, completion: Continuation<Any?>?, kind: Int) :
        this(kind, 0, argument, receiver, completion)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            // Only kind 0 copies state into the new instance, because there it carries the index;
            // the other kinds restart at step 0.
            0 -> DownloadLambda(0, state, argument, receiver, completion as Continuation<Any?>)
            1 -> DownloadLambda(1, 0, argument, receiver, completion as Continuation<Any?>)
            2 -> DownloadLambda(2, 0, argument, receiver, completion as Continuation<Any?>)
            else -> DownloadLambda(3, 0, argument, receiver, completion as Continuation<Any?>)
        } as Continuation<Unit>

    /**
     * Each invoke runs a fresh copy made by create and starts it with a successful Unit result;
     * create ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DownloadLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            0 -> {
                result.getOrThrow()
                val e = receiver as ScrollableListState
                val b1 = state
                val d1 = e.scrollPosition
                // The placement animator is reset only when the index or offset actually changes.
                if (d1.index.getInt() != b1 || d1.scrollOffset.getInt() != argument) {
                    e.placementAnimator.reset()
                }
                d1.requestPosition(b1, argument)
                d1.lastKnownFirstItemKey = null
                (e.remeasurement as TreeNode?)?.forceRemeasure()
                Unit
            }
            1 -> {
                // state 0 means not yet started and 1 means waiting to be resumed; any other value
                // raises an error.
                if (state == 0) {
                    result.getOrThrow()
                    state = 1
                    val i0 = (receiver as PagerController).pagerState
                    if (i0.scrollToPage(argument, this) == suspended) return suspended
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                }
                Unit
            }
            2 -> {
                if (state == 0) {
                    result.getOrThrow()
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Failures of the request are reported to the native side instead of being rethrown
                try {
                    if (state == 0) {
                        val client = PolyNative.httpClient
                        val builder = RequestBuilder()
                        UrlSetters.url(builder, receiver as String)
                        builder.setMethod(HttpMethods.get)
                        val k = PreparedRequest(builder, client)
                        val o = ResponseHandler(argument, null, 0)
                        // state is set to 1 before executing, so a later resume takes the else
                        // branch inside the try, and a failure delivered there also reaches
                        // onDownloadError.
                        state = 1
                        if (k.execute(o, this) == suspended) return suspended
                    } else {
                        result.getOrThrow()
                    }
                } catch (e: Throwable) {
                    // argument identifies the download to the native side; a null message is
                    // replaced by a fixed text.
                    PolyNative.onDownloadError(argument, e.message ?: "Unknown error")
                }
                Unit
            }
            else -> {
                if (state == 0) {
                    result.getOrThrow()
                    val l = receiver as DragState
                    state = 1
                    // Suspends until the drag state has animated to argument, then finishes with
                    // Unit when resumed.
                    if (DragState.animateTo(l, argument, this) == suspended) return suspended
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                }
                Unit
            }
        }
    }
}
