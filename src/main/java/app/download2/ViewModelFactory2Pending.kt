// Out of the build (moved here from ViewModelFactory2.kt's `when (index)`): the view models whose
// classes can't compile yet. They wait on app.core.TaggedWrapper and app.support.misc.TaggedHolder
// (FolderDetailsViewModel2), app.react.bridge.MultiRoleDelegate and app.holder2.PathFormatter
// (FolderDetailsViewModel, CameraOptions, UploadFolderSelectorViewModel's FolderRepository),
// app.jobs.CoroutineStateMachine kind 10 (CameraOptions), app.misato.folders.FolderRepository,
// app.client.ClientConfig and app.usercontext.ContextWrapper (UploadFolderSelectorViewModel), and
// app.consent.ConsentViewModel (not written: its logic is in CoroutineStateMachine kind 22). Put each
// case back at its index in ViewModelFactory2 (AppViewModelFactory.KEYS keeps their names), with its
// imports, when its classes are in the build; index 6's G_2 then takes
// `PathFormatter(container.createContextFactory(), 15)` again in place of null.
package app.download2

import app.folder.FolderFlowCache
import org.ui.CameraOptions
import app.client.ClientConfig
import app.consent.ConsentViewModel
import app.react.bridge.MultiRoleDelegate
import folder.details.FolderDetailsViewModel
import folder.details.FolderDetailsViewModel2
import app.holder2.PathFormatter
import app.support.misc.TaggedHolder
import app.misato.folders.FolderRepository
import app.upload.folder.UploadFolderSelectorViewModel
import app.usercontext.ContextWrapper
import app.core.TaggedWrapper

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
        5 -> CameraOptions(
            container.createSyncContext(),
            PathFormatter(container.createContextFactory(), 15),
            container.createContextFactory(),
        )
        // FolderRepository and ClientConfig each get their own WrappedAdapter from
        // createUserContext(), both pointing at the same UserContextManager.
        9 -> UploadFolderSelectorViewModel(
            FolderRepository(
                container.createUserContext(),
                PathFormatter(container.createContextFactory(), 15),
                AppDispatchers.dispatchers(),
            ),
            ContextWrapper(AppDispatchers.dispatchers(), 8),
            container.authManager.get() as FolderFlowCache,
            ClientConfig(container.createUserContext(), 6),
            container.userContextManager.get() as ai.misato.user.UserContextManager,
            G_2(container.createSyncContext(), PathFormatter(container.createContextFactory(), 15), container.createContextFactory(), 5),
        )
        10 -> ConsentViewModel(
            container.settingsStore.get() as FeatureFlagObserver,
        )
