// Out of the build: the library roles that R8 merged into MultiRoleDelegate (moved here from
// MultiRoleDelegate.kt; the served libraries do their work and nothing in the build calls them):
// Material's swipe-dismiss behaviour, React Native's bundle loader and instance callbacks, Play
// Billing's and Firebase Auth's listeners, Fresco's counting cache and image requests, CameraX's
// dynamic ranges, quirks and capture session, emoji text watchers, the credential provider lookup
// and parcel writers; and uniqueFolderName (a folder name that no sibling has), which nothing calls.
// The app's own role (kind 6, the folder repository of the folder details) is in MultiRoleDelegate.kt.
package app.react.bridge

import actions.Action
import actions.ActionMessage
import ai.misato.schema.Folder
import ai.misato.user.UserContextManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.credentials.CredentialProvider
import auth.AuthListener
import auth.AuthSession
import app.core.TaggedWrapper
import buffers.PooledRef
import cachekeys.EntryKey
import cachekeys.NamedEntryKey
import camera.CharacteristicsSource
import app.bridge2.CameraCaptureSession2
import capture.CaptureSessionController
import capture.CaptureSessionState
import checks.Checks
import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.facebook.react.runtime.ReactInstance
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.material.behavior.SwipeDismissBehavior
import commands.ViewCommand
import consumers.ValueConsumer
import diagnostics.Logger
import dispatch.JobHandle
import app.background.tasks.MessageEmitter
import drawer.PanelLayout
import emoji.ChangeWatcherEditableFactory
import emoji.InputTextWatcher
import flows.FlowBuilders
import folders.FolderItem
import futures.ResultCallback
import images.DecodeOptions
import images.FailureResult
import images.LoadRequest
import imageutil.BitmapConfigs
import imageutil.LoaderSettings
import imageutil.RequestUtils
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import layout.Rotation
import listeners.ErrorListener
import loader.LoaderHost
import logging.DebugLog
import mapping.AccountFoldersMapper
import naming.NumberedName
import naming.UniqueNames
import observers.DataObserver
import quirks.QuirkRegistry
import ranges.ApiDynamicRanges
import ranges.DynamicRangeDefaults
import references.RefHandle
import repository.FolderRepository
import sequence.SequenceSource
import sizing.Dimension
import sizing.TargetSize
import state.PendingState
import units.BitFlags
import units.TextUnits
import validation.Require

/**
 * Shared implementation whose behaviour is selected by [kind]; [target] holds the object
 * that the selected role works on.
 */
