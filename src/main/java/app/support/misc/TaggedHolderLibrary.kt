// Out of the build: the library roles that R8 merged into TaggedHolder (moved here from
// TaggedHolder.kt; the served libraries do their work and nothing in the build calls them): Fresco,
// Volley and Firebase Realtime Database helpers, React Native's UI manager provider, Amplitude's
// identity file, Sentry's debug meta loader, lifecycle and text cursor helpers. The app's own role
// (kind 3, the folder counts of the folder delete) is in TaggedHolder.kt.
package app.support.misc

import Na.M
import K0.h0_2
import Qd.L_2
import Qd.V_2
import Qd.b0_2
import Qd.c0_2
import R0.Z_2
import T0.B0_2
import T0.D0_2
import T0.K_2
import T0.Q_2
import T0.S_2
import ai.misato.user.UserContextManager
import ic.r0_2
import io.sentry.ILogger
import io.sentry.R2_2
import io.sentry.SentryLevel
import io.sentry.internal.debugmeta.IDebugMetaLoader
import jb.C_2
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Properties
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.os.Trace
import android.text.TextPaint
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UIManager
import com.facebook.react.bridge.UIManagerProvider
import com.facebook.react.common.LifecycleState
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.fabric.FabricUIManagerBinding
import com.facebook.react.fabric.events.EventBeatManager
import com.facebook.react.uimanager.ViewManagerRegistry
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

/**
 * Holder whose meaning depends on [kind]; each constructor fills [primary] and [secondary]
 * for one particular use.
 */
