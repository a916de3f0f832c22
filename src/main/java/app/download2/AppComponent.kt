package app.download2

import ai.misato.user.UserContextManager
import app.bridge3.WrappedAdapter
import app.concurrency.AppDispatchers
import app.experiments.FeatureFlagObserver
import app.renrevel.RenreVelComponent
import app.renrevel.StatsigComponent
import app.paywall.PaywallComponent
import app.resources.StringResolver
import app.sync.SyncContext
import app.usercontext.UserContextWrapper

/**
 * Every binding is a provider over ComponentFactory2 with group 0; the index passed selects the
 * branch that builds it.
 */
class AppComponent(val module: fc.a_2) :
    AppComponentBase,
    PaywallComponent,
    RenreVelComponent,
    StatsigComponent,
    ec.c,
    gc.a_2 {

    val self: AppComponent = this
    /**
     * Declaration order matters: property initializers run top to bottom, and appService (index 0)
     * reads dataStore, initializationMonitor and updatesMonitor, so those three are assigned
     * first.
     */
    val dataStore: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 1, 0))
    val initializationMonitor: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 2, 0))
    val updatesMonitor: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 3, 0))
    val appService: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 0, 0))
    val updatesObserver: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 4, 0))
    val dataSource: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 9, 0))
    val dataMonitor: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 10, 0))
    val syncManager: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 8, 0))
    val cacheManager: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 7, 0))
    val storage: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 6, 0))
    val analyticsTracker: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 11, 0))
    val analyticsRepository: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 5, 0))
    val updateScheduler: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 12, 0))
    val userContextManager: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 13, 0))
    val authManager: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 14, 0))
    val settingsStore: hc.c<Any> = hc.a_2.a(ComponentFactory2(this, 15, 0))

    /**
     * Returns a new adapter on every call; only the UserContextManager behind it is shared.
     */
    fun createUserContext(): WrappedAdapter {
        val manager = userContextManager.get() as UserContextManager
        val adapter = WrappedAdapter()
        adapter.target = manager
        return adapter
    }

    /**
     * Builds a new SyncContext per call, reading userContextManager twice so the wrapper and the
     * direct argument hold the same provider result.
     */
    fun createSyncContext(): SyncContext {
        return SyncContext(
            UserContextWrapper(userContextManager.get() as UserContextManager),
            AppDispatchers.dispatchers(),
            userContextManager.get() as UserContextManager,
            settingsStore.get() as FeatureFlagObserver,
        )
    }

    /**
     * Returns a new StringResolver over module.a on every call, with the byte argument fixed at 0.
     */
    fun createContextFactory(): StringResolver {
        return StringResolver(module.a, 0.toByte())
    }
}
