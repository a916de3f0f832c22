/*
 * Robolectric shadows that let React Native's Java layer, the app's host and the 3D engine's
 * NativeApi run on a plain JVM. Loaders report every library as loaded, and hybrid initializers
 * return an empty HybridData. Bridge maps and arrays keep their values in Java collections, which
 * the import methods read back. Events sent to JS go to ShadowCxxCallbackImpl.listener, and
 * started surfaces go to ShadowFabricUIManagerBinding.started; JsSide reads both. NativeApi's
 * classes delegate to PolykitEngine, whose objects map is keyed by the refs these shadows return.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi
import ai.misato.polykit.PolykitEngine
import android.content.Context
import android.view.Surface
import com.facebook.jni.HybridData
import com.facebook.react.bridge.NativeArray
import com.facebook.react.bridge.NativeMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.fabric.SurfaceHandlerBinding
import com.facebook.soloader.ExternalSoMapping
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/*
 * React Native's native libraries are Android builds that no JVM loads. Under Robolectric (the
 * device here) their classes are instrumented (robolectric.properties), so System.loadLibrary does
 * nothing and each native method does nothing; these shadows give the natives whose callers need
 * a native peer an empty one, so the Java side of React Native runs.
 */

// A Java object standing for a native peer: its HybridData holds no native pointer.
private fun peer(className: String): Any {
    val type = Class.forName(className)
    // A class with a HybridData constructor gets an empty HybridData. Any other class needs a
    // no-argument constructor, or getDeclaredConstructor throws NoSuchMethodException.
    val withData = type.declaredConstructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(HybridData::class.java)) }
    val constructor = withData ?: type.getDeclaredConstructor()
    constructor.isAccessible = true
    return if (withData != null) constructor.newInstance(HybridData()) else constructor.newInstance()
}

// The Android libraries that SoLoader and fbjni's NativeLoader would load don't load on a JVM: each
// load succeeds and loads nothing.
@Implements(className = "com.facebook.soloader.SoLoader", isInAndroidSdk = false)
class ShadowSoLoader {
    companion object {
        @JvmStatic @Implementation fun init(context: Context, flags: Int) {}
        @JvmStatic @Implementation fun init(context: Context, exopackage: Boolean) {}
        // The app's host calls this first. Each test is a new process with a new Application, so
        // the one host that React Native keeps per process (DefaultReactHost) starts anew too.
        @JvmStatic @Implementation fun init(context: Context, mapping: ExternalSoMapping) {
            // The invalidate method is called on the DefaultReactHost object by reflection, under
            // its JVM name, and drops any host kept from an earlier test.
            DefaultReactHost::class.java.getMethod("invalidate\$ReactAndroid_release").invoke(DefaultReactHost)
        }
        /**
         * Returning true tells every caller that the library is now loaded, although nothing was
         * loaded.
         */
        @JvmStatic @Implementation fun loadLibrary(name: String): Boolean = true
        @JvmStatic @Implementation fun loadLibrary(name: String, flags: Int): Boolean = true
    }
}

@Implements(className = "com.facebook.soloader.nativeloader.NativeLoader", isInAndroidSdk = false)
class ShadowNativeLoader {
    companion object {
        @JvmStatic @Implementation fun loadLibrary(name: String): Boolean = true
        @JvmStatic @Implementation fun loadLibrary(name: String, flags: Int): Boolean = true
        /**
         * The loader always reports itself initialized, alongside loads that always succeed.
         */
        @JvmStatic @Implementation fun isInitialized(): Boolean = true
    }
}

/**
 * Each initHybrid shadow below returns HybridData with no native pointer, which is what these Java
 * constructors store.
 */
@Implements(className = "com.facebook.react.runtime.hermes.HermesInstance", isInAndroidSdk = false)
class ShadowHermesInstance {
    companion object {
        @JvmStatic @Implementation protected fun initHybrid(allocInOldGen: Boolean) = HybridData()
    }
}

@Implements(className = "com.facebook.react.fabric.ComponentFactory", isInAndroidSdk = false)
class ShadowComponentFactory {
    companion object {
        @JvmStatic @Implementation protected fun initHybrid() = HybridData()
    }
}

@Implements(className = "com.facebook.react.fabric.events.EventBeatManager", isInAndroidSdk = false)
class ShadowEventBeatManager {
    companion object {
        @JvmStatic @Implementation protected fun initHybrid() = HybridData()
    }
}

@Implements(className = "com.facebook.react.defaults.DefaultTurboModuleManagerDelegate", isInAndroidSdk = false)
class ShadowDefaultTurboModuleManagerDelegate {
    companion object {
        @JvmStatic @Implementation fun initHybrid(packages: List<*>) = HybridData()
    }
}

