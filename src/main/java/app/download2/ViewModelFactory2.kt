package app.download2

import app.bridge3.WrappedAdapter
import app.concurrency.AppDispatchers
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider
import app.editor.CaptureEditorDeps
import app.experiments.FeatureFlagObserver
import app.renrevel.RenreVel
import folder.details.CreateFolderViewModel
import folder.details.FolderDetailsViewModel
import folder.details.FolderDetailsViewModel2
import app.core.TaggedWrapper
import app.support.misc.TaggedHolder
import app.folder.FolderFlowCache
import app.holder2.PathFormatter
import app.misato.folders.FolderRepository
import app.react.bridge.MultiRoleDelegate
import app.upload.folder.UploadFolderSelectorViewModel
import config.ClientConfig
import upload.UploadUseCase
import app.misato.form.userContextManager
import library.CaptureEditorViewModel
import library.EmptyLibraryViewModel
import library.LibraryViewModel
import app.user.UserContext
import app.jobs.LibraryRepository
import app.paywall.FeatureGateViewModel
import app.paywall.UpgradeViewModel
import com.facebook.react.devsupport.G_2
import app.resources.StringResolver
import ai.misato.user.UserContextManager

// The view-model component's provider: index selects the view model; each get() builds a new one
// from the app component's shared bindings.
class ViewModelFactory2(private val container: AppComponent, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        // View models read shared bindings only through the container's getters, so each get()
        // builds a fresh view model while its shared dependencies come from group 0.
        0 -> CreateFolderViewModel(
            WrappedAdapter().let { it.target = container.createUserContext(); it },
        )
        1 -> FolderDetailsViewModel2(
            container.createContextFactory(),
            TaggedWrapper(container.createUserContext(), 5),
            container.authManager.get() as FolderFlowCache,
            container.userContextManager.get() as ai.misato.user.UserContextManager,
            TaggedHolder(container.userContextManager.get() as ai.misato.user.UserContextManager, AppDispatchers.dispatchers()),
        )
        2 -> FolderDetailsViewModel(
            container.authManager.get() as FolderFlowCache,
            MultiRoleDelegate(container.createUserContext()),
            container.userContextManager.get() as ai.misato.user.UserContextManager,
            PathFormatter(container.createContextFactory(), 15),
            G_2(container.createSyncContext(), PathFormatter(container.createContextFactory(), 15), container.createContextFactory(), 5),
        )
        3 -> EmptyLibraryViewModel()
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
        6 -> CaptureEditorViewModel(
            G_2(container.createSyncContext(), PathFormatter(container.createContextFactory(), 15), container.createContextFactory(), 5),
            container.dataMonitor.get() as RenreVel,
            CaptureEditorDeps(),
        )
        7 -> UpgradeViewModel(
            container.settingsStore.get() as FeatureFlagObserver,
        )
        8 -> FeatureGateViewModel(
            container.settingsStore.get() as FeatureFlagObserver,
        )
        // FolderRepository and ClientConfig each get their own WrappedAdapter from
        // createUserContext(), both pointing at the same UserContextManager.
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

/**
 * Returns a new adapter on every call; only the UserContextManager behind it is shared.
 */
internal fun AppComponent.createUserContext(): WrappedAdapter {
    val manager = userContextManager.get() as UserContextManager
    val adapter = WrappedAdapter()
    adapter.target = manager
    return adapter
}

/**
 * Builds a new library repository (the sync context) per call over the shared user context manager.
 */
internal fun AppComponent.createSyncContext(): LibraryRepository {
    return LibraryRepository(
        AppDispatchers.dispatchers(),
        userContextManager.get() as UserContextManager,
        settingsStore.get() as FeatureFlagObserver,
    )
}

/**
 * Returns a new StringResolver over the module's context on every call, with the byte argument fixed at 0.
 */
internal fun AppComponent.createContextFactory(): StringResolver {
    return StringResolver(ApplicationContextModule_ProvideContextFactory.provideContext(module), 0.toByte())
}
