/*
 * Runs one of eight pipeline steps, chosen by stateIndex, as a two-argument suspend function.
 * invoke casts p1 and p2, copies them (or the captured client or transformer) into a fresh
 * instance with the same index, and that copy's invokeSuspend dispatches on the index again. The
 * steps run a client handler, sum an Int array into a flow, forward a size to a sink, and wrap
 * pipeline proceed calls. They also replace the pipeline subject through proceedWith. receiver and
 * argument are the only state passed from invoke to invokeSuspend.
 */
package app.http.pipeline

import app.background.tasks.ChildJob
import app.background.tasks.CompletionState
import app.background.tasks.JobKeyHolder
import app.bodies.AttributeKeys
import app.bodies.BodyWriter
import app.calls.CallHolder
import app.collections.CollectionUtils
import app.content.ContentUtils
import app.handlers.DisposeHandler
import app.handlers.JobCompletionHandler
import app.linked.ListHead
import app.linked.ListNode
import app.maps.AttributeStore
import app.observe.ObservedResponse
import app.refs.ClientRefHolder
import app.requests.CallData
import app.responses.ContentWrapper
import app.responses.ResponseContainer
import app.schema.LinearDisplayUnits
import app.sinks.FlowSink
import app.transform.ResponseTransformer
import app.upload.state.CallContext
import app.util2.AppHelpers
import io.ktor.client.HttpClient
import io.ktor.client.utils.HttpResponseReceiveFail
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambdas of the HTTP pipeline, the one that runs being picked by [stateIndex].
 */