/**
 * The invoker, executor and scheduler getters return objects from peer, so callers get objects
 * rather than the nothing that the no-op natives return.
 */
@Implements(className = "com.facebook.react.runtime.ReactInstance", isInAndroidSdk = false)
class ShadowReactInstance {
    @Implementation fun getJSCallInvokerHolder(): Any = peer("com.facebook.react.turbomodule.core.CallInvokerHolderImpl")
    @Implementation protected fun getNativeMethodCallInvokerHolder(): Any = peer("com.facebook.react.turbomodule.core.NativeMethodCallInvokerHolderImpl")
    @Implementation protected fun getUnbufferedRuntimeExecutor(): Any = peer("com.facebook.react.bridge.RuntimeExecutor")
    @Implementation fun getBufferedRuntimeExecutor(): Any = peer("com.facebook.react.bridge.RuntimeExecutor")
    // The events sent to JS modules, a native module's device event (`emit(name, payload)`) and a
    // view's (`receiveEvent(tag, name, payload)`): the JS side hears their names and payloads.
    @Implementation fun callFunctionOnModule(module: String, method: String, args: NativeArray) {
        // receiveEvent's first argument is the view's tag, dropped so that both kinds reach the
        // listener as [name, payload]. For example, receiveEvent(5, name, payload) becomes [name,
        // payload]. Calls to any other method are ignored.
        val event = (args as ReadableArray).toArrayList().drop(if (method == "receiveEvent") 1 else 0)
        if (method == "emit" || method == "receiveEvent") ShadowCxxCallbackImpl.listener?.invoke(event)
    }
    @Implementation protected fun getRuntimeScheduler(): Any = peer("com.facebook.react.bridge.RuntimeScheduler")

    companion object {
        // The timer executor comes from a static method, so it is shadowed in the companion
        // object.
        @JvmStatic @Implementation protected fun createJSTimerExecutor(): Any = peer("com.facebook.react.runtime.JSTimerExecutor")
    }
}

/*
 * The JS values that cross the bridge live in native memory on a device; here each map and array
 * keeps them in Java, as the native side would hand them back: numbers as Double (Long for
 * putLong), nested maps and arrays as the objects put in.
 */
private fun typeOf(value: Any?): ReadableType = when (value) {
    // Any value that is not null, Boolean, Number, String or ReadableMap is reported as Array.
    // Longs from putLong count as Number.
    null -> ReadableType.Null
    is Boolean -> ReadableType.Boolean
    is Number -> ReadableType.Number
    is String -> ReadableType.String
    is ReadableMap -> ReadableType.Map
    else -> ReadableType.Array
}

@Implements(className = "com.facebook.react.bridge.ReadableNativeMap", isInAndroidSdk = false)
open class ShadowReadableNativeMap {
    /**
     * Insertion order is kept, so importKeys, importValues and importTypes line up index by index.
     */
    val entries = LinkedHashMap<String, Any?>()

    @Implementation protected fun importKeys(): Array<String> = entries.keys.toTypedArray()
    @Implementation protected fun importValues(): Array<Any?> = entries.values.toTypedArray()
    /**
     * Types are derived from the values on every call, so they always match what importValues
     * returns.
     */
    @Implementation protected fun importTypes(): Array<Any> = entries.values.map { typeOf(it) }.toTypedArray()
}

@Implements(className = "com.facebook.react.bridge.WritableNativeMap", isInAndroidSdk = false)
class ShadowWritableNativeMap : ShadowReadableNativeMap() {
    @Implementation fun putBoolean(key: String, value: Boolean) { entries[key] = value }
    @Implementation fun putDouble(key: String, value: Double) { entries[key] = value }
    /**
     * putInt stores a Double, as a JS number would come back: putInt(k, 3) reads as 3.0, while
     * putLong keeps its Long.
     */
    @Implementation fun putInt(key: String, value: Int) { entries[key] = value.toDouble() }
    @Implementation fun putLong(key: String, value: Long) { entries[key] = value }
    @Implementation fun putNull(key: String) { entries[key] = null }
    @Implementation fun putString(key: String, value: String?) { entries[key] = value }
    @Implementation protected fun putNativeMap(key: String, value: ReadableNativeMap?) { entries[key] = value }
    @Implementation protected fun putNativeArray(key: String, value: ReadableNativeArray?) { entries[key] = value }
    /**
     * The source's entries overwrite this map's entries on shared keys; nested maps and arrays are
     * shared by reference, not copied.
     */
    @Implementation protected fun mergeNativeMap(source: ReadableNativeMap) {
        entries.putAll((Shadow.extract<Any>(source) as ShadowReadableNativeMap).entries)
    }
}

