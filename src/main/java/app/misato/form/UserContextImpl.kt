/*
 * Holds one signed-in user's state for the rest of the app. That state is the auth user and the
 * session built from it, the client and pricing store derived from that session, lazily made
 * caches of captures, shared captures, scenes and albums, and the entitlements. The init block
 * wires these up once: it registers the device, mirrors session into activeSession, rebuilds the
 * session when authUser changes, and recomputes entitlements whenever the account or the store
 * purchases change. close() ends the component and then every cache that was ever created.
 */
package app.misato.form

import ai.misato.analytics.AnalyticsService
import ai.misato.schema.BusinessPricingTier
import ai.misato.schema.FreePricingTier
import ai.misato.storage.StorageContext
import ai.misato.library.CaptureEditor
import ai.misato.schema.Album
import ai.misato.schema.Capture
import ai.misato.schema.Scene
import ai.misato.user.ContentCache
import ai.misato.user.UserCollections
import ai.misato.user.UserContext
import app.album.AlbumViewModel
import app.firebase.FirebaseClient
import app.misato.files.ImageSpec
import app.scenes.SceneEditor
import app.schema.AccountSubscription
import client.FlowSink
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import billing.Billing
import billing.defaultEntitlements
import billing.pricingTier

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.statsig.androidsdk.StatsigUser

import component.Component

import device.DeviceInfo

import app.renrevel.StatsigUserManager

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import model.Entitlement
import model.EntitlementSource
import app.schema.UserAccount

import app.location.LocationFetcher

import session.Session

import app.misato.overlay.UserSettings

import app.misato.session.PolyUser
import app.paywall.PricingStore
import app.paywall.ReceiptLedger
import app.paywall.SubscriptionRepositoryImpl

