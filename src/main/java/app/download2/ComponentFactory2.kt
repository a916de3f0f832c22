/*
 * Builds one object per group and index on each get(), resolving dependencies through the owning
 * AppComponent. In group 0 the component wraps every factory in DoubleCheck, so container fields
 * fetched here resolve to cached instances, and a first request walks its dependencies
 * recursively. The view-model group mixes those cached instances with fresh adapters, resolvers
 * and repositories from the container's create methods, so each view model owns its own copies. An
 * index with no branch throws AssertionError carrying that index.
 */
package app.download2

import ai.misato.analytics.AnalyticsService
import app.bridge3.WrappedAdapter
import app.analytics.AnalyticsInstances
import app.analytics.CompositeAnalytics
import app.folder.FolderFlowCache
import config.ClientConfig
import app.concurrency.AppDispatchers
import app.datastore.dataStore
import app.react.bridge.MultiRoleDelegate
import app.editor.CaptureEditorDeps
import app.experiments.FeatureFlagObserver
import app.renrevel.RenreVel
import app.renrevel.StatsigUserManager
import folder.details.CreateFolderViewModel
import folder.details.FolderDetailsViewModel
import folder.details.FolderDetailsViewModel2
import app.misato.form.userContextManager
import app.holder2.PathFormatter
import app.support.misc.TaggedHolder
import library.CaptureEditorViewModel
import library.EmptyLibraryViewModel
import library.LibraryViewModel
import app.paywall.FeatureGateViewModel
import app.paywall.PaywallRouter
import app.paywall.UpgradeViewModel
import app.misato.folders.FolderRepository
import app.upload.folder.UploadFolderSelectorViewModel
import upload.UploadUseCase
import app.core.TaggedWrapper
import com.facebook.react.devsupport.G_2
import app.user.UserContext
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider

// Group 0 creates the component's shared bindings, any other group creates view models;
// index selects the binding within the group.
class ComponentFactory2(private val container: AppComponent, private val index: Int, private val group: Int) : Provider<Any> {
    /**
     * Every group other than 0 falls to the view-model branch, so group 1 and group 7 behave
     * alike.
     */
    override fun get(): Any = when (group) {
        0 -> when (index) {
            // Branches call other providers' get(), so the graph of indices must stay acyclic.
            // Here index 0 needs 1, 2 and 3, and none of those needs anything from the container.
            0 -> StatsigUserManager(
                container.dataStore.get() as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
                ApplicationContextModule_ProvideContextFactory.provideContext(container.module),
                container.initializationMonitor.get() as app.renrevel.InitializationMonitor,
                container.updatesMonitor.get() as app.renrevel.UpdatesMonitor,
            )
            1 -> ApplicationContextModule_ProvideContextFactory.provideContext(container.module).dataStore
            // The two argument-free monitors are the hubs of the graph: between them they feed
            // indices 0, 4, 7, 8, 10, 12 and 15.
            2 -> app.renrevel.InitializationMonitor()
            3 -> app.renrevel.UpdatesMonitor()
            4 -> app.renrevel.UpdatesObserver(container.updatesMonitor.get() as app.renrevel.UpdatesMonitor)
            // Arguments are evaluated left to right. A first request for index 5 builds storage
            // (6), which needs cacheManager (7), which needs 2 and syncManager (8), which in turn
            // needs 9, 10, 3 and 2. Only after that is analyticsTracker (11) built.
            5 -> PaywallRouter(
                container.storage.get() as app.experiments.ExperimentUseCaseHolder,
                container.analyticsTracker.get() as AnalyticsService,
            )
            6 -> app.experiments.ExperimentUseCaseHolder(
                container.cacheManager.get() as app.experiments.ExperimentDependencies,
            )
            7 -> app.experiments.ExperimentDependencies(
                container.initializationMonitor.get() as app.renrevel.InitializationMonitor,
                container.syncManager.get() as app.renrevel.PaywallRepository,
            )
            // The monitors and API are shared providers, so PaywallRepository and RenreVel
            // (index 10) observe the same UpdatesMonitor and InitializationMonitor instances when
            // hc.a_2.a caches them.
            8 -> app.renrevel.PaywallRepository(
                container.dataSource.get() as app.renrevel.StatsigApi,
                container.dataMonitor.get() as app.renrevel.RenreVel,
                container.updatesMonitor.get() as app.renrevel.UpdatesMonitor,
                container.initializationMonitor.get() as app.renrevel.InitializationMonitor,
                AppDispatchers.dispatchers(),
            )
            9 -> app.renrevel.StatsigApi()
            10 -> app.renrevel.RenreVel(
                container.dataSource.get() as app.renrevel.StatsigApi,
                container.updatesMonitor.get() as app.renrevel.UpdatesMonitor,
                container.initializationMonitor.get() as app.renrevel.InitializationMonitor,
                AppDispatchers.dispatchers(),
            )
            // The inner CompositeAnalytics wraps only the context. The outer one lists primary,
            // that inner instance and secondary, in that order.
            11 -> CompositeAnalytics(
                ApplicationContextModule_ProvideContextFactory.provideContext(container.module),
            ).let {
                CompositeAnalytics(
                    listOf(
                        AnalyticsInstances.primary,
                        it,
                        AnalyticsInstances.secondary,
                    ),
                )
            }
            12 -> app.renrevel.StatsigDependencies(
                container.dataSource.get() as app.renrevel.StatsigApi,
                container.initializationMonitor.get() as app.renrevel.InitializationMonitor,
                container.updatesMonitor.get() as app.renrevel.UpdatesMonitor,
            )
            // The cached value from this extension is what createUserContext, createSyncContext
            // and several view models cast to UserContextManager.
            13 -> ApplicationContextModule_ProvideContextFactory.provideContext(container.module).userContextManager
            // FolderFlowCache is reached from view models through authManager, so each view model sees
            // the one reference the component holds.
            14 -> FolderFlowCache(
                container.userContextManager.get() as ai.misato.user.UserContextManager,
                AppDispatchers.dispatchers(),
            )
            15 -> FeatureFlagObserver(
                container.initializationMonitor.get() as app.renrevel.InitializationMonitor,
                container.dataMonitor.get() as app.renrevel.RenreVel,
            )
            else -> throw AssertionError(index)
        }
        else -> when (index) {
            // createUserContext already returns an adapter, so the outer adapter targets another
            // adapter, which in turn targets the manager.
            0 -> CreateFolderViewModel(
                WrappedAdapter().let { it.target = container.createUserContext(); it },
            )
            // createContextFactory and createUserContext yield fresh objects here, while
            // authManager and both userContextManager reads return cached instances.
            1 -> FolderDetailsViewModel2(
                container.createContextFactory(),
                TaggedWrapper(container.createUserContext(), 5),
                container.authManager.get() as FolderFlowCache,
                container.userContextManager.get() as ai.misato.user.UserContextManager,
                TaggedHolder(container.userContextManager.get() as ai.misato.user.UserContextManager, AppDispatchers.dispatchers()),
            )
            // createContextFactory is called three times, so the PathFormatter and G_2 hold
            // distinct StringResolvers. G_2 also gets its own PathFormatter rather than the one
            // passed fourth.
            2 -> FolderDetailsViewModel(
                container.authManager.get() as FolderFlowCache,
                MultiRoleDelegate(container.createUserContext()),
                container.userContextManager.get() as ai.misato.user.UserContextManager,
                PathFormatter(container.createContextFactory(), 15),
                G_2(container.createSyncContext(), PathFormatter(container.createContextFactory(), 15), container.createContextFactory(), 5),
            )
            3 -> EmptyLibraryViewModel()
            // UserContext is created empty and then filled through its mutable fields, unlike the
            // other arguments, which arrive complete.
            4 -> LibraryViewModel(
                container.createSyncContext(),
                FolderRepository(container.createUserContext(), PathFormatter(container.createContextFactory(), 15), AppDispatchers.dispatchers()),
                container.createContextFactory(),
                container.settingsStore.get() as FeatureFlagObserver,
                UserContext().let {
                    it.userContextManager = container.userContextManager.get() as ai.misato.user.UserContextManager
                    it.dispatcher = AppDispatchers.dispatchers()
                    it
                },
            )
            // Index 5 has no branch in this group, so requesting it throws AssertionError(5).
            6 -> CaptureEditorViewModel(
                G_2(container.createSyncContext(), PathFormatter(container.createContextFactory(), 15), container.createContextFactory(), 5),
                container.dataMonitor.get() as RenreVel,
                CaptureEditorDeps(),
            )
            // UpgradeViewModel and FeatureGateViewModel receive the same cached
            // FeatureFlagObserver from index 15.
            7 -> UpgradeViewModel(
                container.settingsStore.get() as FeatureFlagObserver,
            )
            8 -> FeatureGateViewModel(
                container.settingsStore.get() as FeatureFlagObserver,
            )
            // Two createUserContext calls give the FolderRepository and ClientConfig separate
            // adapters over one manager. The G_2 again gets its own LibraryRepository from
            // createSyncContext.
            9 -> UploadFolderSelectorViewModel(
                FolderRepository(
                    container.createUserContext(),
                    PathFormatter(container.createContextFactory(), 15),
                    AppDispatchers.dispatchers(),
                ),
                UploadUseCase(AppDispatchers.dispatchers()),
                container.authManager.get() as FolderFlowCache,
                ClientConfig(container.createUserContext(), 6),
                container.userContextManager.get() as ai.misato.user.UserContextManager,
                G_2(container.createSyncContext(), PathFormatter(container.createContextFactory(), 15), container.createContextFactory(), 5),
            )
            else -> throw AssertionError(index)
        }
    }
}