@Implements(className = "com.facebook.react.bridge.ReadableNativeArray", isInAndroidSdk = false)
open class ShadowReadableNativeArray {
    /**
     * The backing list for both readable and writable arrays, in push order.
     */
    val items = ArrayList<Any?>()

    @Implementation protected fun importArray(): Array<Any?> = items.toTypedArray()
    @Implementation protected fun importTypeArray(): Array<Any> = items.map { typeOf(it) }.toTypedArray()
}

@Implements(className = "com.facebook.react.bridge.WritableNativeArray", isInAndroidSdk = false)
class ShadowWritableNativeArray : ShadowReadableNativeArray() {
    @Implementation fun pushNull() { items.add(null) }
    @Implementation fun pushBoolean(value: Boolean) { items.add(value) }
    @Implementation fun pushDouble(value: Double) { items.add(value) }
    /**
     * pushInt(2) stores 2.0, matching how a JS number comes back.
     */
    @Implementation fun pushInt(value: Int) { items.add(value.toDouble()) }
    @Implementation fun pushLong(value: Long) { items.add(value) }
    @Implementation fun pushString(value: String?) { items.add(value) }
    @Implementation protected fun pushNativeArray(value: ReadableNativeArray?) { items.add(value) }
    @Implementation protected fun pushNativeMap(value: ReadableNativeMap?) { items.add(value) }
}

/**
 * A module's events reach the JS side through the callback that the TurboModule system gives it;
 * here they reach [listener], which the JS side's stand-in sets.
 */
@Implements(className = "com.facebook.react.bridge.CxxCallbackImpl", isInAndroidSdk = false)
class ShadowCxxCallbackImpl {
    /**
     * Forwards the callback's argument list to the listener; if no listener is set, the event is
     * dropped.
     */
    @Implementation protected fun nativeInvoke(args: NativeArray) {
        listener?.invoke((args as ReadableArray).toArrayList())
    }

    companion object {
        /**
         * One listener for the whole process, replaced by each JsSide.start.
         */
        var listener: ((List<Any?>) -> Unit)? = null
    }
}

/**
 * A surface's native handler: it keeps the JS component's name and initial props, and
 * [FabricUIManagerBinding] lists the surfaces that were started, for the JS side's stand-in.
 */
@Implements(className = "com.facebook.react.fabric.SurfaceHandlerBinding", isInAndroidSdk = false)
class ShadowSurfaceHandlerBinding {
    /**
     * These fields hold the handler's state in place of native memory. initHybrid fills the id and
     * name, setProps sets the props, and the binding's start and stop flip running.
     */
    var surfaceId = 0
    var moduleName = ""
    var props: ReadableMap? = null
    var running = false

    @Implementation protected fun initHybrid(surfaceId: Int, moduleName: String) {
        this.surfaceId = surfaceId
        this.moduleName = moduleName
    }
    @Implementation protected fun _getSurfaceId() = surfaceId
    @Implementation protected fun _getModuleName() = moduleName
    @Implementation protected fun _isRunning() = running
    @Implementation fun setProps(props: NativeMap) { this.props = props as ReadableMap }
}

@Implements(className = "com.facebook.react.fabric.FabricUIManagerBinding", isInAndroidSdk = false)
class ShadowFabricUIManagerBinding {
    @Suppress("EXPOSED_PARAMETER_TYPE")
    @Implementation fun startSurfaceWithSurfaceHandler(surfaceId: Int, handler: SurfaceHandlerBinding, mountable: Boolean) {
        // The handler's shadow is what gets listed, so JsSide.surfaces can read moduleName and
        // props from it.
        val surface = Shadow.extract<ShadowSurfaceHandlerBinding>(handler)
        surface.running = true
        started += surface
    }
    @Suppress("EXPOSED_PARAMETER_TYPE")
    @Implementation fun stopSurfaceWithSurfaceHandler(handler: SurfaceHandlerBinding) {
        val surface = Shadow.extract<ShadowSurfaceHandlerBinding>(handler)
        surface.running = false
        // Removal matches this same shadow object, so the other surfaces keep their start order.
        started -= surface
    }

    companion object {
        /** The surfaces that run now, in the order they started (the host starts and stops them on its background thread). */
        val started = java.util.concurrent.CopyOnWriteArrayList<ShadowSurfaceHandlerBinding>()
    }
}

/*
 * NativeApi's external functions, answered by the engine's stand-in (PolykitEngine in stubs/).
 */
@Implements(className = "ai.misato.polykit.NativeApi", isInAndroidSdk = false)
class ShadowNativeApi {
    /**
     * Only input and output reach the engine; binary, center and scale are not passed on.
     */
    @Implementation fun convertModel(input: String, output: String, binary: Boolean, center: Boolean, scale: Float) =
        PolykitEngine.convertModel(input, output)
}