class MultiRoleDelegate(@JvmField var target: Any?, @JvmField val kind: Int) :
    ViewCommand,
    DataObserver,
    JSBundleLoaderDelegate,
    ResultCallback,
    AuthListener,
    ErrorListener {

    constructor(kind: Int, flag: Boolean) : this(null, kind)
    constructor(src: TaggedWrapper) : this(src.payload as zzco, 4)
    constructor(host: LoaderHost, settings: LoaderSettings) : this(settings, 16)
    constructor(repository: FolderRepository) : this(repository, 6)
    constructor(source: SequenceSource) : this(AtomicInteger(0), 14)
    constructor(context: Context) : this(context, 5)
    constructor(target: EditText) : this(
        // Helper that keeps the text watcher installed on the field
        io.sentry.internal.debugmeta.c().apply {
            a_3 = target
            val watcher = InputTextWatcher(target)
            b = watcher
            target.addTextChangedListener(watcher)
            // Double-checked locking: the factory is built at most once, and the watcher class
            // lookup is attempted during that build. A lookup failure is ignored, and the factory
            // is still installed.
            if (ChangeWatcherEditableFactory.instance == null) {
                synchronized(ChangeWatcherEditableFactory.lock) {
                    if (ChangeWatcherEditableFactory.instance == null) {
                        val factory = ChangeWatcherEditableFactory()
                        try {
                            ChangeWatcherEditableFactory.watcherClass = Class.forName(
                                "android.text.DynamicLayout\$ChangeWatcher",
                                false,
                                ChangeWatcherEditableFactory::class.java.classLoader
                            )
                        } catch (e: Throwable) {
                        }
                        ChangeWatcherEditableFactory.instance = factory
                    }
                }
            }
            target.setEditableFactory(ChangeWatcherEditableFactory.instance)
        },
        29
    )
    /**
     * Kinds 18, 21 and 23 get their own target; every other kind gets an empty AtomicReference.
     */
    constructor(kind: Int) : this(
        when (kind) {
            18 -> SparseIntArray()
            21 -> QuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            23 -> arrayOfNulls<Float>(Rotation.values().size)
            else -> AtomicReference<Any?>(null)
        },
        kind
    )

    /**
     * Returns false and leaves the view alone when the view cannot be dismissed or closed.
     */
    override fun canApplyBehavior(view: View): Boolean {
        return when (kind) {
            9 -> {
                val behavior = target as SwipeDismissBehavior<*>
                if (!behavior.canSwipeDismissView(view)) {
                    false
                } else {
                    val isRTL = view.layoutDirection == android.util.LayoutDirection.RTL
                    val direction = behavior.swipeDirection
                    // Direction 0 under RTL and direction 1 under LTR move the view left by its
                    // width; every other case moves it right. Alpha is then set to 0.
                    val translation = if ((direction == 0 && isRTL) || (direction == 1 && !isRTL)) {
                        -view.width
                    } else {
                        view.width
                    }
                    view.offsetLeftAndRight(translation)
                    view.alpha = 0.0f
                    true
                }
            }
            else -> {
                val layout = target as PanelLayout
                // A view that is not a panel, or whose lock mode is 2, is left open.
                if (!PanelLayout.isPanelView(view) || layout.lockMode(view) == 2) {
                    false
                } else {
                    layout.closePanel(view)
                    true
                }
            }
        }
    }

    override fun apply(arg: Any?) {
        (target as ValueConsumer).accept(arg)
    }

    fun cleanup() {
        // The values are copied and the map is cleared under the lock, but closed outside it, so
        // close() never runs while the lock is held. A null value is skipped.
        val snapshot = synchronized(this) {
            val map = target as HashMap<Any?, RefHandle?>
            val values = ArrayList<RefHandle?>(map.values)
            map.clear()
            values
        }
        for (i in snapshot.indices) {
            snapshot[i]?.close()
        }
    }

    fun writeByte(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    fun writeFloat(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    override fun onAuthToken(token: String?) {
        val auth = target as AuthSession
        auth.logger.debug("Auth token changed, triggering auth token refresh", null)
        val conn = auth.connection
        conn.logger.debug("Auth token refreshed.", null)
        conn.authToken = token

        // Nothing is sent while disconnected. The stored token is still updated, so it is
        // available for later use.
        if (conn.isConnected()) {
            if (token != null) {
                conn.sendAuth(false)
            } else {
                Checks.check(conn.isConnected(), "Must be connected to send unauth.")
                Checks.check(conn.authToken == null, "Auth token must not be set.")
                // A null token sends "unauth" with an empty map; a non-null token re-sends auth.
                conn.sendRequest("unauth", false, Collections.EMPTY_MAP, null)
            }
        }
    }

    /**
     * Writes one byte: 0 when the type is 0, 1 or 2 for the two matched types. The float magnitude
     * follows only when the type is not 0.
     */
    fun writeFlags(flags: Long) {
        val type = TextUnits.typeOf(flags)
        var flagCode = 0
        if (!BitFlags.same(type, 0L)) {
            if (BitFlags.same(type, 4294967296L)) {
                flagCode = 1
            } else if (BitFlags.same(type, 8589934592L)) {
                flagCode = 2
            }
        }
        writeByte(flagCode.toByte())
        if (!BitFlags.same(TextUnits.typeOf(flags), 0L)) {
            writeFloat(TextUnits.magnitudeOf(flags))
        }
    }

    @Synchronized
    fun getCached(key: NamedEntryKey): RefHandle? {
        val map = target as HashMap<Any?, RefHandle?>
        // A missing key and a handle that is no longer valid both return null. An invalid handle
        // is also evicted and logged.
        val cached = map[key] ?: return null
        // The handle is locked while it is checked and cloned, so it cannot change state between
        // those two steps.
        synchronized(cached) {
            if (RefHandle.isValid(cached)) {
                return RefHandle.cloneOrNull(cached)
            }
            map.remove(key)
            val msg = arrayOf<Any?>(System.identityHashCode(cached), key.name, System.identityHashCode(key))
            DebugLog.warn(MultiRoleDelegate::class.java, "Found closed reference %d for key %s (%d)", msg)
        }
        return null
    }

    @Synchronized
    fun logStateCount() {
        DebugLog.verbose("Count = %d", (target as HashMap<*, *>).size, MultiRoleDelegate::class.java)
    }

    override fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean) {
        val instance = target as ReactInstance
        instance.a.b.set(assetURL)
        ReactInstance.a(instance, assetManager, assetURL)
    }

    override fun loadScriptFromFile(fileName: String, sourceURL: String, loadSynchronously: Boolean) {
        val instance = target as ReactInstance
        instance.a.b.set(sourceURL)
        ReactInstance.b(instance, fileName, sourceURL)
    }

    override fun loadSplitBundleFromFile(fileName: String, sourceURL: String) {
        ReactInstance.b(target as ReactInstance, fileName, sourceURL)
    }

    fun sendAction(action: Action, items: ArrayList<*>?) {
        val emitter: JobHandle = target as MessageEmitter
        emitter.post(ActionMessage(action, items))
    }

    fun buildImageRequest(
        config: LoadRequest,
        variant: TargetSize,
    ): DecodeOptions {
        // Transformations need a config in the transformable set, so any other config becomes
        // ARGB_8888. HARDWARE also becomes ARGB_8888 when hardware is not allowed.
        val targetConfig = if (config.transformations.isNotEmpty() && !BitmapConfigs.transformable.contains(config.bitmapConfig)) {
            Bitmap.Config.ARGB_8888
        } else {
            val requested = config.bitmapConfig
            if (requested == Bitmap.Config.HARDWARE && !config.allowHardware) Bitmap.Config.ARGB_8888 else requested
        }

        // When the network policy is disabled in the settings, 4 is used in place of the request's
        // policy.
        val networkPolicy = if ((target as LoaderSettings).networkPolicyEnabled) config.networkPolicy else 4
        // RGB_565 is only allowed when there are no transformations and the target config is not
        // ALPHA_8.
        val allowRgb565 = config.allowRgb565 && config.transformations.isEmpty() && targetConfig != Bitmap.Config.ALPHA_8
        // The request's scale is used only when both dimensions are defined; otherwise 2 is used.
        val scalePercent = if (variant.width != Dimension.UNDEFINED && variant.height != Dimension.UNDEFINED) config.scale else 2

        return DecodeOptions(
            config.context,
            targetConfig,
            null,
            variant,
            scalePercent,
            RequestUtils.inexactSizeAllowed(config),
            allowRgb565,
            config.premultipliedAlpha,
            null,
            config.headers,
            config.tags,
            config.parameters,
            config.memoryPolicy,
            config.diskPolicy,
            networkPolicy
        )
    }

    fun closeAndRemoveStaleEntry(key: EntryKey) {
        // The entry is taken out under this object's lock, and then invalidated and closed outside
        // it. The finally block makes sure close still runs if invalidate throws.
        val toClose = synchronized(this) {
            (target as HashMap<Any?, RefHandle?>).remove(key)
        } ?: return
        try {
            toClose.invalidate()
        } finally {
            toClose.close()
        }
    }

    override fun onError(e: Throwable) {
        Logger.error("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }

    fun onSuccess(result: Any?) {
    }

    /**
     * The whole method holds this object's lock, so the lookup, the address check and the removal
     * cannot interleave with getCached or cleanup.
     */
    @Synchronized
    fun remove(key: EntryKey, value: RefHandle) {
        // A handle that is no longer valid is rejected before the map is touched.
        if (!RefHandle.isValid(value)) {
            throw IllegalArgumentException()
        }

        val map = target as HashMap<Any?, RefHandle?>
        val existing = map[key] ?: return

        val oldRef = PooledRef.of(existing.value)
        val newRef = PooledRef.of(value.value)

        // The entry is dropped only when both handles resolve to pooled refs with the same
        // address. If either is null or the addresses differ, the entry stays and only the
        // temporary refs and the looked-up handle are closed.
        if (oldRef != null && newRef != null) {
            val removed = try {
                val same = oldRef.address() == newRef.address()
                if (same) {
                    map.remove(key)
                }
                same
            } catch (e: Throwable) {
                newRef.close()
                oldRef.close()
                existing.close()
                throw e
            }
            if (removed) {
                newRef.close()
                oldRef.close()
                existing.close()
                logStateCount()
                return
            }
        }

        PooledRef.closeSafely(newRef)
        PooledRef.closeSafely(oldRef)
        existing.close()
    }

    fun resolveEdges(context: Context, layoutDirection: Int): RectF {
        // Indices follow the declaration order of Rotation.
        val values = target as Array<Float?>
        // Only 0 and 1 are accepted; any other direction throws instead of falling back to one
        // side.
        if (layoutDirection != 0) {
            if (layoutDirection != 1) {
                throw IllegalArgumentException("Expected resolved layout direction")
            }
            // The preference defaults to true, so a missing entry takes the flipped branch.
            if (context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0)
                    .getBoolean("RCTI18nUtil_makeRTLFlipLeftAndRightStyles", true)
            ) {
                // With flipping on, the left edge reads slots 6 and 2 and the right reads 5 and 1,
                // a full mirror of the direction-0 case.
                return RectF(
                    values[6] ?: values[2] ?: values[7] ?: values[0] ?: 0.0f,
                    values[9] ?: values[3] ?: values[11] ?: values[8] ?: values[0] ?: 0.0f,
                    values[5] ?: values[1] ?: values[7] ?: values[0] ?: 0.0f,
                    values[10] ?: values[4] ?: values[11] ?: values[8] ?: values[0] ?: 0.0f
                )
            }
            // With flipping off, slots 6 and 5 still swap sides, but slots 1 and 2 keep their
            // direction-0 sides.
            return RectF(
                values[6] ?: values[1] ?: values[7] ?: values[0] ?: 0.0f,
                values[9] ?: values[3] ?: values[11] ?: values[8] ?: values[0] ?: 0.0f,
                values[5] ?: values[2] ?: values[7] ?: values[0] ?: 0.0f,
                values[10] ?: values[4] ?: values[11] ?: values[8] ?: values[0] ?: 0.0f
            )
        }
        // Here left takes slot 5, then 1, 7, 0; right takes 6, then 2, 7, 0. Top and bottom chains
        // are the same in all three branches.
        return RectF(
            values[5] ?: values[1] ?: values[7] ?: values[0] ?: 0.0f,
            values[9] ?: values[3] ?: values[11] ?: values[8] ?: values[0] ?: 0.0f,
            values[6] ?: values[2] ?: values[7] ?: values[0] ?: 0.0f,
            values[10] ?: values[4] ?: values[11] ?: values[8] ?: values[0] ?: 0.0f
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun findCredentialProvider(): CredentialProvider? {
        val context = target as Context
        val flags = PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
        val pkg = context.packageManager.getPackageInfo(context.packageName, flags)
        val tempList = ArrayList<String>()

        val services = pkg.services
        if (services != null) {
            for (info in services) {
                val metaData = info.metaData
                if (metaData != null) {
                    val className = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    if (className != null) {
                        tempList.add(className)
                    }
                }
            }
        }

        val allowedProviders = tempList.toList()
        // When no service declares the metadata key, the result is null and no class is loaded.
        if (allowedProviders.isEmpty()) {
            return null
        }

        var actualProvider: CredentialProvider? = null

        // Each declared class must have a public constructor taking a Context. A class that fails
        // to load or build is skipped.
        for (provider in allowedProviders) {
            try {
                val providerInstance = Class.forName(provider).getConstructor(Context::class.java).newInstance(context)
                val newProvider = providerInstance as CredentialProvider

                if (!newProvider.isAvailableOnDevice()) {
                    continue
                }

                // The first provider that is available on the device is kept. Finding a second
                // available one logs a message and falls through to return null, so two active
                // providers give no result.
                if (actualProvider == null) {
                    actualProvider = newProvider
                    continue
                }
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
            } catch (e: Throwable) {
                continue
            }
            return null
        }
        return actualProvider
    }

    fun applyPendingUpdate() {
        val state = target as PendingState
        synchronized(state.pending) {
            // getAndSet clears the pending value, so each update is applied at most once. The
            // refresh runs only when the pending value differs from the current one.
            val pending = state.pending.getAndSet(null) as Int?
            if (pending != null) {
                if (pending != state.current()) {
                    state.refresh()
                }
                return
            }
        }
    }

    override fun setSourceURLs(deviceURL: String, remoteURL: String) {
        (target as ReactInstance).a.b.set(deviceURL)
    }

    override fun invokeFailureCallbacks(error: Throwable) {
        val session = target as CaptureSessionController
        synchronized(session.lock) {
            (session.opener as CameraCaptureSession2).reset()
            val stateOrdinal = CaptureSessionState.ordinalOf(session.state)
            // The session is closed only in states 3, 5 and 6. A CancellationException never
            // closes it, although reset() runs in every case.
            if ((stateOrdinal == 3 || stateOrdinal == 5 || stateOrdinal == 6) && error !is CancellationException) {
                Logger.warn(
                    "CaptureSession",
                    "Opening session with fail " + CaptureSessionState.nameOf(session.state),
                    error
                )
                session.finishClose()
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun uniqueFolderName(owner: MultiRoleDelegate, desired: String, item: FolderItem): String {
            val repository = owner.target as FolderRepository
            val accountId = item.folder.owner.accountId
            val folderFlow = FlowBuilders.deduplicate(
                FlowBuilders.mapState(
                    (repository.userContextManager as UserContextManager).state,
                    AccountFoldersMapper(null, repository, accountId, 0)
                )
            )
            val entries = FlowBuilders.awaitFirst(folderFlow) as Iterable<*>

            // Only sibling subfolders count, meaning entries with the same parent, and the folder
            // being renamed is excluded so it does not clash with itself.
            val existingNames = entries
                .filterIsInstance<Folder.Sub>()
                .map { it.folder }
                .filter { it.id != item.id && it.parentId == item.folder.parentId }
                .map { it.name }
                .toSet()

            // An unused name is returned unchanged, with no number appended.
            if (!existingNames.contains(desired)) {
                return desired
            }

            // Split a trailing number off the name so numbering continues after it
            val match = UniqueNames.pattern.matchEntire(desired)
            // When the pattern does not match, numbering starts at 1. For example, if "Scan" is
            // taken, candidates are tried from 1 upward.
            val (base, number) = if (match == null) {
                Pair(desired, 0)
            } else {
                Pair(match.groupValues[1], match.groupValues[2].toIntOrNull() ?: 0)
            }
            val next = number + 1

            // If the pattern splits off base "Scan" and number 3, candidates start at 4 and count
            // up until one is not taken.
            return generateSequence(next.coerceAtLeast(1)) { it + 1 }
                .map(NumberedName(base, 0))
                .first { !existingNames.contains(it) }
        }

        @JvmStatic
        fun wrapError(
            errorInfo: LoadRequest,
            error: Throwable,
        ): FailureResult {
            return FailureResult(null, errorInfo, error)
        }

        @JvmStatic
        fun fromCameraCharacteristics(params: CharacteristicsSource): MultiRoleDelegate {
            var result: MultiRoleDelegate? = null

            val sdk = Build.VERSION.SDK_INT

            // Dynamic range profiles are read only on API 33 or higher. Older devices, or a null
            // profile set, get the shared fallback.
            if (sdk >= 33) {
                val profiles = params.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?

                if (profiles != null) {
                    Require.isTrue(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    result = MultiRoleDelegate(ApiDynamicRanges(profiles), 17)
                }
            }

            return result ?: DynamicRangeDefaults.fallback
        }
    }
}
