/*
 * Lets JS drive native navigation: each call names a view handle, resolves that view's navigator
 * and pushes, replaces or presents Compose content for a target, or changes the navigator's state
 * and share action. Routing calls run in coroutines on the main thread, and each builds its
 * content through withNavigation, which wraps ReactNativeView in the user's context. setRouting
 * must run before replace for a target to count as a React Native target, since replace reads the
 * set it stores. Callbacks found in params reach JS as events from callbackInvoker, and
 * invokeCallback runs entries from callbacks keyed by handle.
 */
package ai.misato.react

import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContextManager
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import app.misato.form.LocalUserContext
import app.misato.form.asUserContext
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeMap
import imagepicker.NativeImagePicker
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import media.imagePickRequest
import app.navigation.NavigationMode
import presentation.ShareAction
import app.misato.form.userContextManager

class NativeNavigationModule(private val context: ReactApplicationContext) : NativeNavigationModuleSpec(context) {
    override fun getName(): String {
        return NAME
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the other launches in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun setRouting(targets: ReadableArray) {
        val set = mutableSetOf<String>()
        for (i in 0 until targets.size()) {
            // Each entry must be a non-null string, or the !! throws a NullPointerException.
            set.add(targets.getString(i)!!)
        }
        // Replaces the whole set rather than adding to it, so targets left out of a later call
        // stop counting as React Native targets.
        reactNativeTargets.value = set
    }

    override fun pickImage(promise: Promise) {
        scope.launch {
            // Suspends until the picker resumes the continuation it was handed; an error thrown
            // while launching resumes it with that exception instead.
            val uri = suspendCancellableCoroutine<Uri?> { continuation ->
                try {
                    val delegate = NativeImagePicker.launcher
                    if (delegate != null) {
                        // The picker keeps the continuation so its result can resume this call
                        NativeImagePicker.pendingContinuation = continuation
                        delegate.launch(imagePickRequest())
                    }
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
            // Resolves with the URI's path, or with null when the picker returns no URI.
            promise.resolve(uri?.path)
        }
    }

    override fun push(handle: String, target: String, params: ReadableMap?, animated: Boolean, promise: Promise) {
        scope.launch {
            val manager = context.userContextManager
            withNavigation(manager, handle, target, params, this@NativeNavigationModule::callbackInvoker) { navigation, content ->
                navigation.pushWithCallbacks(animated, { promise.resolve(null) }, content)
            }
        }
    }

    override fun replace(handle: String, target: String, params: ReadableMap?, animated: Boolean, promise: Promise) {
        scope.launch {
            // "$dynamic" always counts as a React Native target; when no routing set has been
            // stored, the null-safe check gives false.
            val isReactNativeTarget = target == "\$dynamic" || reactNativeTargets.value?.contains(target) == true
            val useAnimated = animated && isReactNativeTarget
            // For a React Native target with animated true, the dismiss is animated and the
            // promise resolves in its callback; for any other target, the promise resolves at once
            // and the dismiss runs unanimated with no callback.
            val onDismissCallback: (() -> Unit)? = if (isReactNativeTarget) {
                { promise.resolve(null) }
            } else {
                promise.resolve(null)
                null
            }
            val manager = context.userContextManager
            withNavigation(manager, handle, target, params, this@NativeNavigationModule::callbackInvoker) { navigation, content ->
                navigation.dismiss(useAnimated, onDismissCallback, content)
            }
        }
    }

    override fun show(
        handle: String,
        target: String,
        params: ReadableMap?,
        style: String,
        detent: String?,
        animated: Boolean,
        promise: Promise,
    ) {
        scope.launch {
            val manager = context.userContextManager
            withNavigation(manager, handle, target, params, this@NativeNavigationModule::callbackInvoker) { navigation, content ->
                val m = NavigationMode.entries.firstOrNull { it.value == style } ?: return@withNavigation
                navigation.present(m, animated, { promise.resolve(null) }, content)
            }
        }
    }

    override fun dismiss(handle: String, animated: Boolean) = handle.withNavigation { navigation ->
        navigation.setDismissible(animated)
    }

    override fun popStack(handle: String, animated: Boolean) = handle.withNavigation { navigation ->
        navigation.setVisible(animated)
    }

    override fun shareFiles(handle: String, files: ReadableArray) = handle.withNavigation { navigation ->
        val fileStrings = mutableListOf<String>()
        for (i in 0 until files.size()) {
            fileStrings.add(files.getString(i)!!)
        }
        // One path becomes a single File share; zero or several paths are passed on as a list of
        // strings.
        if (fileStrings.size == 1) {
            val file = File(fileStrings.first())
            navigation.setListener(ShareAction.file(file))
        } else {
            navigation.setListener(ShareAction.files(fileStrings))
        }
    }

    override fun shareLink(handle: String, name: String, url: String) = handle.withNavigation { navigation ->
        navigation.setListener(ShareAction.link(name, url))
    }

    override fun invokeCallback(handle: String, params: ReadableArray) {
        // An unknown handle finds no entry, so the ?. makes the call do nothing.
        callbacks[handle]?.invoke(params.toArrayList())
    }

    private fun callbackInvoker(handle: String, args: WritableArray) {
        // The event body has two keys: "handle" holds the callback's handle and "args" holds its
        // arguments.
        val body =
            WritableNativeMap().apply {
                putString("handle", handle)
                putArray("args", args)
            }
        emitOnCallbackInvoke(body)
    }

    companion object {
        const val NAME = "NativeNavigationModule"
    }
}

/**
 * Runs [action] with the navigator of the React Native view that [this] handle names, if it is
 * still shown.
 */
internal fun String.withNavigation(action: (NavigationContext) -> Unit) = withNavigation(this) { action(this) }

/**
 * Resolves the navigator of the view that [handle] names and hands [action] the content for
 * [target]: the route that parse builds from the target and its params, else the JS component of
 * that name. Callbacks in the params call back into JS through [invoker]. The content sees the
 * signed-in user's context, as the app's screens do, and the navigator of the entry that holds it.
 */
internal fun withNavigation(
    manager: UserContextManager,
    handle: String,
    target: String,
    params: ReadableMap?,
    invoker: (String, WritableArray) -> Unit,
    action: (NavigationContext, @Composable () -> Unit) -> Unit,
) {
    // When the handle resolves to no navigator, the route is never parsed and action is never
    // called.
    val navigation = getNavigator(handle) ?: return
    // The decoder wraps invoker, so a callback in the params calls back into JS with its handle
    // and arguments.
    val route = ReactNativeRoute.parse(target, params, CallbackDecoder(invoker))
    action(navigation) {
        // collectAsState recomposes the content whenever the manager's state changes, so a change
        // of user swaps the provided context.
        val userContext = manager.state.collectAsState().value.asUserContext()
        // With no user context, the route renders without LocalUserContext being provided.
        if (userContext != null) {
            CompositionLocalProvider(LocalUserContext provides userContext) { RouteView(route, target, params) }
        } else {
            RouteView(route, target, params)
        }
    }
}

@Composable
private fun RouteView(route: ReactNativeRoute?, target: String, params: ReadableMap?) {
    // When parse returns null, the view is built from the target name and the raw params instead.
    if (route != null) ReactNativeView(route) else ReactNativeView(target, params)
}