@Implements(className = "ai.misato.polykit.NativeApi\$PolyScene", isInAndroidSdk = false)
class ShadowPolyScene {
    /**
     * Every create registers a new object with PolykitEngine and returns its ref. Later calls,
     * destroy included, look that ref up in objects.
     */
    @Implementation fun create(): Long = PolykitEngine.create(PolykitEngine.Scene())
    @Implementation fun destroy(ref: Long) = PolykitEngine.destroy(ref)
    @Implementation fun loadMesh(ref: Long, path: String, lightMode: Byte): Long = PolykitEngine.loadMesh(ref, path)
    @Implementation fun hasMesh(ref: Long): Boolean = PolykitEngine.hasMesh(ref)
}

@Implements(className = "ai.misato.polykit.NativeApi\$SceneView", isInAndroidSdk = false)
class ShadowSceneView {
    @Implementation fun create(scene: Long, surface: Surface, width: Float, height: Float, density: Float): Long =
        PolykitEngine.create(PolykitEngine.SceneView(scene, width, height))
    @Implementation fun destroy(ref: Long) = PolykitEngine.destroy(ref)
    /**
     * The ref must name a SceneView in the engine; any other object, or none at all, fails the
     * cast.
     */
    @Implementation fun resize(ref: Long, width: Float, height: Float) {
        (PolykitEngine.objects[ref] as PolykitEngine.SceneView).apply { this.width = width; this.height = height }
    }
    @Implementation fun getPointOfView(ref: Long): FloatArray = PolykitEngine.pointOfView(ref)
    /**
     * The default point of view is answered the same way as the current one.
     */
    @Implementation fun getDefaultPointOfView(ref: Long): FloatArray = PolykitEngine.pointOfView(ref)
}

@Implements(className = "ai.misato.polykit.NativeApi\$CameraMode", isInAndroidSdk = false)
class ShadowCameraMode {
    /**
     * Distinct constants, where no-op natives would give every mode 0.
     */
    @Implementation fun orbit(): Int = 0
    @Implementation fun gamepad(): Int = 1
    @Implementation fun skybox(): Int = 2
}

@Implements(className = "ai.misato.polykit.NativeApi\$CameraController", isInAndroidSdk = false)
internal class ShadowCameraController {
    /**
     * Only the view, mode and observer reach the engine; position and target are not passed on.
     */
    @Implementation fun create(view: Long, mode: Int, position: FloatArray?, target: FloatArray?, observer: NativeApi.CameraController.Observer): Long =
        PolykitEngine.createCamera(view, mode, observer)
    @Implementation fun destroy(ref: Long) = PolykitEngine.destroy(ref)
    /**
     * as? skips refs that name no Camera, so an update after dispose changes nothing. Left and
     * right are joined in that order.
     */
    @Implementation fun update(ref: Long, left: FloatArray, right: FloatArray) {
        (PolykitEngine.objects[ref] as? PolykitEngine.Camera)?.sticks = left + right
    }
    @Implementation fun setMode(ref: Long, mode: Int) = PolykitEngine.setCameraMode(ref, mode)
    @Implementation fun setProjection(ref: Long, projection: Int) = PolykitEngine.setCameraProjection(ref, projection)
}

@Implements(className = "ai.misato.polykit.NativeApi\$TouchEvent", isInAndroidSdk = false)
class ShadowTouchEvent {
    /**
     * Each touch event becomes an engine object, so its ref is valid until destroy.
     */
    @Implementation fun create(action: Byte): Long = PolykitEngine.create(PolykitEngine.Touches(action))
    @Implementation fun destroy(ref: Long) = PolykitEngine.destroy(ref)
    /**
     * Each touch adds its pointer id, as a float, together with x and y.
     */
    @Implementation fun addTouch(ref: Long, pointerId: Int, x: Float, y: Float) {
        (PolykitEngine.objects[ref] as PolykitEngine.Touches).points += floatArrayOf(pointerId.toFloat(), x, y)
    }
}

@Implements(className = "ai.misato.polykit.NativeApi\$TouchEvent\$Action", isInAndroidSdk = false)
class ShadowTouchAction {
    /**
     * Distinct action codes, where no-op natives would give every action 0.
     */
    @Implementation fun down(): Byte = 0
    @Implementation fun move(): Byte = 1
    @Implementation fun up(): Byte = 2
}

@Implements(className = "ai.misato.polykit.NativeApi\$CooperativeOperation", isInAndroidSdk = false)
class ShadowCooperativeOperation {
    /**
     * Every operation reports itself complete with progress 1, so a caller polling it sees it
     * finished on the first check.
     */
    @Implementation fun complete(ref: Long): Boolean = true
    @Implementation fun getProgress(ref: Long): Float = 1f
    @Implementation fun destroy(ref: Long) = PolykitEngine.destroy(ref)
}