public class PipelineSuspendLambda(
    public val stateIndex: Int
) : suspend (Any?, Any?) -> Any? {
    /**
     * Read first by every step; invoke fills it on the per-call copy: a holder, collector, sink or
     * CallContext.
     */
    public var receiver: Any? = null
    public var argument: Any? = null

    /**
     * Used for indices 3, 6 and 7, so the client or transformer captured here reaches the copy
     * that invoke builds, while receiver is set per call.
     */
    public constructor(captured: Any?, stateIndex: Int) : this(stateIndex) {
        argument = captured
    }

    /**
     * Index 0 only; keeps holder and handler so invoke can rebuild an equal instance, ignoring p1
     * and p2.
     */
    public constructor(holder: ClientRefHolder, handler: suspend (ClientRef) -> Unit) : this(0) {
        receiver = holder
        argument = handler
    }

    /**
     * A new instance is made on each call, so repeated calls never overwrite this lambda's
     * captured fields with per-call values.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (stateIndex) {
            0 -> {
                PipelineSuspendLambda(receiver as ClientRefHolder, argument as suspend (ClientRef) -> Unit).invokeSuspend()
            }

            1 -> {
                val flowCollector = p1 as FlowCollector<Any?>
                val array = p2 as Array<Int>
                val lambda = PipelineSuspendLambda(1)
                lambda.receiver = flowCollector
                lambda.argument = array
                lambda.invokeSuspend()
            }

            2 -> {
                val flowSink = p1 as FlowSink
                val size = p2 as LinearDisplayUnits
                val lambda = PipelineSuspendLambda(2)
                lambda.receiver = flowSink
                lambda.argument = size
                lambda.invokeSuspend()
            }

            3 -> {
                val callContext = p1 as CallContext
                // The client comes from this instance's argument, not from p2, so the instance
                // must have been built with the captured-value constructor or the cast fails.
                val lambda = PipelineSuspendLambda(argument as HttpClient, 3)
                lambda.receiver = callContext
                lambda.invokeSuspend()
            }

            4 -> {
                val callContext = p1 as CallContext
                val lambda = PipelineSuspendLambda(4)
                lambda.receiver = callContext
                lambda.argument = p2 as ContentWrapper
                lambda.invokeSuspend()
            }

            5 -> {
                val callContext = p1 as CallContext
                val lambda = PipelineSuspendLambda(5)
                lambda.receiver = callContext
                lambda.argument = p2 as ResponseContainer
                lambda.invokeSuspend()
            }

            6 -> {
                val callContext = p1 as CallContext
                val lambda = PipelineSuspendLambda(argument as HttpClient, 6)
                lambda.receiver = callContext
                lambda.invokeSuspend()
            }

            else -> {
                // Any index other than 0 to 6 lands here and runs as step 7.
                val callContext = p1 as CallContext
                val lambda = PipelineSuspendLambda(argument as ResponseTransformer, 7)
                lambda.receiver = callContext
                lambda.invokeSuspend()
            }
        }
    }

    private suspend fun invokeSuspend(): Any? {
        // Looked up once; steps 5 and 6 use it to read the Job out of a coroutine context.
        val key = JobKeyHolder
        when (stateIndex) {
            0 -> {
                val callContext = (receiver as ClientRefHolder).value
                val handler = argument
                (handler as suspend (ClientRef) -> Unit)(callContext as ClientRef)
                return Unit
            }

            1 -> {
                val flowCollector = receiver as FlowCollector<Any?>
                val array = argument as Array<Int>
                // Example: [2, 3, 5] emits 10; an empty array emits 0; the sum wraps on Int
                // overflow.
                var sum = 0
                for (i in array.indices) {
                    sum += array[i]
                }
                flowCollector.emit(sum)
                return Unit
            }

            2 -> {
                val flowSink = receiver as FlowSink
                val size = argument as LinearDisplayUnits
                AppHelpers.callWithDefaults(flowSink, null, null, null, null, size, null, 2031)
                return Unit
            }

            3 -> {
                val callContext = receiver as CallContext
                // A failed proceed is reported to the failure-event handlers and then rethrown
                // unchanged.
                try {
                    callContext.proceed()
                    return Unit
                } catch (error: Throwable) {
                    val headers = (argument as HttpClient).c0
                    val response = (callContext.context as CallHolder).response()

                    val attributes = headers.handlers as AttributeStore
                    // If no handler list is stored for the failure event, the error is rethrown
                    // with no notification.
                    val pair = attributes.get(ContentUtils.failureEvent)
                    val list = pair as ListHead?
                    if (list != null) {
                        // Walks the handlers registered for the failure event
                        var node = list.next() as ListNode
                        // The list loops back to its head, so reaching the head again ends the
                        // walk.
                        while (node != list) {
                            // Each handler gets the failed response and its cause; a handler's own
                            // failure is kept as suppressed, so the original error still follows.
                            try {
                                (node.handler as (Any?) -> Unit)(HttpResponseReceiveFail(response, error))
                            } catch (handlerError: Throwable) {
                                error.addSuppressed(handlerError)
                            }
                            node = node.nextNode()
                        }
                    }
                    // Rethrown after every handler has run, so the pipeline still sees the
                    // original failure.
                    throw error
                }
            }

            4 -> {
                val callContext = receiver as CallContext
                val wrapper = argument as ContentWrapper
                // Without a download listener attribute on the request, the response passes
                // through untouched.
                val pair = wrapper.call().request().attributes.getOrNull(AttributeKeys.downloadListener) ?: return Unit
                val contentChannel = wrapper.content()
                val context = wrapper.coroutineContext
                val content = wrapper.headers()
                val config = CollectionUtils.values
                // A missing Content-Length gives a null length to the observer; a non-numeric
                // value makes toLong throw.
                val length = content.get("Content-Length")
                val sink = ContentUtils.observable(contentChannel, context, length?.toLong(), pair)
                val transformedContent = ObservedResponse(wrapper.call(), sink, wrapper)
                // Later stages read the body through the observing sink instead of the raw
                // channel.
                callContext.proceedWith(transformedContent)
                return Unit
            }

            5 -> {
                val callContext = receiver as CallContext
                val outgoingContent = argument as ResponseContainer
                val info = outgoingContent.typeInfo
                val body = outgoingContent.body
                // Only channel bodies are adapted; any other body passes through as is.
                if (body !is ByteReadChannel) return Unit
                // The channel is wrapped as an InputStream only when that type was requested; the
                // call's Job, possibly null, is given to the adapter.
                if (info.type == InputStream::class) {
                    val channel = body as ByteReadChannel
                    val callJob = (callContext.context as CallHolder).coroutineContext.get(key) as Job?
                    val sink = io.ktor.utils.io.jvm.javaio.d_2.a
                    val streamFlow = io.ktor.utils.io.jvm.javaio.InputAdapter(callJob, channel)
                    val transformedBody = BodyWriter(streamFlow, callContext)
                    val transformedContent = ResponseContainer(info, transformedBody)
                    callContext.proceedWith(transformedContent)
                }
                return Unit
            }

            6 -> {
                val callContext = receiver as CallContext
                // newJob becomes a child of the call's execution job. A handler is registered on
                // the client's job, and that registration's handle is tied to newJob's completion
                // through DisposeHandler.
                val parentJob = (callContext.context as CallData).executionJob
                val newJob = ChildJob(parentJob)
                val client = argument as HttpClient
                // Throws if the client's coroutine context holds no Job.
                val job = client.coroutineContext[key]!! as Job
                val handle = job.invokeOnCompletion(JobCompletionHandler(newJob, 2))
                val disposeHandle = DisposeHandler(handle, 1)
                newJob.invokeOnCompletion(disposeHandle)

                try {
                    val callData = callContext.context as CallData
                    // Stages after this one see newJob as the call's execution job.
                    callData.executionJob = newJob
                    callContext.proceed()
                    return Unit
                } catch (t: Throwable) {
                    // Marks newJob as completing with the failure before rethrowing; the finally
                    // block still runs complete afterwards.
                    newJob.makeCompleting(CompletionState(false, t))
                    throw t
                } finally {
                    newJob.complete()
                }
            }

            else -> {
                val callContext = receiver as CallContext
                val transformer = argument as ResponseTransformer
                val ref = callContext.context as CallData
                val message = callContext.subject()
                // A null result from the transformer leaves the subject as it is.
                val transformedMessage = transformer.transform(ref, message) ?: return Unit
                callContext.proceedWith(transformedMessage)
                return Unit
            }
        }
    }
}
