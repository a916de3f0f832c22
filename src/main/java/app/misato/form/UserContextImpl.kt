package app.misato.form

import ai.misato.analytics.AnalyticsService
import ai.misato.schema.BusinessPricingTier
import ai.misato.schema.FreePricingTier
import ai.misato.storage.StorageContext
import ai.misato.user.UserContext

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

class UserContextImpl(
    user: PolyUser,
    override val settings: UserSettings,
    private val analytics: AnalyticsService,
    private val storage: StorageContext,
    private val deviceInfo: DeviceInfo,
    private val locationTracker: LocationFetcher,
    private val statsigUserManager: StatsigUserManager,
    private val environment: Environment,
) : Component(), UserContext {
    override val authUser = MutableStateFlow(user)

    override val session = MutableStateFlow(Session(user))

    override val activeSession = MutableStateFlow<Session?>(null)

    val busy = MutableStateFlow(false)

    val imageCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.IMAGES, storage) }
    val videoCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.VIDEOS, storage) }
    val tileCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.TILES, storage) }
    val meshCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.MESHES, storage) }
    val textureCache: ContentCacheImpl by lazy { ContentCacheImpl(scope, Cache.TEXTURES, storage) }

    override val entitlements = MutableStateFlow<List<Entitlement>>(emptyList())

    val error = MutableStateFlow<String?>(null)

    override val billing: Billing by lazy { BillingProviderImpl(scope, session, settings, error, locationTracker.context) }

    init {
        registerSession()

        scope.launch {
            session.collectLatest { activeSession.value = it }
        }

        scope.launch {
            // Claims come with the account, purchases from the store: either recomputes.
            combine(accountFlow(), billing.purchases) { account, _ -> account }
                .collect { account -> updateEntitlements(account) }
        }

        scope.launch {
            authUser.collect { session.value = Session(it) }
        }

        scope.launch {
            settings.updateUser(this@UserContextImpl)
        }

        locationTracker.session = session.value
        locationTracker.scope.launch {
            locationTracker.requestCurrentLocation()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun accountFlow(): Flow<UserAccount?> = session.flatMapLatest { it.account }

    override fun refresh() {
        scope.launch {
            authUser.value.getIdToken()
        }
    }

    fun registerSession() {
        val current = session.value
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
        if (environment == Environment.Production) {
            FirebaseCrashlytics.getInstance().setUserId(current.user.id)
        }

        statsigUserManager.update(
            scope,
            StatsigUser(current.user.id).apply { email = current.user.email },
        )
    }

    fun updateEntitlements(account: UserAccount?) {
        val isOffline = locationTracker.isInUkraine
        val defaults = defaultEntitlements

        val toUpdate = if (account == null) {
            emptyList()
        } else {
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

        entitlements.value = toUpdate + billing.purchases.value

        if (account != null) {
            val tier = entitlements.value.pricingTier
            analytics.identify(
                session.value.user.id,
                mapOf("pricingTier" to tier.rawValue)
            )
        }
    }
}
