/*
 * Plays the JS side of a React Native host in JVM tests. start boots the host and routes every
 * event the shadows report into events. module hooks a native module up to an event callback.
 * begin, call and sync invoke module methods as JS would. All waiting goes through waitFor, which
 * idles Robolectric's main looper, so main-thread work runs while a test blocks. start must come
 * first.
 */
package ai.misato.react

import android.os.Looper
import com.facebook.react.ReactHost
import com.facebook.react.bridge.BaseJavaModule
import com.facebook.react.bridge.CxxCallbackImpl
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

/**
 * What the JS bundle does with the host, for the example and the tests: starts it, gets modules
 * by name, calls their methods as JS would (a promise per call) and hears their events.
 */
object JsSide {
    /** The events that modules sent to JS, in order: the event's name and its payload. */
    val events: MutableList<Pair<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    fun start(host: ReactHost): ReactContext {
        events.clear()
        ShadowFabricUIManagerBinding.started.clear()
        // Each event arrives as a list: its first item is the name and its second, when there is
        // one, the payload.
        ShadowCxxCallbackImpl.listener = { args -> events += args[0] as String to args.getOrNull(1) }
        val task = host.start()
        waitFor { task.isCompleted() }
        task.getError()?.let { throw it }
        // The host must have a context once its start task completes; otherwise the !! fails the
        // test.
        return host.currentReactContext!!
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : NativeModule> module(context: ReactContext, name: String): T {
        val module = context.getNativeModule(name) ?: error("No module $name")
        // The TurboModule system hands each module the callback its events go through.
        val callback = CxxCallbackImpl::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        BaseJavaModule::class.java.getDeclaredMethod("setEventEmitterCallback", CxxCallbackImpl::class.java)
            .apply { isAccessible = true }
            .invoke(module, callback)
        return module as T
    }

    /** A promise method's call, which settles when the native side resolves or rejects it. */
    class Call {
        var result: Result<Any?>? = null

        /**
         * Blocks by polling rather than by locking, so the main looper keeps running the work that
         * settles the promise. A rejection rethrows as IllegalStateException carrying the
         * rejection map as text.
         */
        fun await(): Any? {
            waitFor { result != null }
            return result!!.getOrThrow()
        }
    }

    /** Calls a promise method as JS does, without waiting for it to settle. */
    fun begin(method: (Promise) -> Unit) = Call().also { call ->
        method(PromiseImpl(
            { args -> call.result = Result.success(args.firstOrNull()) },
            { args -> call.result = Result.failure(IllegalStateException((args.firstOrNull() as? ReadableMap)?.toHashMap().toString())) },
        ))
    }

    /** Calls a promise method and waits for it to settle; a rejection throws its message. */
    fun call(method: (Promise) -> Unit): Any? = begin(method).await()

    /** Calls a synchronous method as JS does: on the JS thread, while the main thread runs. */
    fun <T> sync(method: () -> T): T {
        var result: Result<T>? = null
        // The method runs on a new thread while this one idles the main looper, so a method that
        // waits on main-thread work can still finish.
        thread { result = runCatching(method) }
        waitFor { result != null }
        return result!!.getOrThrow()
    }

    /**
     * Polls every 10 ms and idles the main looper each round. Throws "Timed out" once
     * timeoutMillis has passed. The deadline is checked only after done() fails.
     */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The JS components that run now, each with its initial props. */
    fun surfaces(): List<Pair<String, Map<String, Any?>>> =
        ShadowFabricUIManagerBinding.started.map { it.moduleName to (it.props?.toHashMap() ?: emptyMap()) }
}
