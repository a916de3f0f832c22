/*
 * Serves as the application-wide container. Each field is a Dagger DoubleCheck provider that runs
 * a group-0 ComponentFactory2 on the first get() and returns that same instance afterwards. The
 * factory gets this component and resolves its own dependencies by calling get() on sibling
 * fields, so the shared graph is built lazily, in whatever order callers first touch it. The
 * create methods instead build fresh objects on every call, mostly around the cached
 * UserContextManager.
 */
package app.download2

import ai.misato.user.UserContextManager
import app.bridge3.WrappedAdapter
import app.concurrency.AppDispatchers
import app.experiments.FeatureFlagObserver
import app.renrevel.RenreVelComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import app.renrevel.StatsigComponent
import app.paywall.PaywallComponent
import app.resources.StringResolver
import app.jobs.LibraryRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

class AppComponent(val module: ApplicationContextModule) :
    AppComponentBase,
    PaywallComponent,
    RenreVelComponent,
    StatsigComponent,
    GeneratedComponent,
    SingletonComponent {

    val self: AppComponent = this
    /**
     * Passing this works only because DoubleCheck defers the factory until the first get(). A
     * get() made during field initialization could reach a field that is still null. The index,
     * not the field name, picks what is built; for example, index 1 yields the context's
     * dataStore.
     */
    val dataStore: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 1, 0))
    val initializationMonitor: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 2, 0))
    val updatesMonitor: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 3, 0))
    /**
     * Index 0 builds a StatsigUserManager, which first pulls dataStore, initializationMonitor and
     * updatesMonitor through their own providers.
     */
    val appService: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 0, 0))
    val updatesObserver: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 4, 0))
    val dataSource: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 9, 0))
    val dataMonitor: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 10, 0))
    val syncManager: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 8, 0))
    val cacheManager: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 7, 0))
    val storage: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 6, 0))
    val analyticsTracker: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 11, 0))
    val analyticsRepository: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 5, 0))
    /**
     * Overrides a property of an implemented interface, so callers through that interface get the
     * one cached StatsigDependencies from index 12.
     */
    override val updateScheduler: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 12, 0))
    val userContextManager: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 13, 0))
    /**
     * Index 14 builds a FolderFlowCache over the cached UserContextManager.
     */
    val authManager: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 14, 0))
    val settingsStore: Provider<Any> = DoubleCheck.provider<Any>(ComponentFactory2(this, 15, 0))

    /**
     * Each call returns a new WrappedAdapter, but every adapter targets the same cached
     * UserContextManager.
     */
    fun createUserContext(): WrappedAdapter {
        val manager = userContextManager.get() as UserContextManager
        val adapter = WrappedAdapter()
        adapter.target = manager
        return adapter
    }

    /**
     * Builds a new LibraryRepository per call over the shared user context manager.
     */
    fun createSyncContext(): LibraryRepository {
        return LibraryRepository(
            AppDispatchers.dispatchers(),
            userContextManager.get() as UserContextManager,
            settingsStore.get() as FeatureFlagObserver,
        )
    }

    /**
     * Returns a new StringResolver over the module's context on every call, with the byte argument fixed at 0.
     */
    fun createContextFactory(): StringResolver {
        return StringResolver(ApplicationContextModule_ProvideContextFactory.provideContext(module), 0.toByte())
    }
}