class TaggedHolder : K5.a_2, W0.c, M2.b_2, c0_2, UIManagerProvider, Y1.m_2, OnCompleteListener<Any?>,
    IDebugMetaLoader, C_2 {
    /**
     * Set once by each constructor and read only by onSuccess and x to choose a branch; every
     * other method relies on the caller having built the matching kind.
     */
    @JvmField
    val kind: Int

    /**
     * An untyped slot that each method casts to the type its kind expects; using a holder through
     * a method meant for another kind fails at that cast.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The second untyped slot; which constructor ran decides whether it holds the first or the
     * second argument.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Both slots stay null, and callers fill them through the public fields.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Note the swap: the first value goes to secondary and the second to primary, unlike the
     * four-argument constructor, which keeps the order.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        // Methods that read secondary first, such as onComplete's registry lookup order, rely on
        // this swapped placement.
        this.secondary = first
        this.primary = second
    }

    /**
     * Keeps the given order, with first in primary and second in secondary; withEventNode calls it
     * with false.
     */
    constructor(kind: Int, first: Any?, second: Any?, ordered: Boolean) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    constructor() {
        this.kind = 23
        val availability = X8.e_2.d
        primary = SparseIntArray()
        secondary = availability
    }

    /**
     * Kind 1 starts with an empty Properties and never loads the file, so the first save
     * overwrites whatever the file held. For key "k" the file is amplitude-identity-k.properties
     * in directory.
     */
    constructor(directory: File, key: String) {
        this.kind = 1
        primary = Properties()
        secondary = File(directory, "amplitude-identity-$key.properties")
    }

    constructor(stateTracker: C6.a_2) {
        this.kind = 4
        this.primary = stateTracker
        secondary = LifecycleState.BEFORE_CREATE
    }

    constructor(userContextManager: UserContextManager, scope: Id.d_2) {
        this.kind = 3
        this.primary = userContextManager
        this.secondary = scope
    }

    constructor(context: Context, logger: ILogger) {
        this.kind = 27
        val applicationContext = context.applicationContext
        // Falls back to the given context when it has no application context, so primary is never
        // null here.
        primary = applicationContext ?: context
        this.secondary = logger
    }

    constructor(arch: String, list: ArrayList<*>) {
        this.kind = 22
        this.primary = arch
        // The caller's list is wrapped, not copied, so later changes to that list still show
        // through this view.
        secondary = Collections.unmodifiableList(list)
    }

    constructor(options: R2_2, rate: Double?) {
        this.kind = 26
        this.primary = options
        this.secondary = rate
        val map: Map<*, *> = Collections.EMPTY_MAP
    }

    constructor(app: ia.i_2?) {
        this.kind = 7
        HashSet<Any?>()
        this.secondary = app
        // With no app the constructor logs the banner and throws, so a holder of kind 7 always has
        // a non-null secondary.
        if (app == null) {
            Log.e(
                "FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
            Log.e(
                "FirebaseDatabase",
                "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database."
            )
            Log.e(
                "FirebaseDatabase",
                "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
            throw RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.")
        }
        app.b()
        primary = app.a
    }

    constructor(view: View) {
        this.kind = 0
        this.primary = view
        // Created lazily and without locking, so the system service is looked up on first use and
        // only from the calling thread's point of view; concurrent first calls may look it up
        // twice.
        secondary = lazy(LazyThreadSafetyMode.NONE) {
            (primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * Kind 21 stores only the context, and primary stays null until cacheDirectory fills it on
     * first call.
     */
    constructor(context: Context) {
        this.kind = 21
        this.secondary = context
        this.primary = null
    }

    /**
     * Kind 14 pairs the factory in primary with a fresh Qd.q_2 in secondary, and k looks up each
     * class through that object's get.
     */
    constructor(factory: Function2<*, *, *>) {
        this.kind = 14
        this.primary = factory
        secondary = Qd.q_2()
    }

    constructor(handle: r0_2, future: ScheduledFuture<*>) {
        this.kind = 25
        this.primary = handle
        // Checks the future argument under the name "future" before it is stored.
        P6.c.p(future, "future")
        this.secondary = future
    }

    /**
     * Kind 5 starts primary as an empty list that c appends to; secondary holds the storage that c
     * queries for each file.
     */
    constructor(storage: H5.d_2) {
        this.kind = 5
        this.secondary = storage
        primary = ArrayList<Any?>()
    }

    /**
     * Forwards obj to the one-argument function in secondary and returns its result.
     */
    override fun a(obj: Any?): Any? {
        return (this.secondary as Function1<Any?, Any?>).invoke(obj)
    }

    /**
     * Like a, but goes through the two-argument function held in primary.
     */
    override fun b(entry: Y1.b_2, obj: Any?): Any? {
        return (this.primary as Function2<Y1.b_2, Any?, Any?>).invoke(entry, obj)
    }

    /**
     * Files are added in the order they are passed in; a file whose lookup returns null or fails
     * the ".cnt" check is skipped.
     */
    override fun c(file: File) {
        val info = H5.d_2.h(this.secondary as H5.d_2, file)
        // Reference comparison, not equals: only an extension that is the same string instance as
        // the literal is collected.
        if (info != null && info.b === ".cnt") {
            (this.primary as ArrayList<Any?>).add(H5.a_2(file, info.c))
        }
    }

    /**
     * Builds the manager from the view manager registry in secondary and registers it with the
     * component factory in primary; one EventBeatManager instance goes to both the manager and the
     * binding.
     */
    override fun createUIManager(context: ReactApplicationContext): UIManager {
        // Each r2.c.i call opens a section that the Trace.endSection calls below close; there are
        // three opens and three ends, so adding a section or an early return must keep them
        // balanced.
        r2.c.i("FabricUIManagerProviderImpl.create")
        val eventBeatManager = EventBeatManager()
        r2.c.i("FabricUIManagerProviderImpl.createUIManager")
        val uiManager = FabricUIManager(context, this.secondary as ViewManagerRegistry, eventBeatManager)
        Trace.endSection()
        r2.c.i("FabricUIManagerProviderImpl.registerBinding")
        val binding = FabricUIManagerBinding()
        val catalystInstance = context.catalystInstance
        val runtimeExecutor = catalystInstance?.runtimeExecutor
        val runtimeScheduler = catalystInstance?.runtimeScheduler
        // Registration needs both runtime pieces; a missing catalyst instance counts as missing
        // and fails here after the manager was already built.
        if (runtimeExecutor == null || runtimeScheduler == null) {
            throw IllegalStateException("Unable to register FabricUIManager with CatalystInstance, runtimeExecutor and runtimeScheduler must not be null")
        }
        binding.register(runtimeExecutor, runtimeScheduler, uiManager, eventBeatManager, this.primary as ComponentFactory)
        Trace.endSection()
        Trace.endSection()
        return uiManager
    }

    /**
     * Reads the write tree from secondary and the base path from primary, so only a holder built
     * with that pairing can call it.
     */
    fun completeChild(childKey: Va.c, cacheNode: P8.b_2): Va.s_2? {
        val writeTree = this.secondary as M
        val path = this.primary as Na.h_2
        val childPath = path.c(childKey)
        // A complete write at the child path shadows the cache and is returned as is.
        val shadowing = (writeTree.b as Na.b_2).g(childPath)
        if (shadowing != null) {
            return shadowing
        }
        // Without a shadowing write, pending writes are applied only to a child the cache already
        // holds; otherwise the child is unknown and null comes back.
        if (cacheNode.b(childKey)) {
            return (writeTree.b as Na.b_2).e(childPath).c((cacheNode.c as Va.m_2).a.X(childKey))
        }
        return null
    }

    /**
     * result starts from Va.k_2.e and is rebuilt for each child visited by the loops below, so
     * when a name appears in more than one loop, the later call for it comes last.
     */
    fun completeChildren(node: Va.s_2): Va.s_2 {
        val writeTree = this.secondary as M
        val path = this.primary as Na.h_2
        var result: Va.s_2 = Va.k_2.e
        val shadowing = (writeTree.b as Na.b_2).g(path)
        // A complete write at this location wins outright; a leaf write yields an empty result
        // because d0 marks a node with no children to copy.
        if (shadowing != null) {
            if (!shadowing.d0()) {
                for (namedNode in shadowing as Iterable<Va.q_2>) {
                    result = result.A(namedNode.a, namedNode.b)
                }
            }
            return result
        }
        val subtree = (writeTree.b as Na.b_2).e(path)
        // Each child of node first passes through the subtree's writes at that child's name before
        // it is set on the result.
        for (namedNode in node as Iterable<Va.q_2>) {
            val childNode = subtree.e(Na.h_2(namedNode.a)).c(namedNode.b)
            result = result.A(namedNode.a, childNode)
        }
        // Collect the complete children written directly at this location.
        val list = ArrayList<Va.q_2>()
        // Children written directly here override those merged from the node above, so this loop
        // must run after the node loop.
        val tree: Qa.g_2 = subtree.a
        // When the subtree has a value at its root, that value's children are taken. Otherwise
        // each direct child entry is taken only if it carries its own value, so entries with
        // writes only further down are left out.
        val value = tree.a
        if (value != null) {
            for (namedNode in (value as Va.s_2) as Iterable<Va.q_2>) {
                list.add(Va.q_2(namedNode.a, namedNode.b))
            }
        } else {
            for (entry in tree.b as Iterable<Map.Entry<*, *>>) {
                val child = entry.value as Qa.g_2
                if (child.a != null) {
                    list.add(Va.q_2(entry.key as Va.c, child.a as Va.s_2))
                }
            }
        }
        for (namedNode in list) {
            result = result.A(namedNode.a, namedNode.b)
        }
        return result
    }

    /**
     * Returns null when a write covers the full child path. Otherwise it returns the server child,
     * with any writes under that path applied.
     */
    fun childAfterWrites(childPath: Na.h_2, eventNode: Va.s_2?, serverNode: Va.s_2?): Va.s_2? {
        val writeTree = this.secondary as M
        val path = this.primary as Na.h_2
        // At least one snapshot must be given; note the server snapshot is still dereferenced
        // below even if only the event one is present.
        Qa.m_2.b("Either existingEventSnap or existingServerSnap must exist", eventNode != null || serverNode != null)
        val fullPath = path.b(childPath)
        // A shadowing write makes the server child irrelevant, signalled by null.
        if ((writeTree.b as Na.b_2).g(fullPath) != null) {
            return null
        }
        val subtree = (writeTree.b as Na.b_2).e(fullPath)
        if (subtree.a.isEmpty()) {
            return serverNode!!.c0(childPath)
        }
        return subtree.c(serverNode!!.c0(childPath))
    }

    /**
     * Flags the handle before cancelling, and cancel(false) never interrupts a run already in
     * progress.
     */
    fun cancel() {
        (this.primary as r0_2).b = true
        (this.secondary as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Works only for kind 21, the holder with a Context in secondary. The result is the "volley"
     * folder inside the app's cache dir; the File is only built here, not created on disk.
     */
    fun cacheDirectory(): File {
        // The directory is built once on first call and then reused.
        if (this.primary as File? == null) {
            primary = File((this.secondary as Context).cacheDir, "volley")
        }
        return this.primary as File
    }

    /**
     * The context range is the whole text and isRtl is false, so runs are treated as left to
     * right; either -1 from getTextRunCursor makes the method return -1.
     */
    override fun i(offset: Int): Int {
        val paint: Paint = this.secondary as TextPaint
        val text = this.primary as CharSequence
        // Direction 0 moves after and 2 before the offset; the second call checks the found cursor
        // is itself a valid boundary, else -1.
        val cursor = paint.getTextRunCursor(text, 0, text.length, false, offset, 0)
        if (cursor == -1
            || (this.secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, cursor, 0) == -1
        ) {
            return -1
        }
        return cursor
    }

    /**
     * Mirror of i using direction 2, the cursor before offset, and it runs the same second call on
     * the cursor found.
     */
    override fun j(offset: Int): Int {
        val paint: Paint = this.secondary as TextPaint
        val text = this.primary as CharSequence
        val cursor = paint.getTextRunCursor(text, 0, text.length, false, offset, 2)
        if (cursor == -1
            || (this.secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, cursor, 2) == -1
        ) {
            return -1
        }
        return cursor
    }

    /**
     * Caches serializers per class and per exact list of type arguments. secondary maps each class
     * to an entry holding a soft reference, so the whole cache for one class can be dropped under
     * memory pressure and is rebuilt on the next call.
     */
    override fun k(kClass: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any>?> {
        val cacheEntry = (this.secondary as Qd.q_2).get(kClass.java) as V_2
        var cache: Any? = cacheEntry.a.get()
        if (cache == null) {
            // Double-checked: the soft reference may have been cleared by GC, so it is reread
            // under the entry's lock before a new cache is made.
            synchronized(cacheEntry) {
                cache = cacheEntry.a.get()
                if (cache == null) {
                    cache = b0_2()
                    cacheEntry.a = SoftReference(cache)
                }
            }
        }
        val typeCache = cache as b0_2
        // The key list holds one wrapper per type, so two calls with equal type lists share a
        // stored result.
        val keys = ArrayList<L_2>(hd.c.h0(types, 10))
        for (type in types) {
            keys.add(L_2(type))
        }
        val map = typeCache.a
        var stored: Any? = map.get(keys)
        if (stored == null) {
            // Failures are cached too, as a failed Result, so a serializer that throws is not
            // retried for the same types.
            val result = runCatching {
                (this.primary as Function2<KClass<Any>, List<KType>, Any?>).invoke(kClass, types) as KSerializer<Any>?
            }
            // putIfAbsent keeps whichever result landed first when two threads compute at once.
            stored = map.putIfAbsent(keys, result) ?: result
        }
        // A cached failure comes back as the same failed Result and is not rethrown here, so
        // callers must check it.
        return stored as Result<KSerializer<Any>?>
    }

    /**
     * l and m take a file and do nothing with it; in this holder, only c collects files.
     */
    override fun l(file: File) {}

    override fun m(file: File) {}

    /**
     * Reads the properties file from the assets of the application context stored by kind 27; on
     * success the list holds exactly one Properties.
     */
    override fun loadDebugMeta(): List<Properties>? {
        val logger = this.secondary as ILogger
        val assets: AssetManager = (this.primary as Context).assets
        try {
            // Exceptions are only logged; any of the three cases returns null.
            BufferedInputStream(assets.open("sentry-debug-meta.properties")).use { stream ->
                val properties = Properties()
                properties.load(stream)
                // use closes the stream even on this early return.
                return Collections.singletonList(properties)
            }
        } catch (e: FileNotFoundException) {
            logger.log(SentryLevel.INFO, "%s file was not found.", "sentry-debug-meta.properties")
        } catch (e: IOException) {
            logger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e)
        } catch (e: RuntimeException) {
            logger.log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties")
        }
        return null
    }

    /**
     * Unlike j, returns the before-offset cursor as given, without a second check.
     */
    override fun o(offset: Int): Int {
        val paint: Paint = this.secondary as TextPaint
        val text = this.primary as CharSequence
        return paint.getTextRunCursor(text, 0, text.length, false, offset, 2)
    }

    /**
     * Runs whatever the task's outcome and does not inspect the task. With the swapping
     * constructor, the registry came in as the second argument and the completion source as the
     * first.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = this.primary as ba.d_2
        val completionSource = this.secondary as TaskCompletionSource<*>
        // Removal happens under the registry's lock so it does not race other users of that list.
        synchronized(registry.f) {
            registry.e.remove(completionSource)
        }
    }

    /**
     * Branches on kind. Only the else branch reads obj, so every other kind ignores the success
     * value.
     */
    override fun onSuccess(obj: Any?) {
        when (kind) {
            8 -> {
                val camera = this.secondary as K0.y_2
                // The session is only advanced when both checks hold; otherwise success is
                // ignored.
                if (camera.i0.b == 2 && camera.A0 == 9) {
                    (this.secondary as K0.y_2).E(10)
                }
                return
            }
            // Kind 9 releases both objects only here; its failure path in x throws instead.
            9 -> {
                (this.primary as Surface).release()
                (this.secondary as SurfaceTexture).release()
                return
            }
            // On success the consumer gets a result with code 0 for the surface, while the failure
            // path in x sends code 1 for the same surface.
            15 -> {
                val consumer = this.primary as w3.a_2
                val surface = this.secondary as Surface
                consumer.accept(R0.i_2(0, surface))
                return
            }
            // Both this branch and the kind 16 failure path in x end by calling s on session.b; x
            // calls it only for a request not yet marked done.
            16 -> {
                (this.secondary as S0.q_2).b.s()
                return
            }
            else -> {
                // Asserts the surface result is not code 3 before destroying the texture.
                P6.c.v("Unexpected result from SurfaceRequest. Surface was provided twice.", (obj as R0.i_2).a != 3)
                i9.f_2.y("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (this.primary as SurfaceTexture).release()
                val view = (this.secondary as k1.p_2).a
                if (view.j != null) {
                    view.j = null
                }
                return
            }
        }
    }

    override fun p(offset: Int): Int {
        val paint: Paint = this.secondary as TextPaint
        val text = this.primary as CharSequence
        return paint.getTextRunCursor(text, 0, text.length, false, offset, 0)
    }

    /**
     * Reads the event entry from primary; a holder made by withEventNode keeps its new entry
     * there.
     */
    fun completeEventNode(): Va.s_2? {
        val cacheNode = this.primary as P8.b_2
        // Returns the node only when the cache entry is marked fully initialized.
        if (cacheNode.a) {
            return (cacheNode.c as Va.m_2).a
        }
        return null
    }

    /**
     * Mirror of completeEventNode for the server entry in secondary, which withEventNode carries
     * over unchanged.
     */
    fun completeServerNode(): Va.s_2? {
        val cacheNode = this.secondary as P8.b_2
        if (cacheNode.a) {
            return (cacheNode.c as Va.m_2).a
        }
        return null
    }

    /**
     * The first call runs the lazy initializer set by the kind 0 constructor; later calls return
     * the same manager.
     */
    fun inputMethodManager(): InputMethodManager {
        return (this.secondary as Lazy<InputMethodManager>).value
    }

    /**
     * Each call builds a new task around this holder and passes it, with the INDEX_BACKFILL key
     * and the delay jb.c.f, to a on primary's queue.
     */
    override fun start() {
        val delay = jb.c.f
        val queue = this.primary as ob.d_2
        val task = io.sentry.cache.g_2(this, 4)
        queue.a(ob.c.INDEX_BACKFILL, delay, task)
    }

    /**
     * The handler runs with value on the executor in primary, not on the calling thread, and
     * nothing here waits for it.
     */
    fun dispatch(value: String) {
        val executor: Executor = this.primary as ScheduledExecutorService
        val handler = this.secondary as La.b_2
        executor.execute(Na.d_2(handler, value, 0))
    }

    /**
     * A null key makes Properties throw NullPointerException before save runs. Two calls such as
     * ("a", "1") then ("b", "2") write the file twice, and the second write holds both entries.
     */
    fun setProperty(key: String?, value: String) {
        (this.primary as Properties).setProperty(key, value)
        // Every property change rewrites the whole file at once.
        save()
    }

    /**
     * Opening the file truncates it, and a missing or unwritable directory makes the open throw
     * FileNotFoundException, which save passes on to its caller.
     */
    fun save() {
        // Overwrites the file; store writes no header comment because null is passed.
        FileOutputStream(this.secondary as File).use { stream ->
            (this.primary as Properties).store(stream, null)
        }
    }

    /**
     * Failure counterpart of onSuccess, using the same kinds; kind 9 and any unlisted kind throw
     * IllegalStateException carrying the cause.
     */
    override fun x(th: Throwable) {
        when (kind) {
            8 -> {
                // A closed surface is routed to the first session config that owns it, and only if
                // that config has an error listener.
                if (th is Q_2) {
                    var sessionConfig: D0_2? = null
                    val camera = this.secondary as K0.y_2
                    val surface: S_2 = th.a
                    for (config in camera.a.u() as Collection<D0_2>) {
                        if (config.b().contains(surface)) {
                            sessionConfig = config
                            break
                        }
                    }
                    if (sessionConfig != null) {
                        val cameraImpl = this.secondary as K0.y_2
                        val executor = g9.b_2.y()
                        val errorListener: B0_2? = sessionConfig.f
                        if (errorListener != null) {
                            cameraImpl.t("Posting surface closed", Throwable())
                            // The listener runs on the executor from g9.b_2.y(), not on this
                            // thread, and the method then returns without changing the camera's
                            // state.
                            executor.execute(Ea.c(13, errorListener, sessionConfig))
                            return
                        }
                    }
                    return
                }
                // A cancelled configure is only logged; the state change and teardown below apply
                // to every other failure.
                if (th is CancellationException) {
                    (this.secondary as K0.y_2).t("Unable to configure camera cancelled", null)
                } else {
                    // State 9 is moved to an error state before the failure is logged.
                    if ((this.secondary as K0.y_2).A0 == 9) {
                        (this.secondary as K0.y_2).F(9, R0.e_2(4, th), true)
                    }
                    i9.f_2.A("Camera2CameraImpl", "Unable to configure camera " + (this.secondary as K0.y_2), th)
                    val camera = this.secondary as K0.y_2
                    // Only the camera's current capture session is torn down, so a stale session
                    // failing does nothing.
                    if (camera.e0 === this.primary as h0_2) {
                        camera.D()
                    }
                }
                return
            }
            9 -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", th)
            15 -> {
                val cancelled = th is Z_2
                P6.c.v(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th,
                    cancelled
                )
                // The consumer receives code 1 for the surface here, where onSuccess gives code 0.
                val consumer = this.primary as w3.a_2
                val surface = this.secondary as Surface
                consumer.accept(R0.i_2(1, surface))
                return
            }
            16 -> {
                val session = this.secondary as S0.q_2
                val request = this.primary as io.sentry.internal.debugmeta.c
                // Errors are reported only once per request; a request already marked done is
                // skipped.
                if (!(request.b as S0.o_2).g) {
                    // Needs at least one entry in the request's list: the id comes from index 0.
                    val requestId = ((request.a_3 as ArrayList<*>)[0] as K_2).a()
                    // A failure already of type R0.C_2 is passed through, while any other cause is
                    // wrapped in one.
                    if (th is R0.C_2) {
                        val callback = session.c_2
                        val error = S0.e_2(requestId, th)
                        Y5.a_2.f()
                        (callback.f as S0.a_2).i.accept(error)
                    } else {
                        val callback = session.c_2
                        val exception = R0.C_2("Failed to submit capture request", th)
                        val error = S0.e_2(requestId, exception)
                        Y5.a_2.f()
                        (callback.f as S0.a_2).i.accept(error)
                    }
                    // Runs for both shapes of error, after the callback has received the error.
                    session.b.s()
                }
                return
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th)
        }
    }

    /**
     * Runs the same lookup that completeChild and childAfterWrites start with, here on primary's
     * path joined with childPath.
     */
    fun shadowingWrite(childPath: Na.h_2): Va.s_2? {
        val writeTree = this.secondary as M
        val fullPath = (this.primary as Na.h_2).b(childPath)
        return (writeTree.b as Na.b_2).g(fullPath)
    }

    /**
     * The result is always kind 17, whatever this holder's kind is.
     */
    fun withEventNode(node: Va.m_2, fullyInitialized: Boolean, filtered: Boolean): TaggedHolder {
        // Keeps the server cache entry and swaps in a new event entry, using the order-preserving
        // constructor.
        return TaggedHolder(17, P8.b_2(node, fullyInitialized, filtered), this.secondary as P8.b_2, false)
    }

    companion object {
        /** Reads an arch id byte followed by a count of length-prefixed UTF-8 strings. */
        @JvmStatic
        @Throws(IOException::class)
        fun readArchInfo(inputStream: InputStream): TaggedHolder {
            val dataInputStream = DataInputStream(inputStream)
            // readByte is signed, so the byte 0x81 reads as -127 and falls into the error case,
            // like any value outside 1 to 4.
            val readByte = dataInputStream.readByte()
            // Any id outside 1 to 4 aborts the whole read with a RuntimeException instead of
            // falling back to a default arch.
            val arch = when (readByte.toInt()) {
                1 -> "arm64-v8a"
                2 -> "armeabi-v7a"
                3 -> "x86_64"
                4 -> "x86"
                else -> throw RuntimeException("Unrecognized arch id: $readByte")
            }
            // The count is read as an unsigned 16-bit value, so 0xFFFF gives 65535 entries rather
            // than -1; masking keeps a large count from turning negative.
            val count = dataInputStream.readShort().toInt() and 0xffff
            val arrayList = ArrayList<String>()
            for (index in 0 until count) {
                // Each string carries its own unsigned 16-bit byte length, so a prefix of 0x8000
                // reads as 32768 bytes; readFully throws EOFException if the stream ends before
                // that many bytes arrive.
                val bytes = ByteArray(dataInputStream.readShort().toInt() and 0xffff)
                dataInputStream.readFully(bytes)
                // Decoding as UTF-8 replaces malformed byte sequences with replacement characters
                // rather than failing.
                arrayList.add(String(bytes, StandardCharsets.UTF_8))
            }
            // Uses the (String, ArrayList) constructor, which makes kind 22 with the arch name in
            // primary and an unmodifiable view of this list in secondary.
            return TaggedHolder(arch, arrayList)
        }
    }
}
