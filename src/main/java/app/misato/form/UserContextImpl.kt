package app.misato.form

import ai.misato.analytics.AnalyticsService
import ai.misato.schema.PricingTier
import ai.misato.storage.StorageContext
import ai.misato.user.ContentCache
import ai.misato.user.UserContext

import billing.Billing
import billing.defaultEntitlements
import billing.pricingTier

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.statsig.androidsdk.StatsigUser

import component.Component

import device.DeviceInfo

import experiments.StatsigUserManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import model.Entitlement
import model.EntitlementSource
import app.schema.UserAccount

import platform.LocationTrackerImpl
import platform.currentTime

import session.Session

import settings.PolycamSettings

import users.User

class UserContextImpl(
    user: User,
    override val settings: PolycamSettings,
    private val analytics: AnalyticsService,
    private val storage: StorageContext,
    private val deviceInfo: DeviceInfo,
    private val locationTracker: LocationTrackerImpl,
    private val statsigUserManager: StatsigUserManager,
    private val environment: Environment,
) : Component(), UserContext {
    override val authUser = MutableStateFlow(user)

    override val session = MutableStateFlow(Session(user))

    override val activeSession = MutableStateFlow<Session?>(null)

    val busy = MutableStateFlow(false)

    override val imageCache: ContentCache by lazy { ContentCacheImpl(scope, Cache.IMAGES, storage) }
    override val videoCache: ContentCache by lazy { ContentCacheImpl(scope, Cache.VIDEOS, storage) }
    override val tileCache: ContentCache by lazy { ContentCacheImpl(scope, Cache.TILES, storage) }
    val meshCache: ContentCache by lazy { ContentCacheImpl(scope, Cache.MESHES, storage) }
    override val textureCache: ContentCache by lazy { ContentCacheImpl(scope, Cache.TEXTURES, storage) }

    override val entitlements = MutableStateFlow<List<Entitlement>>(emptyList())

    val error = MutableStateFlow<String?>(null)

    override val billing: Billing by lazy { BillingProviderImpl(scope, session, settings, error) }

    init {
        registerSession()

        scope.launch {
            session.collectLatest { activeSession.value = it }
        }

        scope.launch {
            session.value.account.collect { account -> updateEntitlements(account) }
        }

        scope.launch {
            authUser.collect { session.value = Session(it) }
        }

        scope.launch {
            settings.bind(this@UserContextImpl)
        }

        locationTracker.cache = this
        locationTracker.scope.launch {
            locationTracker.refresh()
        }
    }

    override fun refresh() {
        scope.launch {
            authUser.value.refresh()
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
        val isOffline = locationTracker.isOffline()
        val defaults = defaultEntitlements

        val toUpdate = if (account == null) {
            emptyList()
        } else {
            val now = currentTime()

            // claims with a non-default tier and createdAt after now, as entitlements
            val nondefaultEntitlements = account.claims?.filter { claim ->
                claim.value.tier != PricingTier.Default && claim.value.createdAt > now
            }?.map { claim ->
                Entitlement(
                    claim.key,
                    claim.value.claimId,
                    claim.value.tier,
                    null,
                    claim.value.createdAt,
                    claim.value.active,
                    null,
                    null,
                    null,
                    claim.value.expiresAt,
                )
            }?.sortedBy { it.createdAt } ?: emptyList()

            if (isOffline) {
                nondefaultEntitlements + Entitlement(
                    "backup-ukraine",
                    EntitlementSource.Promotion,
                    PricingTier.BUSINESS,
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

        entitlements.value = toUpdate

        if (account != null) {
            val tier = entitlements.value.pricingTier
            analytics.identify(
                session.value.user.id,
                mapOf("pricingTier" to tier.name)
            )
        }
    }
}
