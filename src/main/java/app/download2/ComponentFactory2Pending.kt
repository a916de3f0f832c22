// Out of the build: the view models of ComponentFactory2.kt's view-model group whose classes are
// not in the build (moved here from its `else -> when (index)`; each goes back at its number once
// its class compiles): 5 the org screen's view model (org.ui.CameraOptions: nothing draws it, and
// its init runs CoroutineStateMachine kind 10, which waits in CoroutineStateMachinePending.kt),
// 10 the consent view model (ConsentViewModel is written nowhere; its only other callers,
// CoroutineStateMachine kind 22 and FolderStateCollector case 21, wait too).
package app.download2

import app.camera.CameraOptions
import app.consent.ConsentViewModel
import app.experiments.FeatureFlagObserver
import app.holder2.PathFormatter

            /**
             * The context factory is requested from the container twice: once for the
             * PathFormatter, with 15, and once as the third argument.
             */
            5 -> CameraOptions(
                container.createSyncContext(),
                PathFormatter(container.createContextFactory(), 15),
                container.createContextFactory(),
            )
            /**
             * Whatever the settings store holds is cast to FeatureFlagObserver, so any other
             * stored type throws ClassCastException here.
             */
            10 -> ConsentViewModel(
                container.settingsStore.get() as FeatureFlagObserver,
            )