class UserContextImpl(
    user: PolyUser,
    override val settings: UserSettings,
    val analytics: AnalyticsService,
    val storage: StorageContext,
    private val deviceInfo: DeviceInfo,
    private val locationTracker: LocationFetcher,
    private val statsigUserManager: StatsigUserManager,
    private val environment: Environment,
) : Component(), UserContext {
    /**
     * Each value set here replaces session with a new Session, through the collector in init.
     */
    override val authUser = MutableStateFlow(user)

    /**
     * Starts from the constructor's user, so registerSession and the location tracker have a
     * session before any collector runs.
     */
    override val session = MutableStateFlow(Session(user))

    /**
     * Stays null until the init collector copies session into it; after that it follows every
     * session value.
     */
    override val activeSession = MutableStateFlow<Session?>(null)

    val busy = MutableStateFlow(false)

    /**
     * Each of the five caches is made on first access, with this context's scope and storage and
     * its own Cache kind.
     */
    val imageCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.IMAGES, storage) }
    val videoCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.VIDEOS, storage) }
    val tileCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.TILES, storage) }
    val meshCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.MESHES, storage) }
    val textureCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.TEXTURES, storage) }

    override val entitlements = MutableStateFlow<List<Entitlement>>(emptyList())

    /**
     * Handed to the billing provider at construction, so both share this one flow.
     */
    val error = MutableStateFlow<String?>(null)

    /**
     * Starts with the current session's client and, being eager, follows every new session at
     * once, so a reader never waits for a first value.
     */
    override val firebaseClient: StateFlow<FlowSink?> =
        session.map { it.client }.stateIn(scope, SharingStarted.Eagerly, session.value.client)

    // The library's items, kept current from the client's documents: an item per document id,
    // updated in place when its document changes.
    private val caches = mutableListOf<ContentCache>()
    /**
     * Each capture document gets a CaptureEditor built with the image spec stored for its id, and
     * a later change goes to editor.update. Every cache adds itself to caches under that list's
     * lock, and only on first access, so close reaches just the caches that were made.
     */
    private val captureItems by lazy {
        ContentCache(firebaseClient, { client: FlowSink? -> (client as FirebaseClient).captureFlow }, { capture: Capture ->
            CaptureEditor(this, capture, storage.captureCache.getOrCreate(capture.id) as ImageSpec, analytics)
        }, { editor: CaptureEditor, capture: Capture -> editor.update(capture) }, "captures").also { synchronized(caches) { caches += it } }
    }
    /**
     * Same shape as captureItems, but over the shared captures flow, with editors kept apart from
     * the user's own captures.
     */
    private val sharedCaptureItems by lazy {
        ContentCache(firebaseClient, { client: FlowSink? -> (client as FirebaseClient).sharedCaptureFlow }, { capture: Capture ->
            CaptureEditor(this, capture, storage.captureCache.getOrCreate(capture.id) as ImageSpec, analytics)
        }, { editor: CaptureEditor, capture: Capture -> editor.update(capture) }, "sharedCaptures").also { synchronized(caches) { caches += it } }
    }
    /**
     * A scene's editor is built from the document alone, with no storage or analytics.
     */
    private val sceneItems by lazy {
        ContentCache(firebaseClient, { client: FlowSink? -> (client as FirebaseClient).sceneFlow }, { scene: Scene ->
            SceneEditor(scene)
        }, { editor: SceneEditor, scene: Scene -> editor.update(scene) }, "scenes").also { synchronized(caches) { caches += it } }
    }
    /**
     * A change to a loaded album reaches its existing view model through applyAlbum; no new view
     * model is made.
     */
    private val albumItems by lazy {
        ContentCache(firebaseClient, { client: FlowSink? -> (client as FirebaseClient).albumFlow }, { album: Album ->
            // An album whose view model is not loaded gets no item.
            AlbumViewModel(this, album).takeIf { it.isLoaded }
        }, { viewModel: AlbumViewModel, album: Album -> viewModel.applyAlbum(album) }, "albums").also { synchronized(caches) { caches += it } }
    }

    /**
     * contentCache and captureCache return the same instance as captures(), and sceneCache returns
     * the same instance as scenes().
     */
    override val contentCache: ContentCache get() = captureItems
    override fun captures(): ContentCache = captureItems
    override fun sharedCaptures(): ContentCache = sharedCaptureItems
    override fun scenes(): ContentCache = sceneItems
    override fun captureCache(): ContentCache = captureItems
    override fun sceneCache(): ContentCache = sceneItems
    override fun albumCache(): ContentCache = albumItems
    /**
     * A new UserCollections is made on every call over the album items, and the first call also
     * creates the album cache.
     */
    override fun collections(): UserCollections = UserCollections(albumItems.items)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun subscriptions(): Flow<List<AccountSubscription>> = accountFlow().map { account ->
        val now = System.currentTimeMillis().toDouble()
        // Expiry is checked only at the time of each account emission. A subscription that lapses
        // later stays listed until the account emits again. A null account or subscription map
        // gives an empty list.
        account?.subscriptions.orEmpty().filter { it.value.expiresAt > now }.map { (id, info) ->
            AccountSubscription(id, info.type, info.tier, info.createdAt, info.expiresAt, info.canceled, info.ownedSeats, info.discounted, info.trialing, info.teamId)
        }
    }

    /**
     * There is one repository per non-null client, keyed by that client's user id. The value is
     * null while there is no client, and a new repository replaces it whenever the session's
     * client changes.
     */
    override val subscriptionRepository: StateFlow<PricingStore?> =
        firebaseClient.map { client -> client?.let { SubscriptionRepositoryImpl(it, (it as FirebaseClient).user.id) } }
            .stateIn(scope, SharingStarted.Eagerly, null)

    override val receiptLedger: PricingStore by lazy { ReceiptLedger(locationTracker.context) }

    override fun close() {
        super.close()
        // super.close() runs first. Only caches already created are in the list, so closing never
        // builds the lazy ones.
        synchronized(caches) { caches.forEach { it.close() } }
    }

    /**
     * Made on first use, which is the entitlement collector in init. It receives the session flow
     * itself, not a snapshot of it.
     */
    override val billing: Billing by lazy { BillingProviderImpl(scope, session, settings, error, locationTracker.context) }

    /**
     * Runs after all the property initializers above.
     */
    init {
        // Works on the starting session, before any collector can replace it.
        registerSession()

        scope.launch {
            session.collectLatest { activeSession.value = it }
        }

        // Both flows must emit before the first recompute. The purchases are read again inside
        // updateEntitlements.
        scope.launch {
            // Claims come with the account, purchases from the store: either recomputes.
            combine(accountFlow(), billing.purchases) { account, _ -> account }
                .collect { account -> updateEntitlements(account) }
        }

        scope.launch {
            // A StateFlow hands its current value to a new collector, so this also runs once for
            // the starting user.
            authUser.collect { session.value = Session(it) }
        }

        scope.launch {
            // Runs in its own coroutine, so the constructor does not wait for it.
            settings.updateUser(this@UserContextImpl)
        }

        // The tracker is given only the starting session; later sessions are not passed on here.
        locationTracker.session = session.value
        // Runs in the tracker's own scope, not in this context's scope.
        locationTracker.scope.launch {
            locationTracker.requestCurrentLocation()
        }
    }

    /**
     * Switches to each new session's account flow and drops the previous one, so an earlier
     * session's account never reaches a collector.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun accountFlow(): Flow<UserAccount?> = session.flatMapLatest { it.account }

    override fun refresh() {
        scope.launch {
            // The token is fetched and its value is dropped.
            authUser.value.getIdToken()
        }
    }

    fun registerSession() {
        val current = session.value
        // Example: device id d1 gives the keys devices.d1.name, devices.d1.platform and
        // devices.d1.updatedAt under this account's document.
        val userBase = current.db.document("/account/" + current.user.id)

        userBase.update(
            mapOf(
                "devices.${deviceInfo.deviceId}.name" to deviceInfo.name,
                "devices.${deviceInfo.deviceId}.platform" to "android",
                "devices.${deviceInfo.deviceId}.updatedAt" to System.currentTimeMillis(),
            )
        )

        analytics.identify(
            current.user.id,
            mapOf(
                "employee" to current.user.employee,
                "is_anonymous" to authUser.value.isAnonymous,
            )
        )
        // The manager always builds contexts with Production, so this branch is taken for every
        // context it makes.
        if (environment == Environment.Production) {
            FirebaseCrashlytics.getInstance().setUserId(current.user.id)
        }

        statsigUserManager.update(
            scope,
            StatsigUser(current.user.id).apply { email = current.user.email },
        )
    }

    /**
     * Rebuilds the whole entitlement list from the account and the current store purchases;
     * earlier values are replaced, not merged.
     */
    fun updateEntitlements(account: UserAccount?) {
        val isOffline = locationTracker.isInUkraine
        val defaults = defaultEntitlements

        // With no account there are no subscription or promotion entries, but store purchases are
        // still added below.
        val toUpdate = if (account == null) {
            emptyList()
        } else {
            // now is in milliseconds, as a Double, to compare with expiresAt. A missing createdAt
            // falls back to now, and a null canceled counts the same as false. Entries sort oldest
            // first: createdAt values 300 and 100 come out as 100, then 300.
            val now = System.currentTimeMillis().toDouble()

            // claims with a non-default tier that expire after now, as entitlements
            val nondefaultEntitlements = account.subscriptions?.filter { claim ->
                claim.value.tier != FreePricingTier.instance && claim.value.expiresAt > now
            }?.map { claim ->
                Entitlement(
                    claim.key,
                    EntitlementSource.Subscription,
                    claim.value.tier,
                    null,
                    claim.value.createdAt ?: now,
                    claim.value.canceled != true,
                    claim.value.teamId,
                    claim.value.ownedSeats,
                    claim.value.canceled,
                    claim.value.expiresAt,
                )
            }?.sortedBy { it.createdAt } ?: emptyList()

            // When isOffline holds, a Business-tier promotion with id backup-ukraine, starting
            // now, is added after the subscriptions.
            if (isOffline) {
                nondefaultEntitlements + Entitlement(
                    "backup-ukraine",
                    EntitlementSource.Promotion,
                    BusinessPricingTier.instance,
                    null,
                    now,
                    false,
                    null,
                    null,
                    null,
                    null,
                )
            } else {
                nondefaultEntitlements
            }
        }

        // Subscriptions come first in createdAt order, then any promotion, then store purchases.
        entitlements.value = toUpdate + billing.purchases.value

        if (account != null) {
            // The tier is read from the list just stored, so purchases count toward it.
            val tier = entitlements.value.pricingTier
            analytics.identify(
                session.value.user.id,
                mapOf("pricingTier" to tier.rawValue)
            )
        }
    }
}
